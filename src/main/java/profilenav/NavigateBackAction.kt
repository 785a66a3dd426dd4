package profilenav

import androidx.navigation.NavHostController

/** Back from a destination of the profile graph. Written from its caller (ChangePasswordScreen). */
class NavigateBackAction(private val navigator: NavHostController) : () -> Unit {
    override fun invoke() {
        navigator.navigateUp()
    }
}
