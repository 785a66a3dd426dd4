/*
 * Builds the editable profile form by pairing each configured field with an input state seeded
 * from the initial profile info, or with null for email, phone and password fields. The map is
 * filled once at construction, so later profile info does not reach it. hasErrors and allValid
 * read only the non-null states through derivedStateOf, so they re-evaluate when the snapshot
 * state read inside them changes.
 */
package errors

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import app.meep.domain.models.profile.ProfileInfo
import app.meep.domain.models.user.IdentityCardType
import app.meep.domain.models.user.UserGender
import app.meep.domain.models.user.UserInfoField
import app.picker.DateState
import ui.formfields.InputFieldState
import ui.formfields.OptionsState
import ui.formfields.TextInputState
import ui.formfields.ValidatedTextState

/**
 * Name, surname and id number fall back to an empty string. Gender is matched by name among the
 * field's own genders, and a null or unmatched gender becomes UserGender.EMPTY. The id type id is
 * converted with toInt and looked up among identityCardTypes; a stored id of 3 picks the type
 * whose id is 3, or IdentityCardType.EMPTY when none has it.
 */
class ProfileFormState(
	identityCardTypes: Set<IdentityCardType>,
	initialProfileInfo: ProfileInfo,
	userInfoFields: Set<UserInfoField>
) {

	// Fields without an editable state map to null
	val fields: Map<UserInfoField, InputFieldState?> =
		userInfoFields
			.associateWith { field ->
				when (field) {
					is UserInfoField.Name -> TextInputState(initialProfileInfo.name.orEmpty())
					is UserInfoField.Surname -> TextInputState(initialProfileInfo.surname.orEmpty())
					is UserInfoField.Email -> null
					is UserInfoField.PhoneNumber -> null
					is UserInfoField.DateOfBirth -> DateState(date = initialProfileInfo.birthdate)
					is UserInfoField.GenderSelector -> OptionsState(
						initialValue = initialProfileInfo.gender
							?.let { genderName ->
								field.genders.firstOrNull { gender -> gender.name == genderName }
							} ?: UserGender.EMPTY,
						options = field.genders
					)
					is UserInfoField.IdType -> OptionsState(
						initialValue = initialProfileInfo.identityCardTypeId
							?.let { typeId ->
								identityCardTypes.firstOrNull { it.id == typeId.toInt() }
							} ?: IdentityCardType.EMPTY,
						options = identityCardTypes
					)
					is UserInfoField.IdField -> ValidatedTextState(
						initial = initialProfileInfo.identityCardNumber.orEmpty(),
						validatorFun = IdNumberValidatorLambda(field),
						errorMapper = ErrorMessageMapper
					)
					is UserInfoField.Password -> null
					is UserInfoField.RepeatPassword -> null
				}
			}

	/**
	 * True once any non-null field state reports isDirty; with no editable fields it is false.
	 */
	val hasErrors: State<Boolean> = derivedStateOf {
		fields.values.filterNotNull().any { field -> field.isDirty.value }
	}

	/**
	 * all() is true on an empty list, so a form whose fields all map to null counts as valid.
	 */
	val allValid: State<Boolean> = derivedStateOf {
		fields.values.filterNotNull().all { field -> field.isValid }
	}
}
