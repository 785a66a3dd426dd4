package app.callback

import app.state.RequestState

/** Receives a request's state: first updated, then committed (`app.compat.ProviderCancelListener` hands it NONE on cancel). */
interface RequestCallback {
    fun updateState(state: RequestState)

    fun commitState(state: RequestState)
}
