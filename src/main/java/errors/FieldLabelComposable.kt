/*
 * Composable lambda giving the display text for a selector option: identity card types show their
 * name, each gender value resolves its own string resource, and any other option yields an empty
 * string.
 */
package errors

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.meep.domain.models.user.IdentityCardType
import app.meep.domain.models.user.UserGender

// Display text for an option of a selector field
val label: @Composable (Any) -> String = { option ->
	when (option) {
		is IdentityCardType -> option.name
		is UserGender -> stringResource(
			when (option) {
				UserGender.MALE -> 2131952275
				UserGender.FEMALE -> 2131952274
				UserGender.NON_BINARY -> 2131952276
				UserGender.NOT_TO_DISCLOSE -> 2131952277
				UserGender.EMPTY -> 2131952112
			}
		)
		else -> ""
	}
}
