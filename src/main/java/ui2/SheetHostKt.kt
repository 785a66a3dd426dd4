/*
 * Starts collecting card events for page sync when SheetHost enters composition. Keying on the
 * CardScope restarts collection for a new scope, and leaving composition cancels it.
 */
package ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cards.CardScope
import app.navigation2.PageSyncEffect

@Composable
fun CardScope.SheetHost(onPageSync: PageSyncEffect) {
    LaunchedEffect(this) { flowCollectTask(onPageSync) }
}
