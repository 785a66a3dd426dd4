package processing

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import app.ui.StringText

/** Full-screen processing view: a spinner on the surface colour with an optional message below it. */
@Composable
fun ProcessingIndicator(
    isLoading: Boolean,
    message: String?,
    onBack: (() -> Unit)? = null,
) {
    // While a request is in flight back presses are held; afterwards they run onBack, if given.
    BackHandler(enabled = isLoading || onBack != null) {
        if (!isLoading) onBack?.invoke()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.surface)
            .padding(AppTheme.spacing.l),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.m, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(color = AppTheme.colors.primary)
        if (message != null) {
            StringText(text = message, textAlign = TextAlign.Center)
        }
    }
}
