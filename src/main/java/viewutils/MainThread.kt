package viewutils

import android.os.Handler
import android.os.Looper

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs block on the main thread, from any thread (e.g. a TimerTask). */
fun runOnUiThread(block: () -> Unit) {
    mainHandler.post(block)
}
