package app.nav.screens

import app.startup.AccountViewModel

class NavigateOrBack(
    private val route: String?,
    private val accountViewModel: AccountViewModel
) : () -> Unit {
    override fun invoke() {
        // Without a target route go back; otherwise open it and drop the entry screen from the stack
        if (route.isNullOrBlank()) {
            accountViewModel.bottomNavCommandHandler.up()
        } else {
            // Null or blank targets go back instead of navigating.
            accountViewModel.bottomNavCommandHandler.navController.navigate(route, NavigateWithPopUp)
        }
    }
}
