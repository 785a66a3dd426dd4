/*
 * Sorts fields by where their class first appears in userInfoFields; indexOfFirst returns -1 for
 * an absent class, so such fields sort first.
 */
package errors

import app.meep.domain.models.user.UserInfoField

class FieldOrderComparator<T : UserInfoField> : Comparator<UserInfoField> {
	override fun compare(a: UserInfoField, b: UserInfoField): Int {
		val indexA = userInfoFields.indexOfFirst { it::class.java == a::class.java }
		val indexB = userInfoFields.indexOfFirst { it::class.java == b::class.java }
		return compareValues(indexA, indexB)
	}
}
