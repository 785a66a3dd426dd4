/*
 * Maps any IdentityDocument to null; the Nothing? return type allows no other result.
 */
package app.signup.phone

import app.meep.domain.models.IdentityDocument

// Kotlin class: app.signup.phone.IdentityDocumentMapper
internal object IdentityDocumentMapper : Function1<IdentityDocument, Nothing?> {
    override fun invoke(it: IdentityDocument): Nothing? {
        return null
    }
}
