/*
 * Rebuilds a public-key credential DOM exception from a given error kind and message, choosing the
 * create or get class to match the exception passed in.
 */
package app.credentials.mapping

import errors.DomErrorKind

import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException
import androidx.credentials.internal.FrameworkClassParsingException

internal object DomExceptionMapper {

    fun mapDomException(
        domError: DomErrorKind,
        errorMessage: String,
        exception: Exception
    ): Exception = when (exception) {
        is CreatePublicKeyCredentialDomException -> {
            CreatePublicKeyCredentialDomException(domError, errorMessage)
        }
        is GetPublicKeyCredentialDomException -> {
            GetPublicKeyCredentialDomException(domError, errorMessage)
        }
        else -> {
            // Other exception types are not returned but thrown, so callers see
            // FrameworkClassParsingException.
            throw FrameworkClassParsingException()
        }
    }
}
