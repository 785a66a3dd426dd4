/*
 * Loads one page of the session. When an unverified session starts at zero, it first runs the
 * retry handler and replays the stored search.
 */
package app.pageload

import app.action.handler.ActionHandler
import app.auth.UserSessionStore
import app.search.data.SuggestionDataSource

class PageLoader(
    private val limits: UserSessionStore,
    private val retryPolicy: ActionHandler,
    private val fetcher: SuggestionDataSource
) {
    suspend fun loadPage() {
        val offset = limits.loadProfile()
        val pageSize = limits.getCount()
        // Equal values stop early, e.g. offset 5 and count 5 fetch nothing.
        if (offset == pageSize) return

        // An unverified session starting from zero first retries and replays the pending search.
        if (!limits.isVerified() && offset == 0) {
                retryPolicy.handle()

            // A null key skips the replayed search.
            fetcher.loadKey()?.let { key -> fetcher.search(key) }
        }

        limits.fetchPage(pageSize)
    }
}
