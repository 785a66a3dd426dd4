/*
 * Exposes the Koin module built from ReserveModuleDefinition's registrations.
 */
package reserve.di

import org.koin.core.module.Module

public object ReserveModule {
    public val module: Module = org.koin.dsl.module(moduleDeclaration = ReserveModuleDefinition)
}
