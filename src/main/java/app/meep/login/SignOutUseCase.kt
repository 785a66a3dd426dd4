/*
 * Signs the user out in a fixed sequence. It clears notifications, runs SessionUseCase, notifies
 * the listener, runs the post-logout action, and then asks the suggestion source for a non-forced
 * refresh.
 */
package app.meep.login

import app.callbacks.EventListener
import notifications.InboxHolder
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import app.usecase.reserve.PostLogoutAction
import app.usecase.reserve.PostLogoutHolder
import app.search.data.SuggestionDataSource

class SignOutUseCase(
    val sessionUseCase: SessionUseCase,
    val sessionStore: PostLogoutHolder,
    val navigator: InboxHolder,
    val eventSink: SuggestionDataSource,
    val tracker: EventListener,
) {
    suspend operator fun invoke() {
        // Runs before SessionUseCase clears the stored token.
        navigator.repository.clearNotifications()
        sessionUseCase()
        tracker.onComplete()
        // The post-logout action runs in the NonCancellable context and is awaited before the refresh.
        withContext(NonCancellable, PostLogoutAction(sessionStore))
        eventSink.refresh(force = false)
    }
}
