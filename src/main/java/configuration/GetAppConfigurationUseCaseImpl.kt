package configuration

import app.meep.R
import buttons.ButtonAction
import buttons.ButtonsState

/**
 * Written from the sign-up's finished step (app/signup/phone/PaymentMethodScreens.kt), which reads its [buttons]: the
 * primary button (the screen gives it its own label) and, where the configuration names one, a second one. This
 * flavour's `AppConfiguration` names no second button, so the step offers the primary one only.
 */
class GetAppConfigurationUseCaseImpl {
    val buttons: ButtonsState = ButtonsState(primary = ButtonAction.Simple(R.string.text_2131952048), secondary = null)
}
