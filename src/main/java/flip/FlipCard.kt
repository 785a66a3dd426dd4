package flip

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import kotlinx.coroutines.flow.drop

/**
 * Card with two faces that turns over around its vertical axis when its [FlipController] flips.
 */
@Composable
fun FlipCard(
    front: @Composable () -> Unit,
    back: @Composable () -> Unit,
    controller: FlipController,
    modifier: Modifier = Modifier,
    onFlip: () -> Unit = {},
) {
    val rotation by animateFloatAsState(if (controller.isFlipped) 180f else 0f, label = "flip")
    val currentOnFlip by rememberUpdatedState(onFlip)
    // Reports each flip after the first composition, not the initial face.
    LaunchedEffect(controller) {
        snapshotFlow { controller.isFlipped }.drop(1).collect { currentOnFlip() }
    }
    Box(
        modifier.graphicsLayer {
            rotationY = rotation
            cameraDistance = 12f * density
        }
    ) {
        // Past the half turn the back shows, itself turned so that it reads the right way round.
        if (rotation <= 90f) {
            front()
        } else {
            Box(Modifier.graphicsLayer { rotationY = 180f }) { back() }
        }
    }
}
