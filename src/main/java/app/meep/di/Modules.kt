/*
 * Koin module that registers one suggestion source built by DetailsMapper.
 */
package app.meep.di

import app.search.SuggestionLocalSource
import org.koin.core.module.Module
import org.koin.dsl.module

object Modules {
    /**
     * This module must be loaded into Koin before the binding resolves.
     */
    val appModule: Module = module {
        single<SuggestionLocalSource>(definition = DetailsMapper)
    }
}
