/*
 * Default factory for LocalAppColors: reading that local with no provider above throws
 * IllegalStateException.
 */
package app.theme

object AppColorsFallback : () -> AppColors {
    override fun invoke(): AppColors {
        throw IllegalStateException("No AppColors found!")
    }
}
