/*
 * Closed set of the two start targets the view model posts.
 */
package app.splash.start

sealed class StartDestination {

    data object StartWithOnboarding : StartDestination() {

    }

    data object StartWithMap : StartDestination() {

    }

}
