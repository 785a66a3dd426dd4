/*
 * Registers the factory so each request builds a new contact form view model.
 */
package app.viewmodel

import app.contact.forms.ContactFormViewModel
import org.koin.dsl.module

object ViewModelModule {
    val viewModelModule = module {
        factory<ContactFormViewModel>(definition = ViewModelFactory)
    }
}
