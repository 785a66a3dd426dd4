package app.session

/**
 * The outcome of the sign-up's partner-account register, which SignUpViewModel.resourceFlow carries to the sign-up's last
 * step (SignUpNavGraph: SUCCESS; app/signup/phone/RegisterLambda names the two under app.signup.state.ActionState).
 * Written from those callers.
 */
enum class SessionState { SUCCESS, ERROR }
