package plugins

import io.reactivex.plugins.RxJavaPlugins

/** Reports an error that has no subscriber to go to, through RxJava's global error handler (`app.rx.BackpressureHelper`). */
object ErrorHandler {
    @JvmStatic
    fun onError(error: Throwable) {
        RxJavaPlugins.onError(error)
    }
}
