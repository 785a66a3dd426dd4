/*
 * Hosts two routes that share one remembered nav controller: the lottery screen as start
 * destination and a web view page. The lottery screen gets a lambda that pushes the web view, and
 * the web view's back action pops it off again.
 */
package app.lottery.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.search.flow.LotteryToMainReference as MainCallbackRef
import app.search.flow.NavigateRootActionLambda
import app.search.flow.NavigateSettingsActionLambda
import app.search.flow.LotteryUpReference as UpCallbackRef

/**
 * Navigation host for the lottery screen and its web view.
 */
@Composable
fun LotteryNavHost(
    upUpCallback: UpCallbackRef,
    mainCallback: MainCallbackRef,
    rootCallback: NavigateRootActionLambda,
    settingsCallback: NavigateSettingsActionLambda,
) {
    val navController = rememberNavController()
    NavHost(navController, Screen.LotteryScreen.route, Modifier.fillMaxSize()) {
        composable(Screen.LotteryScreen.route) {
            LotteryScreen(
                upUpCallback,
                rootCallback,
                {
                    // The web view goes on top of the lottery screen, so popping the back stack
                    // returns to it.
                    navController.navigate(Screen.LotteryWebView.route)
                },
                mainCallback,
                settingsCallback
            )
        }
        composable(Screen.LotteryWebView.route) {
            // The lambda passed here serves as the scaffold's back action.
            LotteryScreenContent { navController.popBackStack() }
        }
    }
}
