package actions

/** Message text helper of `app.rx.BackpressureHelper`: the message followed by the value. */
object ActionInvoker {
    @JvmStatic
    fun join(value: Long, message: String): String = message + value
}
