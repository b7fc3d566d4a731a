/*
 * Adapts a Kotlin lambda to a Runnable so it can be handed to the controller's runner.
 */
package app.billing

class ActionRunnable(
  private val action: () -> Unit
) : Runnable {

  override fun run() {
    action()
  }
}
