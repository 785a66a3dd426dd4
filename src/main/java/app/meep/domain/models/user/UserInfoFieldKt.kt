/*
 * True only if the set's first PhoneNumber field needs validation; no such field gives false.
 */
@file:JvmName("UserInfoFieldKt")

package app.meep.domain.models.user

val Set<UserInfoField>.hasPhoneValidation: Boolean
	get() = filterIsInstance<UserInfoField.PhoneNumber>()
		.firstOrNull()?.needsValidation == true
