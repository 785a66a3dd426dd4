package app.signup.state

/**
 * The partner account register's outcome as app/signup/phone/RegisterLambda names it (SUCCESS, ERROR): the
 * `SessionState` that SignUpViewModel.resourceFlow carries to the sign-up's last step.
 */
typealias ActionState = app.session.SessionState
