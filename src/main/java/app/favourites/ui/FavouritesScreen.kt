/*
 * Builds the favourites screen. FavouritesScreen sets up tracking for ProductListInfo, then opens
 * a menu sheet titled with the favourites label, whose first action is the given back navigation,
 * and fills it with FavouritesContent. The content is static: a scrollable column holding a
 * centred heart image, a divider and a hint text, separated by theme spacings.
 */
package app.favourites.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.dialog4.showMenuSheet
import app.meep.format.rememberTracker
import app.navigation.PopBackStackAction
import app.theme.AppTheme
import app.tracking.events.ProductListInfo
import app.ui.layout.FixedSpacer
import components.SectionDivider
import app.ui.StringText

@Composable
internal fun FavouritesScreen(navigation: PopBackStackAction) {
    // Uses the same ProductListInfo that the sheet receives as analyticsScreen, so both name one
    // screen.
    rememberTracker(ProductListInfo)
    showMenuSheet(
        title = stringResource(R.string.favourites_label),
        onFirstAction = navigation,
        analyticsScreen = ProductListInfo,
    ) {
        FavouritesContent()
    }
}

@Composable
internal fun FavouritesContent() {
    // Modifier order matters here. verticalScroll comes before background and padding, so the
    // background and the padding belong to the scrolled content and move with it rather than
    // framing the viewport.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(AppTheme.colors.material.background)
            .padding(AppTheme.spacing.s),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FixedSpacer(AppTheme.spacing.xl)
        // A null contentDescription marks the heart as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(R.drawable.heart),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        FixedSpacer(AppTheme.spacing.l)
        SectionDivider()
        FixedSpacer(AppTheme.spacing.s)
        // Full width lets the hint wrap across the column instead of shrinking to its text.
        StringText(
            text = stringResource(R.string.favourites_hint),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
