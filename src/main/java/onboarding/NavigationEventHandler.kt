package onboarding

import app.navigation.NavigateAndPopUpAction
import app.search.flow.ToMainFunctionReferenceAlt

internal suspend fun NavigationEventHandler(
    event: NavigationEvent,
    onList: NavigateAndPopUpAction,
    onMap: ToMainFunctionReferenceAlt,
) {
    // The when is exhaustive over the sealed interface, so it needs no else branch.
    when (event) {
        NavigationEvent.NavigateToList -> onList()

        NavigationEvent.NavigateToMap -> onMap()
    }
}
