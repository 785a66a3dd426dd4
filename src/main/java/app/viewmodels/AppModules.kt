/*
 * Builds the Koin module from AppModuleDefinition's shared instance.
 */
package app.viewmodels

import org.koin.core.module.Module

object AppModules {
    val module: Module = org.koin.dsl.module(moduleDeclaration = AppModuleDefinition.instance)
}
