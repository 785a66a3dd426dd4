package app.signin

/** Opens the forgot-password screen from sign-in. */
typealias ForgotPasswordReference = () -> Unit

/** Starts account creation with what the sign-in screen has gathered. */
typealias SharingCommand = (SignUpInitialData) -> Unit
