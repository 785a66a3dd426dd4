/*
 * Builds the front face of a ticket card as one Column node inside a ColumnScope. It shows a logo
 * image chosen from the company zone icons, then a price-or-date row and a number row. Last comes
 * either a validated label or the ticket price. Each optional row sits in its own replaceable
 * group with a distinct key, so Compose can tell the branches apart when the data switches between
 * them. The priceInfo and isValidated arguments take precedence over the ticket's own date and
 * flag.
 */
package app.ui.components

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.domain.models.fares.PriceUI
import app.meep.domain.models.image.Icon
import app.meep.domain.models.ticket.TicketUI
import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import app.theme.LocalSpacing
import app.ui.StringText
import app.ui.layout.BackgroundBox
import app.image.RemoteImage

class TicketFrontContent(
    private val ui: TicketUI,
    private val priceInfo: String?,
    private val isValidated: Boolean,
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {

    override
    fun invoke(columnScope: ColumnScope, composable: Composer, changed: Int) {
        // The body runs unless changed masked with 81 equals 16 and the composer is skipping. For
        // example, 16 gives 16 and can skip, while 17 gives 17 and always runs.
        if (((changed and 81) != 16 || !composable.skipping)) {
            val modifier = Modifier
            // Padding from the theme's cardPadding is applied on top of the u_2.c modifier.
            val contentModifier = androidx.compose.foundation.layout.u_2.c
                .padding(composable.consume(LocalSpacing).cardPadding)
            val measurePolicy = columnMeasurePolicy(E.b_2.f, n0.e_2.a_2.n, composable, 54)
            val compositeKeyHash = composable.compoundKeyHash
            val localMap = composable.currentCompositionLocalMap
            val materialized = composable.materialize(contentModifier)
            val factory = ComposeUiNode.Constructor
            // Column node: measure policy, locals, key hash and modifier
            if (composable.applier !is Applier<*>) {
                invalidApplier()
            }
            composable.startReusableNode()
            if (composable.inserting) {
                composable.createNode(factory)
            } else {
                composable.useNode()
            }
            Updater<ComposeUiNode>(composable).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composable).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            if (composable.inserting || composable.rememberedValue() != compositeKeyHash) {
                composable.updateRememberedValue(compositeKeyHash)
                composable.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composable).set(materialized, ComposeUiNode.SetModifier)
            // The plain Modifier and 40.dp go through u_2.d to form the image's modifier.
            val iconModifier = androidx.compose.foundation.layout.u_2.d(modifier, 40.dp)
            val zoneIcons = ui.companyZoneIcons
            // Reading LocalContext and choosing the LogoTicket icon with zoneIconFor are wrapped
            // in their own group.
            composable.startReplaceableGroup(-1680437289)
            val context = composable.consume(LocalContext) as Context
            val icon: Icon = zoneIconFor(
                zoneIcons,
                context,
                IconKey.LogoTicket
            )
            composable.endReplaceableGroup()
            // Loads the URL of the icon picked above into the image, with the modifier from u_2.d.
            RemoteImage(
                url = icon.url,
                contentDescription = null,
                modifier = iconModifier,
                visible = false,
                painter = null,
                placeholder = null,
                onState = null,
                imageLoader = null,
                transform = null,
                onSuccess = null,
                onError = null,
                contentScale = null,
                alpha = 0.0f,
                clipToBounds = false,
                colorFilter = null,
                composable = composable,
                changed = 432,
                changed1 = 0,
                changed2 = 32760,
            )
            // A BackgroundBox with the same arguments is emitted before each info row and before
            // the final price or validated row.
            BackgroundBox(0, 1, composable, null)
            // A non-null priceInfo is shown under one label. Otherwise the ticket date, formatted
            // by DateFormatter, is shown under another label.
            if (priceInfo != null) {
                composable.startReplaceableGroup(1708349898)
                titleSubtitle(stringResource(2131952172, composable, 0), priceInfo, composable, 0)
                composable.endReplaceableGroup()
            } else {
                composable.startReplaceableGroup(1708546562)
                titleSubtitle(stringResource(2131952170, composable, 0), DateFormatter.format(ui.date), composable, 0)
                composable.endReplaceableGroup()
            }
            BackgroundBox(0, 1, composable, null)

            // number takes precedence over ticketNumber, and empty strings count as absent. For
            // example, number "" with ticketNumber "A1" shows A1 in the second branch. When both
            // are empty, an empty group keeps the group layout stable.
            if (!ui.number.isNullOrEmpty()) {
                composable.startReplaceableGroup(1708830646)
                ui.number?.let {
                    titleSubtitle(stringResource(2131953459, composable, 0), it, composable, 0)
                }
                composable.endReplaceableGroup()
            } else if (!ui.ticketNumber.isNullOrEmpty()) {
                composable.startReplaceableGroup(1709120620)
                ui.ticketNumber?.let { ticketNumber ->
                    titleSubtitle(stringResource(2131952169, composable, 0), ticketNumber, composable, 0)
                }
                composable.endReplaceableGroup()
            } else {
                composable.startReplaceableGroup(1709364714)
                composable.endReplaceableGroup()
            }

            // Either validation flag shows the validated text. The price is shown only when
            // neither flag is set and the ticket has a price; otherwise an empty group is emitted.
            if ((isValidated || ui.isValidated)) {
                composable.startReplaceableGroup(1709450677)
                BackgroundBox(0, 1, composable, null)
                StringText(stringResource(2131952704, composable, 0), null, 0L, null, null, 0, composable, 0, 62)
                composable.endReplaceableGroup()
            } else if (ui.price != null) {
                composable.startReplaceableGroup(1709699886)
                BackgroundBox(0, 1, composable, null)
                // The ticket price is wrapped in a PriceUI and shown without a prefix.
                val price = ui.price
                showPriceUI(
                    modifier = null,
                    price = PriceUI(price, null, null, false, false, false, 62, null),
                    prefix = false,
                    contentStyle = null,
                    composer = composable,
                    changed = 64,
                    changed1 = 13
                )
                composable.endReplaceableGroup()
            } else {
                composable.startReplaceableGroup(1709832938)
                composable.endReplaceableGroup()
            }
            // Closes the Column node opened by startReusableNode.
            composable.endNode()
            return
        }
        composable.skipToGroupEnd()
    }


}
