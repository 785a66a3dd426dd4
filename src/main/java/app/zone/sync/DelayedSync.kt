package app.zone.sync

import app.auth.UserSessionStore
import repository2.DataSource

class DelayedSync(
  private val source: UserSessionStore,
  private val gateway: DataSource
) {

  /**
   * batchSize is not read; categories are fetched before the page, and the page index comes from
   * the session store count.
   */
  suspend fun runDelayed(batchSize: Long) {
    gateway.fetchCategories()
    /* Load the page for the current count of the session store. */
    gateway.fetchPage(source.getCount())
  }
}
