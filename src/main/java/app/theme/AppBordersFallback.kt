/*
 * Default factory for LocalAppBorders: reading that local with no provider above throws
 * IllegalStateException.
 */
package app.theme

object AppBordersFallback : () -> AppBorders {
    override fun invoke(): AppBorders {
        throw IllegalStateException("No AppBorders found!")
    }
}
