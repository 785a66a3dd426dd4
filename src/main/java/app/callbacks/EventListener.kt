/*
 * Declares callbacks for loading start, completion, and station messages.
 */
package app.callbacks

interface EventListener {
    fun onLoading()

    fun onComplete()

    fun onMessage(stationId: String?, stationName: String?, notifyUser: Boolean, message: String?)
}
