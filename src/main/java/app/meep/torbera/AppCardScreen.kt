/*
 * Shows a card centered across the full width, with a subtitle, a title, two images side by side,
 * body text, a single image on a half-width row, and a full-width action button at the bottom.
 * Screen time is tracked for the dialog event instance while this composable is in the
 * composition. Pressing the button first calls the store's onCardAction and then the caller's
 * onClick.
 */
package app.meep.torbera

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.R
import app.theme.LocalAppColors
import app.tracking.events.AddTorbeRaOrFlexDialog
import app.tracking.events.CardEntryStore
import app.ui.ResourceText
import app.ui.SecondaryText
import app.ui.buttons.button
import ui.AppCard
import app.ui.layout.FixedSpacer
import screentime.TrackScreenTime

@Composable
fun AppCardScreen(
    state: CardEntryStore,
    onClick: () -> Unit
) {
    // Tracks time on screen under the dialog event instance for as long as this composable stays
    // composed.
    TrackScreenTime(AddTorbeRaOrFlexDialog.instance)

    // put everything in a box because we want everything center aligned
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // put everything on a card
        AppCard {
            // texts and icons at the top, action button at the bottom
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // Groups all texts and images into one child, so SpaceBetween in the outer column
                // places free height between this block and the button.
                Column {
                    // Subtitle and title take their color from the theme's primaryText; the body
                    // text further down keeps ResourceText's default color.
                    SecondaryText(
                        text = stringResource(R.string.app_card_subtitle),
                        color = LocalAppColors.current.primaryText
                    )

                    FixedSpacer(24.dp)

                    ResourceText(
                        resourceId = R.string.app_card_title,
                        color = LocalAppColors.current.primaryText
                    )

                    FixedSpacer(16.dp)

                    // Each image gets weight 0.5f, so the two split the width left after the 8dp
                    // gap equally: a 300dp row gives each 146dp.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // FillWidth scales the image to its weighted width while keeping its
                        // aspect ratio, so the height follows from that width.
                        Image(
                            painter = painterResource(R.drawable.card_icon_installment_2),
                            contentDescription = stringResource(R.string.app_card_in_estonia),
                            modifier = Modifier.weight(0.5f),
                            contentScale = ContentScale.FillWidth
                        )
                        Image(
                            painter = painterResource(R.drawable.card_icon_installment),
                            contentDescription = stringResource(R.string.app_card_outside_tallinn),
                            modifier = Modifier.weight(0.5f),
                            contentScale = ContentScale.FillWidth
                        )
                    }

                    FixedSpacer(24.dp)

                    ResourceText(
                        resourceId = R.string.app_card_body
                    )

                    FixedSpacer(16.dp)

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Uses the same weight and gap as the row above, so this image lines up
                        // with the left image of the first row.
                        Image(
                            painter = painterResource(R.drawable.card_icon_nfc),
                            contentDescription = stringResource(R.string.app_card_nfc),
                            modifier = Modifier.weight(0.5f),
                            contentScale = ContentScale.FillWidth
                        )
                        // keeps the single icon at half width
                        Box(modifier = Modifier.weight(0.5f))
                    }
                }

                // Fixed gap that stays between content and button even when the outer column has
                // no spare height for SpaceBetween to distribute.
                FixedSpacer(24.dp)

                // The store's onCardAction runs before the caller's onClick, so the store's
                // handler has already finished by the time the caller reacts.
                button(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.app_card_action),
                    onClick = {
                        state.onCardAction()
                        onClick()
                    }
                )
            }
        }
    }
}
