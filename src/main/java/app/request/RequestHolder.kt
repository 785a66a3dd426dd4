package app.request

import app.callback.RequestCallback

/** A pending request's holder: its callback, cleared once the request ends (`app.compat.ProviderCancelListener` reads it on cancel). */
class RequestHolder {
    @JvmField
    var callback: RequestCallback? = null
}
