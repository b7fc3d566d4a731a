package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * Connects the client, then runs onReady. A failed setup (3: no billing service, NONE; else
 * CONNECTION_ERROR) or a disconnect before the setup ends runs onFailure and the pre-connect
 * tasks.
 */
class ConnectTask(
  private val controller: BillingController,
  private val onReady: () -> Unit,
  private val onFailure: () -> Unit
) : Runnable {

  override fun run() {
    controller.billingClient.startConnection(object : BillingClientStateListener {
      private var finished = false

      override fun onBillingSetupFinished(billingResult: BillingResult) {
        finished = true
        when (billingResult.responseCode) {
          BillingClient.BillingResponseCode.OK -> onReady()
          3 -> fail(ConnectionState.NONE)
          else -> fail(ConnectionState.CONNECTION_ERROR)
        }
      }

      override fun onBillingServiceDisconnected() {
        if (!finished) {
          finished = true
          fail(ConnectionState.CONNECTION_ERROR)
        }
      }
    })
  }

  private fun fail(state: ConnectionState) {
    controller.setState(state)
    onFailure()
    controller.runAll(controller.preConnectTasks)
  }
}
