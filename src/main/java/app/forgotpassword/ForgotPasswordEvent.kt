/*
 * Declares the one-shot outcomes the forgot-password classes send over the view model's
 * eventChannel.
 */
package app.forgotpassword

sealed interface ForgotPasswordEvent {
    data object UserEmailFinished : ForgotPasswordEvent
    data object NewPasswordFinished : ForgotPasswordEvent
    data object NewPasswordFailed : ForgotPasswordEvent
}
