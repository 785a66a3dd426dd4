/*
 * Default factory for LocalAppIllustrations: reading that local with no provider above throws
 * IllegalStateException.
 */
package app.theme

import app.meep.illustration.Illustrations

object AppIllustrationsFallback : () -> Illustrations {
    override fun invoke(): Illustrations {
        throw IllegalStateException("No AppIllustrations found!")
    }
}
