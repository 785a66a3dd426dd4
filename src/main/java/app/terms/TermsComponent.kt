package app.terms

import androidx.compose.runtime.Composable

/**
 * An extra terms block that a flavour's sign-up configuration (app.config.SignUpConfig) may add under the sign-up form's
 * consent (the user information screen); written from its caller.
 */
interface TermsComponent {
    @Composable
    fun Content(acceptedTerms: Boolean, onTermsAccepted: (Boolean) -> Unit)
}
