/*
 * Sealed set of registration form fields; some carry settings such as an id validator, offered
 * genders or phone validation.
 */
package app.meep.domain.models.user

sealed interface UserInfoField {
	data object Name : UserInfoField
	data object Surname : UserInfoField
	data object IdType : UserInfoField
	/**
	 * By default any id is accepted; nifNieValidator can be passed instead.
	 */
	data class Id(val validator: (String) -> Boolean = { true }) : UserInfoField
	data object DateOfBirth : UserInfoField
	data class GenderSelector(val genders: Set<UserGender> = UserGender.All) : UserInfoField
	data object Email : UserInfoField
	data object Password : UserInfoField
	data object RepeatPassword : UserInfoField
	data class PhoneNumber(val needsValidation: Boolean = true) : UserInfoField

	companion object {
		/**
		 * Leaves out id type, id, gender and repeated password.
		 */
		fun defaultFields(needsPhoneValidation: Boolean = true) = setOf<UserInfoField>(
			Name,
			Surname,
			DateOfBirth,
			Email,
			Password,
			PhoneNumber(needsValidation = needsPhoneValidation)
		)

		/**
		 * Every field with its default settings.
		 */
		val All = setOf<UserInfoField>(
			Name,
			Surname,
			IdType,
			Id(),
			DateOfBirth,
			GenderSelector(),
			Email,
			Password,
			RepeatPassword,
			PhoneNumber()
        )
    }
}
