package onboarding

suspend fun SurveyViewModel.emitNavigationCommand(userChoiceToFinalizeTrip: Boolean) {
    // Sync runs first, so the navigation command is emitted only after it returns.
    interactor.gateway.sync()
    emitCommand(
        if (userChoiceToFinalizeTrip) NavigationEvent.NavigateToMap else NavigationEvent.NavigateToList,
    )
}
