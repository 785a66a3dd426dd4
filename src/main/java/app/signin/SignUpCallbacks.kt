package app.signin

import app.meep.login.LoginState

/*
 * The sign-up's exits, as the sign-in graph hands them to app.signup.phone.RegisterScreen (AuthNavGraph's create-account
 * destination): written from those callers (RegisterScreen, ScreenWithToolbarLambda, SignUpNavGraph).
 */

/** Up from the sign-up (the sign-in graph's navigateUp). */
typealias PopBackAction = () -> Unit

/** Leaves the finished sign-up: back to sign-in with a pending sign-in error, else on (AuthNavGraph's navigateToMainScreen). */
typealias SignInErrorAction = () -> Unit

/** Keeps a sign-in error of the sign-in that follows the sign-up, for the sign-in screen to show. */
typealias SignInErrorHandler = (LoginState) -> Unit
