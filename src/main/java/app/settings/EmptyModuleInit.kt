package app.settings

import org.koin.core.module.Module

/**
 * Default no-op Koin module declaration.
 *
 * Used to build [AppConfiguration.koinModule].
 *
 * @see AppConfiguration.koinModule
 */
object EmptyModuleInit :
    Function1<Module, Unit> {
    /**
     * Declares nothing, so the Koin module built from it has no definitions.
     */
    override fun invoke(registry: Module) {
        // No-op by default
    }
}
