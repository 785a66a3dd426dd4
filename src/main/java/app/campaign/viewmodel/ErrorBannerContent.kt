/*
 * Renders a padded text action button inside an animated visibility block. Clicking it records a
 * Back tracking event, but only while the map state has a selected marker, and then always runs
 * the retry lambda.
 */
package app.campaign.viewmodel

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.theme.LocalAppSpacing
import app.tracking.events.Back
import app.tracking.events.Tracker
import app.ui.buttons.TextActionButton
import map.MapState

class ErrorBannerContent(
    private val eventSink: Tracker,
    private val onRetry: OnHomeClickLambda,
    private val errorState: MutableState<MapState>,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Padding comes from the composition-local spacing theme, so this must run inside a
        // composition.
        TextActionButton(
            Modifier.padding(LocalAppSpacing.current.s),
            onClick = {
                if (errorState.value.selectedMarker != null) {
                    eventSink.trackEvent(Back)
                }
                onRetry()
            }
        )
    }
}
