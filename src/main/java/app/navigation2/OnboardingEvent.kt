package app.navigation2

/**
 * Where the onboarding screen goes next, sent by [ScreenViewModel.events] and handled by OnboardingRoute.
 */
sealed interface OnboardingEvent {
    data object OpenCurrentLocation : OnboardingEvent

    data object OpenSignIn : OnboardingEvent
}
