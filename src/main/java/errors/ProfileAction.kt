/*
 * Closed set of profile actions: none, delete account, or change profile photo.
 */
package errors

sealed interface ProfileAction {
	data object None : ProfileAction

	data object DeleteAccount : ProfileAction

	data object ChangeProfilePhoto : ProfileAction
}
