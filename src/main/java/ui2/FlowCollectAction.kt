/*
 * Builds a collector that ignores each CardEvent's content and runs the page sync effect once per
 * event.
 */
package ui2

import cards.CardEvent
import kotlinx.coroutines.flow.FlowCollector
import app.navigation2.PageSyncEffect

fun flowCollectAction(onPageSync: PageSyncEffect): FlowCollector<CardEvent> {
    return FlowCollector { onPageSync() }
}
