/*
 * Picks one string resource ID for a blank error id, another for any other id.
 */
package errors

import androidx.annotation.StringRes

object ErrorMessageMapper : (String) -> Int {

	@StringRes
	override fun invoke(id: String): Int =
		when {
			id.isBlank() -> 2131953230
			else -> 2131952922
		}
}
