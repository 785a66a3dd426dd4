package app.callback

import app.action.handler.ActionHandler

/**
 * Runs a parameterless [NoArgCallback] as the suspending [ActionHandler] that the start's page loader calls.
 */
class CallbackAdapter(private val shortUrlCreator: NoArgCallback) : ActionHandler {
    override suspend fun handle(): Any? = shortUrlCreator.execute()
}
