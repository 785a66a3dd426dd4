/*
 * Maps each navigation command to its callback. Because NavigationEvent is sealed, the when needs
 * no else, and every new subtype must get a branch here.
 */
package onboarding

import app.navigation.NavigateAndPopUpAction
import app.search.flow.TravelCardToMainFunctionReference

internal suspend fun NavigationEventHandler(
    event: NavigationEvent,
    onList: NavigateAndPopUpAction,
    onMap: TravelCardToMainFunctionReference,
) {
    when (event) {
        NavigationEvent.NavigateToList -> onList()

        NavigationEvent.NavigateToMap -> onMap()
    }
}
