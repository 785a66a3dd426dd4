package app.state

/** A request's state as `app.callback.RequestCallback` receives it; NONE: no request runs (after a cancel). */
enum class RequestState {
    NONE,
}
