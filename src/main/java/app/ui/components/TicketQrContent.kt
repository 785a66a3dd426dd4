package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.meep.domain.models.ticket.TicketUI
import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Column content that shows the QR code and, when present, the payment method label.
 */
class TicketQrContent(
    private val ui: TicketUI,
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {

    override
    fun invoke(columnScope: ColumnScope, composable: Composer, changed: Int) {
        // Mask 81 with expected 16 is the skip test for a three-argument content lambda.
        if (((changed and 81) != 16 || !composable.skipping)) {
            val modifier = Modifier
            val fillModifier = androidx.compose.foundation.layout.u_2.c
            val measurePolicy = columnMeasurePolicy(E.b_2.f, n0.e_2.a_2.n, composable, 54)
            val compositeKeyHash = composable.compoundKeyHash
            val localMap = composable.currentCompositionLocalMap
            val materialized = composable.materialize(fillModifier)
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
            val qrModifier = E.o_2.a(modifier).then(fillModifier)
            qrCode(qrModifier, ui.qrInfo, 0, 0, composable, 0)
            // A null or blank payment method name yields no label at all.
            var alpha: String? = null
            val paymentMethodName: String? = ui.paymentMethodName
            if ((paymentMethodName != null && !paymentMethodName.isBlank())) {
                alpha = paymentMethodName
            }
            // The group keeps slot positions stable whether or not the label is emitted.
            composable.startReplaceableGroup(-1740386203)
            alpha?.let {
                tokenLabel(it, composable, 0)
            }
            composable.endReplaceableGroup()
            // Closes the column node; the QR code and label must be emitted before it.
            composable.endNode()
            return
        }
        composable.skipToGroupEnd()
    }


}
