package payment

/**
 * The sign-up's finished step's state as app/signup/phone/PaymentMethodScreens.kt names it (SUCCESS, ERROR): the partner
 * account register's outcome that SignUpViewModel.resourceFlow carries (`app.session.SessionState`).
 */
typealias PaymentMethodStatus = app.session.SessionState
