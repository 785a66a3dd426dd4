package app.action.handler

import app.action.Action

/**
 * Single-method interface, so a lambda can serve as a handler for one action type.
 */
fun interface ActionHandler<T : Action> {
  fun handle(action: T): Any?
}
