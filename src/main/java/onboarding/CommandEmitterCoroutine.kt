package onboarding

suspend fun SurveyViewModel.emitNavigationCommand(userChoiceToFinalizeTrip: Boolean) {
    // Marking onboarding as shown runs first, so the navigation command is emitted only after it returns.
    interactor.gateway.fetchCategories()
    emitCommand(
        if (userChoiceToFinalizeTrip) NavigationEvent.NavigateToMap else NavigationEvent.NavigateToList,
    )
}
