/*
 * Profile save request with four required values and two optional identity-card values that
 * default to null.
 */
package app.meep.data.sourcesImpl.remote.models.profile

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class NetworkSaveProfileInfo(
    val name: String,
    val surname: String,
    val birthdateIso: LocalDate,
    val gender: String,
    val identityCardNumber: String? = null,
    val identityCardType: Int? = null
)
