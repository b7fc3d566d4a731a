package app.billing

/**
 * Billing state as the store shows it: NONE when there is no billing service, READY once the
 * products were queried.
 */
enum class ConnectionState {
  NONE,
  INITIALIZING,
  CONNECTION_ERROR,
  READY
}
