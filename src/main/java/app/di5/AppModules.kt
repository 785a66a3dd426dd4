/*
 * Builds one Koin module from ModuleDefinition's declarations when AppModules first loads.
 */
package app.di5

object AppModules {

    val module = org.koin.dsl.module(moduleDeclaration = ModuleDefinition)

}
