/*
 * Renders one onboarding slide as a scrollable column: an optional image, then the title, then the
 * description. The title and description are string resource ids on the Slide and use the caller's
 * text alignment, while the image is always centered horizontally.
 */
package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.meep.actions.OnboardingSlides.Slide
import app.theme.AppTheme
import app.ui.PrimaryText
import app.ui.StringText
import app.ui.layout.FixedSpacer

@Composable
fun SlideContent(
    modifier: Modifier = Modifier,
    screen: Slide,
    textAlignment: TextAlign
) {
    // Lets a slide taller than its space scroll, and rememberScrollState keeps the scroll position
    // across recompositions.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Copied to a local so the null check below can smart-cast it for image.resId.
        val image = screen.image
        if (image != null) {
            // The null contentDescription marks the image as decorative for accessibility
            // services. Because the padding comes after height(320.dp), it falls inside those
            // 320dp, so the bottom ll spacing takes room from the picture itself.
            Image(
                painter = painterResource(id = image.resId),
                contentDescription = null,
                modifier = Modifier
                    .height(320.dp)
                    .padding(
                        start = AppTheme.spacing.s,
                        end = AppTheme.spacing.s,
                        bottom = AppTheme.spacing.ll
                    )
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
            )
        }
        // Only the title sets a colour (textProminent), which sets it apart from the description.
        PrimaryText(
            text = stringResource(screen.title),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textProminent,
            textAlign = textAlignment
        )
        // Spacing s separates the title from the description.
        FixedSpacer(height = AppTheme.spacing.s)
        StringText(
            text = stringResource(screen.description),
            textAlign = textAlignment,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
