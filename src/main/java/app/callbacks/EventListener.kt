package app.callbacks

/**
 * Callback for progress and for the signed-in user's identity (name, email, token), each of which may be null.
 */
interface EventListener {
    fun onLoading()

    fun onComplete()

    fun onMessage(name: String?, email: String?, emailVerified: Boolean, jwt: String?)
}
