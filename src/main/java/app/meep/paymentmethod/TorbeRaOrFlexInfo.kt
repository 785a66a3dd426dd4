/*
 * Shows an info sheet described by TorbeRaOrFlexInfoData. Screen wraps Content in showMenuSheet,
 * passing the title, the analytics screen and the close callback. Content draws a centred,
 * vertically scrolling column on the surface colour: spacing, the image, the subtitle, a
 * background box and the description.
 */
package app.meep.paymentmethod

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import app.dialog4.showMenuSheet
import app.theme.LocalAppColors
import app.ui.LabelText
import app.ui.TertiaryText
import app.ui.layout.BackgroundBox
import app.ui.layout.FixedSpacer

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

@Composable
fun Screen(
    info: TorbeRaOrFlexInfoData,
    onCloseClick: () -> Unit,
) {
    // The close callback is wired as the sheet's second action, so the caller decides what closing
    // does.
    showMenuSheet(
        title = info.title,
        onSecondAction = onCloseClick,
        analyticsScreen = info.analyticsScreen,
    ) {
        Content(info)
    }
}

@Composable
fun Content(info: TorbeRaOrFlexInfoData) {
    // Modifier order matters here. The background fills the whole area before the padding is
    // applied, and the padding wraps the scroll container, so the 16dp inset stays fixed while the
    // content scrolls inside it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.materialColors.surface)
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        FixedSpacer(74f)
        // The image resource doubles as its own placeholder while loading
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(info.image)
                    .placeholder(info.image)
                    .build(),
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(200.dp),
        )
        FixedSpacer(24f)
        TertiaryText(
            info.subtitle,
            color = LocalAppColors.current.materialColors.onSurface,
        )
        FixedSpacer(16f)
        BackgroundBox()
        FixedSpacer(16f)
        LabelText(info.description)
    }
}
