/*
 * Emits one Column layout node as a composable lambda body, or skips it when nothing changed. The
 * node is set up with a measure policy, composition locals, key hash and modifier, in that order.
 * Inside it, a painter from a drawable resource and a tint are passed to W.M2_2.a. A spacer sized
 * by the theme's itemSpacing follows. StatusText then shows one of two strings chosen by isError,
 * in the same tint.
 */
package app.ui.components

import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import app.theme.LocalSpacing
import spacers.VerticalSpacer

class StatusMessageContent(
    private val isError: Boolean,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override
    fun invoke(composable: Composer, changed: Int) {
        // The body runs unless the flags masked with 0b1011 equal 2 and the composer allows
        // skipping. For example, changed 2 gives 2 and can skip, while changed 3 gives 3 and
        // always runs. When it skips, skipToGroupEnd keeps the earlier output.
        if (((changed and 0b1011) != 2 || !composable.skipping)) {
            val fillModifier = androidx.compose.foundation.layout.u_2.a
            val measurePolicy = columnMeasurePolicy(E.b_2.c, n0.e_2.a_2.n, composable, 48)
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
            // The key hash is written only on first insertion or when it differs from the
            // remembered value, so an unchanged hash is not applied again on every recomposition.
            if (composable.inserting || composable.rememberedValue() != compositeKeyHash) {
                composable.updateRememberedValue(compositeKeyHash)
                composable.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composable).set(materialized, ComposeUiNode.SetModifier)
            // The painter and the tint below are both passed to W.M2_2.a, and the same tint is
            // reused for the text.
            val painter = painterResource(2131231563, composable, 0)
            val tint = u0.f0_2.e
            W.M2_2.a(3128, 4, tint, composable, null, null, painter)
            VerticalSpacer(composable.consume(LocalSpacing).itemSpacing, composable, 0)
            // isError selects between two string resources; both branches share the tint and the
            // other arguments.
            StatusText(
                stringResource(if (isError) 2131953340 else 2131953338, composable, 0),
                null,
                tint,
                null,
                null,
                0,
                composable,
                384,
                58,
            )
            // Closes the node opened by startReusableNode; each start must be matched by this end
            // before the scope returns.
            composable.endNode()
            return
        }
        composable.skipToGroupEnd()
    }


}
