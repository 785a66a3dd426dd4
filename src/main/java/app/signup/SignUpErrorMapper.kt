/*
 * Converts a sign-up exception into domain sign-up errors. Only an HttpException with a non-blank
 * body is read, and that body is parsed as a JSON list of field errors. Every other case,
 * including a parse failure, yields a single Unknown.
 */
package app.signup

import app.meep.data.sourcesImpl.remote.models.auth.NetworkSignUpError
import app.meep.domain.models.auth.SignUpError
import app.meep.domain.models.auth.SignUpFormField
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import retrofit2.HttpException

fun Exception.toSignUpErrors(moshi: Moshi): List<SignUpError> {
    return try {
        if (this is HttpException) {
            val bodyString = response()?.errorBody()?.string()
            // A missing or whitespace-only body has nothing to parse.
            if (bodyString.isNullOrBlank()) return listOf(SignUpError.Unknown)

            val type = Types.newParameterizedType(
                List::class.java,
                NetworkSignUpError::class.java
            )

            val networkErrors = moshi.adapter<List<NetworkSignUpError>>(type)
                .fromJson(bodyString)

            networkErrors?.map { error ->
                val field = try {
                    // The field name is uppercased before lookup, so any casing of a constant's
                    // name matches, and unmatched names fall back to UNKNOWN.
                    SignUpFormField.valueOf(error.field.uppercase())
                } catch (e: IllegalArgumentException) {
                    null
                } ?: SignUpFormField.UNKNOWN

                // Errors on an UNKNOWN field drop their message and become plain Unknown.
                when (field) {
                    SignUpFormField.UNKNOWN -> SignUpError.Unknown
                    else -> SignUpError.FieldError(error.message, field)
                }
            } ?: listOf(SignUpError.Unknown)
        } else {
            listOf(SignUpError.Unknown)
        }
    } catch (e: Exception) {
        listOf(SignUpError.Unknown)
    }
}
