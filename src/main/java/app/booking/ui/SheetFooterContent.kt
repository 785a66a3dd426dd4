/*
 * Builds the footer of the search result sheet by emitting two layout nodes by hand. The outer
 * column holds a BackgroundBox, the payment method section and a row with two equally weighted
 * buttons. The chosen payment token lives in paymentTokenState: the payment section writes to it
 * through a remembered PaymentTokenSetter, and the submit button reads it during composition. Each
 * node is created on first insertion and reused afterwards, and its measure policy, composition
 * locals, key hash and modifier are applied in that order.
 */
package app.booking.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import animation.KeyHashUpdater
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.ui.layout.BackgroundBox
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import payment.PaymentMethodScreen
import res.loadString
import app.theme.LocalAppSpacing
import buttons.PrimaryButton
import buttons.SecondaryButton

/**
 * Lambda for footer content in the search sheet.
 * Displays the payment method selection and a row of two action buttons.
 */
class SheetFooterContent(
    val state: ItinerarySearchState.SearchResult,
    val callbacks: PaymentMethodSelectedHandler,
    val paymentTokenState: MutableState<PaymentMethodToken>,
    val onPaymentSelected: PaymentSelectedAction,
    val onSubmit: SubmitAction,
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("LambdaImplMayBeStatic")
    override fun invoke(
        footerScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // This uses the same skip rule as the other sheet lambdas: the body is skipped only for
        // masked flags of exactly 16 on a skipping composer.
        if ((changed and 0x51) != 16 || !composer.skipping) {
            val fullWidth = Modifier.fillMaxWidth()

            // Column node holding the payment method selector and the button row
            val columnModifier = fullWidth.padding(bottom = composer.consume(LocalAppSpacing).lg)
            // Children are stacked from the start edge with lg spacing between them, and the
            // column carries lg padding at its bottom.
            val columnPolicy =
                columnMeasurePolicy(
                    Arrangement.spacedBy(composer.consume(LocalAppSpacing).lg),
                    Alignment.Start,
                    composer,
                    0,
                )
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnContentModifier = composer.materializeModifier(columnModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // A null applier cannot build UI nodes, so invalidApplier is called before any node is
            // started.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is created with the factory; on later passes the
            // existing node is reused. The same factory serves the row below.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            // The key hash is written only on insertion or when the stored value differs from the
            // current hash, so steady recompositions skip this update.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                KeyHashUpdater.update(columnKeyHash, composer, columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnContentModifier, ComposeUiNode.SetModifier)

            BackgroundBox(0, 1, composer, null)
            val elvaNixId = state.result.elvaNixId
            val paymentMethodNeeded = state.result.paymentMethodNeeded
            // The token setter is created once, on first composition, and reused afterwards; it
            // writes whatever token the payment section reports into paymentTokenState.
            composer.startReplaceGroup(287430738)
            var tokenSetter = composer.rememberedValue()
            if (tokenSetter === Composer.Empty) {
                tokenSetter = PaymentTokenSetter(paymentTokenState)
                composer.updateRememberedValue(tokenSetter)
            }
            composer.endReplaceGroup()
            // The id and the payment-needed flag come from the search result, and callbacks is
            // passed to the section unchanged.
            PaymentMethodScreen.PaymentMethodSection(
                fullWidth,
                elvaNixId,
                paymentMethodNeeded,
                null,
                tokenSetter as Function1<*, *>,
                null,
                null,
                callbacks,
                composer,
                24646,
                104,
            )

            // Row node holding the two action buttons
            val rowModifier = fullWidth.padding(horizontal = composer.consume(LocalAppSpacing).lg)
            // Row children are placed from the start edge and centred vertically, and the row
            // takes lg horizontal padding.
            val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 54)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowContentModifier = composer.materializeModifier(rowModifier)
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                KeyHashUpdater.update(rowKeyHash, composer, rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(rowContentModifier, ComposeUiNode.SetModifier)

            val rowScope = RowScopeInstance
            // Both buttons use weight 1 with fill, so each takes half of the row width left after
            // padding, and both receive state.isLoading.
            SecondaryButton(
                with(rowScope) { Modifier.weight(1f, true) },
                loadString(composer, 2131951880),
                onPaymentSelected,
                null,
                state.isLoading,
                false,
                0L,
                0L,
                null,
                null,
                null,
                composer,
                0,
                0,
                2024,
            )
            // The lg start padding on the submit button keeps a gap between the two buttons.
            val submitModifier =
                with(rowScope) { Modifier.weight(1f, true) }
                    .padding(start = composer.consume(LocalAppSpacing).lg)
            val submitText = loadString(composer, 2131952826)
            // Reading paymentTokenState here ties this composition to the token, so a new token
            // set through the setter recomposes the footer. A blank token, for example an empty or
            // spaces-only value, gives false.
            val hasToken = paymentTokenState.value.isNotBlank()
            PrimaryButton(
                submitModifier,
                submitText,
                onSubmit,
                null,
                state.isLoading,
                hasToken,
                0L,
                0L,
                null,
                null,
                null,
                composer,
                0,
                0,
                1992,
            )
            // The row node was opened inside the column node, so the first endNode closes the row
            // and the second closes the column; dropping either one leaves the node tree
            // unbalanced.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
