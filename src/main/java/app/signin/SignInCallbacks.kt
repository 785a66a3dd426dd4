package app.signin

/** Opens the forgot-password screen from sign-in. */
typealias ForgotPasswordReference = () -> Unit

/** Starts account creation with what the sign-in screen has gathered. */
typealias SharingCommand = (SignUpInitialData) -> Unit

/** Leaves the forgot-password flow for sign-in once the new password is saved. */
typealias PasswordChangedNavAction = () -> Unit

/** Opens the notice that the password-reset request was sent. */
typealias SupportLinkAction = () -> Unit

/** Navigates up from a sign-in flow screen. */
typealias NavigateUpReference = () -> Unit
