/*
 * Koin module that pairs each of two view models with its factory object, which is called with the
 * scope and caller parameters on each request.
 */
package app.di.viewmodels4

import routelines.RouteLinesViewModel
import app.calnobex.ui.SubzoneViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val viewModelModule: Module = module {
    viewModel<SubzoneViewModel>(definition = ProfileViewModelFactory)
    viewModel<RouteLinesViewModel>(definition = ListViewModelFactory)
}
