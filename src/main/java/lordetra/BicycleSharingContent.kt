/*
 * Lays out the bicycle sharing body as one scrolling column. The top holds an illustration,
 * centered headline and body text, and the search field over the bicycles list. A footer below
 * holds an info card and the select button. All state comes from the caller: the field's handlers
 * get searchText and selectedBicycle, the field's placement writes measuredPosition, and the
 * button reads selectedBicycle on click. Because selectedBicycle.value and searchText.value are
 * read here, a change to either recomposes this function.
 */
package lordetra

import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.layout.imePadding
import modifiers.screenPadding
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import app.theme.LocalAppIllustrations
import app.theme.getColors
import app.theme.getIcons
import app.theme.getSpacing
import buttons.PrimaryButton
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.meep.domain.models.MeepResource
import app.ui.layout.FixedSpacer
import app.confirmcode.searchField
import app.ui.BodyText
import app.ui.HeadlineText
import app.ui.text.AppCardWithText

@Composable
fun BicycleSharingContent(
    scrollState: ScrollState,
    bicycles: ArrayList<MeepResource.Item.Single.VehicleSharing.BicycleSharing>,
    searchText: MutableState<String>,
    measuredPosition: MutableState<Int?>,
    selectedBicycle: MutableState<MeepResource.Item.Single.VehicleSharing.BicycleSharing?>,
    focusManager: FocusManager,
    query: String,
    onSelect: (String) -> Unit,
    loading: Boolean
) {
    // imePadding and screenPadding follow verticalScroll, so they pad the scrolled content, and
    // the keyboard inset lengthens what can be scrolled. SpaceBetween keeps the top block and the
    // footer apart, with any spare height between them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = getColors().materialColors.surface, shape = RectangleShape)
            .verticalScroll(scrollState)
            .imePadding()
            .screenPadding(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Column {
            FixedSpacer(getSpacing().header)
            // With no content description, accessibility services get no text for this image;
            // align centers the 200 dp width inside the start-aligned column.
            Image(
                painter = LocalAppIllustrations.current.bicycle.painter(),
                contentDescription = null,
                modifier = Modifier
                    .width(200.dp)
                    .align(Alignment.CenterHorizontally)
            )
            FixedSpacer(getSpacing().imageGap)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = getSpacing().content),
                verticalArrangement = Arrangement.spacedBy(getSpacing().content),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                HeadlineText(
                    text = stringResource(2131953192),
                    color = getColors().primaryText,
                    textAlign = TextAlign.Center
                )
                BodyText(
                    text = stringResource(2131953188),
                    textAlign = TextAlign.Center
                )
            }
            // The field's y is relative to this top column, in pixels, and toInt truncates it,
            // e.g. 412.7 becomes 412; it is rewritten each time the field is placed.
            // LockCodeChangeHandler is remembered per searchText state, while StationSelectHandler
            // is built anew on every recomposition. The boolean argument is true only when nothing
            // is selected and the list is empty: no selection with 0 bicycles gives true, with 3
            // bicycles gives false.
            FixedSpacer(getSpacing().content)
            // The field's measured position is kept so the screen can react to it
            searchField(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = getSpacing().content)
                    .onGloballyPositioned({ measuredPosition.value = it.positionInParent().y.toInt() }),
                searchText.value,
                bicycles,
                remember(searchText) { LockCodeChangeHandler(searchText, selectedBicycle) },
                StationSelectHandler(focusManager, searchText, selectedBicycle),
                stringResource(2131953191),
                true,
                stringResource(2131953190),
                selectedBicycle.value == null && bicycles.isEmpty(),
                stationItemContent,
                parkBikeContent
            )
        }
        // Footer spacing pads the bottom and separates the card from the button; content spacing
        // pads the other sides.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = getSpacing().content,
                    top = getSpacing().content,
                    end = getSpacing().content,
                    bottom = getSpacing().footer
                ),
            verticalArrangement = Arrangement.spacedBy(getSpacing().footer)
        ) {
            // query is formatted into the card's string resource and used nowhere else in this
            // function. The button's action is remembered per onSelect only; it reads
            // selectedBicycle at click time, so a new selection needs no new action.
            AppCardWithText(
                text = stringResource(2131953179, query),
                painter = getIcons().info.painter()
            )
            // Enabled only once a bicycle has been picked
            PrimaryButton(
                Modifier.fillMaxWidth(),
                stringResource(2131953187),
                remember(onSelect) { BicycleSelectAction(selectedBicycle, onSelect) },
                loading = loading,
                enabled = selectedBicycle.value != null
            )
        }
    }
}
