package app.billing

/**
 * A callback that ignores the outcome.
 */
object NoOpCallback : () -> Unit {
  override fun invoke() = Unit
}
