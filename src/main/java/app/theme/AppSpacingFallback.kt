/*
 * Default factory for LocalAppSpacing: reading that local with no provider above throws
 * IllegalStateException.
 */
package app.theme

object AppSpacingFallback : () -> AppSpacing {
    override fun invoke(): AppSpacing {
        throw IllegalStateException("No AppSpacing found!")
    }
}
