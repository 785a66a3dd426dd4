/*
 * Builds a ContactFormViewModel for the dependency container: two call-site parameters, the screen
 * name and the form fields, are read by position, and four holders are resolved from the scope to
 * serve as the model's loaders, session checker and submitter.
 */
package app.viewmodel

import app.contact.forms.ContactFormViewModel
import app.meep.domain.models.contactForm.ContactFormField
import app.holders.ContentHolder
import app.holders.ContactFormSubmitterHolder
import app.meep.login.SessionApiHolder
import app.session.PreferencesHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewModelFactory : Function2<Scope, ParametersHolder, ContactFormViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ContactFormViewModel {
        // Parameter order is fixed: screen name at index 0, field set at index 1.
        val screenName = parametersHolder.elementAt<String>(0, String::class)
        // Set::class erases the element type, so the field type is not checked here.
        val formFields = parametersHolder.elementAt<Set<ContactFormField>>(1, Set::class)
        val sessionHolder = scope.get<SessionApiHolder>(clazz = SessionApiHolder::class)
        val contentHolder = scope.get<ContentHolder>(clazz =  ContentHolder::class)
        val preferencesHolder = scope.get<PreferencesHolder>(clazz =  PreferencesHolder::class)
        val contactFormSubmitterHolder = scope.get<ContactFormSubmitterHolder>(clazz =  ContactFormSubmitterHolder::class)
        return ContactFormViewModel(
            contactFormFields = formFields,
            sourceScreenName = screenName,
            ticketTypeLoader = contentHolder,
            profileLoader = preferencesHolder,
            sessionChecker = sessionHolder,
            contactFormSubmitter = contactFormSubmitterHolder
            )
    }
}
