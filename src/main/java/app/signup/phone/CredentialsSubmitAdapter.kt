/*
 * Two-string callback that passes both arguments, in the same order, to the wrapped
 * CredentialsSubmitLambda.
 */
package app.signup.phone

// Kotlin class: app.signup.phone.CredentialsSubmitAdapter
internal class CredentialsSubmitAdapter(
    private val submit: CredentialsSubmitLambda
) : Function2<String, String, Unit> {
    override fun invoke(p0: String, p1: String) {
        submit.invoke(p0, p1)
    }
}
