/*
 * Default factory for LocalAppIconography: reading that local with no provider above throws
 * IllegalStateException.
 */
package app.theme

import icons.Icons

object AppIconographyFallback : () -> Icons {
    override fun invoke(): Icons {
        throw IllegalStateException("No AppIconography found!")
    }
}
