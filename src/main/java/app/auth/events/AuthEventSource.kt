/*
 * Contract for publishing authentication events and exposing the stream observers subscribe to.
 */
package app.auth.events

import app.livedata.SingleLiveEvent

interface AuthEventSource {
    fun getEvents(): SingleLiveEvent<AuthEvent>
    fun emitRefreshTokenFailed()
    fun emitRefreshTokenSuccess()
    fun emitLoginRequired()
}
