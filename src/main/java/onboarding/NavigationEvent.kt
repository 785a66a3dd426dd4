/*
 * The closed set of navigation commands that NavigationEventHandler turns into callbacks.
 */
package onboarding

sealed interface NavigationEvent {
    data object NavigateToList : NavigationEvent
    data object NavigateToMap : NavigationEvent
}
