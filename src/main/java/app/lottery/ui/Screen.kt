/*
 * Routes for the two nav destinations, each string serving as the route key.
 */
package app.lottery.ui

sealed class Screen(val route: String) {
    data object LotteryScreen : Screen("lotteryScreen")
    data object LotteryWebView : Screen("lotteryWebView")
}
