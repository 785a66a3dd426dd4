/*
 * Default factory for LocalAppAnimations: reading that local with no provider above throws
 * IllegalStateException.
 */
package app.theme

object AppAnimationsFallback : () -> AnimationSpecs {
    override fun invoke(): AnimationSpecs {
        throw IllegalStateException("No AppAnimations found!")
    }
}
