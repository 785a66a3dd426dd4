/*
 * Suspends while collecting the scope's events, running the page sync effect for each CardEvent
 * among them.
 */
package ui2

import cards.CardScope
import app.navigation2.PageSyncEffect

suspend fun CardScope.flowCollectTask(onPageSync: PageSyncEffect) {
    events().collect(filteringCollector(flowCollectAction(onPageSync)))
}
