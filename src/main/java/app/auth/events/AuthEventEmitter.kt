/*
 * Posts authentication outcomes into one shared SingleLiveEvent that observers read through
 * getEvents.
 */
package app.auth.events

import app.livedata.SingleLiveEvent

class AuthEventEmitter : AuthEventSource {

    /**
     * The single stream that all three emit methods write to.
     */
    private val events = SingleLiveEvent<AuthEvent>()

    override fun getEvents(): SingleLiveEvent<AuthEvent> = events

    override fun emitRefreshTokenFailed() {
        // postValue allows emitting from any thread; observers receive the value on the main
        // thread.
        events.postValue(AuthEvent.REFRESH_TOKEN_FAILED)
    }

    override fun emitRefreshTokenSuccess() {
        events.postValue(AuthEvent.REFRESH_TOKEN_SUCCESS)
    }

    override fun emitLoginRequired() {
        events.postValue(AuthEvent.LOGIN_REQUIRED)
    }
}
