package app.action.handler

/**
 * Single-method interface, so a lambda can serve as the handler; PageLoader runs it once on a fresh start.
 */
fun interface ActionHandler {
  suspend fun handle(): Any?
}
