/*
 * Draws a stop's marker icon from its remote URL so that it fills the box, and merges the box's
 * descendants into one semantics node.
 */
package zenrezo

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

import app.image.RemoteImage

@Composable
fun IconContent(
    modifier: Modifier,
    icon: StopMarker.Icon,
) = Box(modifier.semantics(mergeDescendants = true, properties = EmptySemanticsLambda)) {
    RemoteImage(icon.iconUrl, null, Modifier.fillMaxSize())
}
