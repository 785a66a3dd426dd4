package app.theme

/**
 * Throws when LocalAppAnimations is read with no provider above it.
 */
object AppAnimationsFallback : () -> AppAnimations {
    override fun invoke(): AppAnimations {
        throw IllegalStateException("No AppAnimations found!")
    }
}
