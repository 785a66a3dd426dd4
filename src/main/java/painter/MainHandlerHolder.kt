/*
 * Lazily creates one Handler on the main looper for drawable callbacks.
 */
package painter

import android.os.Handler
import android.os.Looper
import kotlin.LazyThreadSafetyMode

internal val mainHandler: Handler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
