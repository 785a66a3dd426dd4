/*
 * Outcomes that the validation coroutines emit to the screen's command handler.
 */
package app.phonevalidation

sealed interface PhoneValidationCommand {
    data object PhoneValidated : PhoneValidationCommand
    data object Error : PhoneValidationCommand
}
