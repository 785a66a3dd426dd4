package app.callback

import app.action.handler.ActionHandler

/**
 * Runs a parameterless [Callback2] as the suspending [ActionHandler] that the start's page loader calls.
 */
class CallbackAdapter(private val shortUrlCreator: Callback2) : ActionHandler {
    override suspend fun handle(): Any? = shortUrlCreator.execute()
}
