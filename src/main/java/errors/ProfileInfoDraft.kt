package errors

import app.meep.domain.models.user.IdentityCardType
import app.meep.domain.models.user.UserGender
import java.time.LocalDate

/**
 * The edited profile fields that SaveProfileInfoAction hands to ProfileViewModel.saveProfileInfo.
 * Written from its callers; no source held it.
 */
data class ProfileInfoDraft(
    val firstName: String,
    val lastName: String,
    val birthDate: LocalDate,
    val gender: UserGender,
    val identityCard: String?,
    val identityCardType: IdentityCardType?,
)
