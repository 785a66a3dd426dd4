/*
 * Provides a static composition local of Any? whose default factory supplies null.
 */
package app.defaults

import androidx.compose.runtime.staticCompositionLocalOf

object Defaults {

    val nullProvider = staticCompositionLocalOf<Any?>(NullSupplier)

    private object NullSupplier : () -> Any? {
        override fun invoke(): Any? = null
    }
}
