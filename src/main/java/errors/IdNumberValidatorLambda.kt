/*
 * Adapts the id field's validator into a plain string predicate.
 */
package errors

import app.meep.domain.models.user.UserInfoField

class IdNumberValidatorLambda(
	private val field: UserInfoField.IdField
) : (String) -> Boolean {
	override fun invoke(p1: String): Boolean = field.validator(p1)
}
