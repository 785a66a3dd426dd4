package app.signup.phone

import app.meep.login.LoginState

/**
 * The sign-up flow's one-off events, emitted by SignUpViewModel and its actions (SubmitSignUpAction, VerifyPhoneCodeAction,
 * LoginAfterSignUpAction) and handled by the steps' event handlers. Written from those callers.
 */
sealed interface SignUpEvent {
    /** The user information was accepted: on to the phone request. */
    data object SignUpSucceeded : SignUpEvent
    /** A step's request failed; its errors stand in the view model's state. */
    data object SignUpFailed : SignUpEvent
    /** The phone was sent a code: on to the phone validation. */
    data object VerifyPhone : SignUpEvent
    /** Signed in after the sign-up. */
    data object LoginSucceeded : SignUpEvent
    /** The sign-in after the sign-up failed. */
    data class SignInError(val signInError: LoginState) : SignUpEvent
}
