/*
 * Default factory for LocalAppTypography: reading that local with no provider above throws
 * IllegalStateException.
 */
package app.theme

object AppTypographyFallback : () -> AppTypography {
    override fun invoke(): AppTypography {
        throw IllegalStateException("No AppTypography found!")
    }
}
