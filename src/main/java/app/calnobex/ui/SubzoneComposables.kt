/*
 * Shows a subzone picker inside menuSheetContent, driven by the state of SubzoneViewModel: an
 * error message, a loading indicator, or a list of subzones. SubzoneScreen collects that state,
 * and SubzoneList lays out one SubzoneItem card per subzone. A tap on a card travels back up to
 * the handler in SubzoneScreen, which stores the subzone's name as the sheet title and then fires
 * the two actions.
 */
package app.calnobex.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialog4.menuSheetContent
import app.meep.R
import app.meep.domain.models.companyZone.Subzone
import app.meep.domain.models.companyZone.name
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.ui.animation.LoadingIndicator
import routelines.OpenCalnobexAction
import routelines.SubzoneRouteLinesAction
import app.theme.AppTheme
import app.ui.OverlineText
import app.ui.StringText
import ui.AppCard
import app.ui.layout.FixedSpacer
import org.koin.androidx.compose.koinViewModel

@Composable
fun SubzoneScreen(
    onDismiss: () -> Unit,
    routeLinesAction: SubzoneRouteLinesAction,
    openAction: OpenCalnobexAction
) {
    // koinViewModel resolves the view model from Koin for the current ViewModelStoreOwner, so
    // recomposition reuses the same instance and its init load is not repeated.
    val subzoneViewModel: SubzoneViewModel = koinViewModel()
    val subzoneUiState by subzoneViewModel.state.collectAsState()
    // Starts empty, so the sheet title stays blank until a subzone is picked; rememberSaveable
    // keeps the picked name across configuration changes such as rotation.
    val addressText = rememberSaveable { mutableStateOf("") }

    // title reads addressText.value, so writing it in the click handler recomposes the sheet with
    // the new title.
    menuSheetContent(
        onFirstAction = onDismiss,
        content = {
            when (val uiState = subzoneUiState) {
                is SubzoneUiState.Error -> {
                    OverlineText(stringResource(R.string.subzone_selection_empty_title))
                    FixedSpacer(AppTheme.LocalAppSpacing.current.xs)
                    StringText(stringResource(R.string.subzone_selection_label))
                }

                SubzoneUiState.Loading -> {
                    // Sized to half the screen width, e.g. a 400dp wide screen gives a 200dp
                    // indicator.
                    LoadingIndicator(
                        modifier = Modifier.size(LocalConfiguration.current.screenWidthDp.dp * .5f),
                    )
                    FixedSpacer(AppTheme.LocalAppSpacing.current.xs)
                    StringText(stringResource(R.string.subzone_locating))
                }

                is SubzoneUiState.Success -> {
                    // On click, the title is set first, then openCalnobex runs, then the
                    // route-lines action gets the chosen subzone.
                    SubzoneList(
                        calnobex = uiState.calnobex,
                        onClick = { subzone ->
                            addressText.value = subzone.name
                            openAction()
                            routeLinesAction(subzone)
                        }
                    )
                }
            }
        },
        title = addressText.value
    )
}

/**
 * A tappable card showing the subzone's name, which hands that same subzone back to onSelect.
 */
@Composable
fun SubzoneItem(
    modifier: Modifier = Modifier,
    subzone: Subzone,
    onSelect: (Subzone) -> Unit
) {
    AppCard(
        modifier = modifier,
        onClick = { onSelect(subzone) }
    ) {
        StringText(subzone.name)
    }
}

@Composable
fun SubzoneList(
    calnobex: List<Subzone>,
    onClick: (Subzone) -> Unit
) {
    val spacing = AppTheme.LocalAppSpacing.current
    Column(
        modifier = Modifier
            .padding(start = spacing.s, top = spacing.l, end = spacing.s),
        horizontalAlignment = Alignment.Start,
    ) {
        OverlineText(stringResource(R.string.managed_areas))
        FixedSpacer(AppTheme.LocalAppSpacing.current.xs)
        StringText(stringResource(R.string.calnobex_selector_title))
        FixedSpacer(AppTheme.LocalAppSpacing.current.m)
        // Only visible cards are composed; an empty list still shows the headers, just with no
        // cards, and spacedBy puts spacing.s between neighbouring cards.
        LazyColumn(contentPadding = PaddingValues(vertical = spacing.s), verticalArrangement = Arrangement.spacedBy(spacing.s)) {
            // No key is given, so items are tracked by position rather than by subzone.
            items(
                items = calnobex
            ) { subzone ->
                SubzoneItem(subzone = subzone, onSelect = onClick)
            }
        }
    }
}
