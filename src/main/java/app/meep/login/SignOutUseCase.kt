package app.meep.login

import app.callbacks.EventListener
import notifications.InboxHolder
import pl.G0_2
import pl.withContext
import app.usecase.reserve.PostLogoutAction
import app.usecase.reserve.PostLogoutHolder
import app.search.data.SuggestionDataSource

/**
 * Logs the user out and resets related local state.
 */
class SignOutUseCase(
    val sessionUseCase: SessionUseCase,
    val sessionStore: PostLogoutHolder,
    val navigator: InboxHolder,
    val eventSink: SuggestionDataSource,
    val tracker: EventListener,
) {
    /**
     * The inbox is cleared before the session is dropped; suggestions are reloaded last, from
     * local data only.
     */
    suspend operator fun invoke() {
        navigator.repository.clearInbox()
        sessionUseCase()
        tracker.onComplete()
        // The post-logout action runs in the G0_2.p context and is awaited before the refresh.
        withContext(G0_2.p, PostLogoutAction(sessionStore))
        eventSink.refresh(fromRemote = false)
    }
}
