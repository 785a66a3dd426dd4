/*
 * Composes popup content inside one layout node that carries popup semantics and reports its
 * measured size back to the FavouritesUiState owner through PopupSizeLambda. The node stays fully
 * transparent until the owner says a position can be calculated. The composable body is read from
 * contentState on each run, so replacing that state's value replaces what the node shows. Node
 * emission keeps the composer's required order: start, create or reuse, set properties, emit
 * children, end.
 */
package app.ui.compose2

import androidx.compose.ui.node.ComposeUiNode
import T0.SemanticsModifierKt
import a0.Composables
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda
import r0.AlphaModifier
import w.ComposeHelpers

internal class PopupContentLambda(
    val owner: FavouritesUiState,
    val contentState: MutableState<*>
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, int: Int) {
        // When the low two bits equal 2, the caller reports no changed inputs. If the composer
        // also allows skipping, the whole group is reused unchanged.
        if ((int and 0x3) == 0x2 && composer.skipping()) {
            composer.skipCurrentGroup()
        } else {
            val modifier = SemanticsModifierKt.semantics(
                Modifier,
                false,
                ResetPropertyLambda
            )
            val funcStore = owner
            // The size callback is remembered and rebuilt only on first composition or when a
            // different owner arrives, so onSizeChanged receives a stable instance across
            // recompositions.
            val tag = composer.changed(funcStore)
            var value = composer.rememberedValue()
            if (tag || value === Composer.Empty) {
                value = PopupSizeLambda(funcStore)
                composer.updateRememberedValue(value)
            }
            @Suppress("UNCHECKED_CAST")
            val updater = modifier.onSizeChanged(
                value as (IntSize) -> Unit
            )
            // Hidden until the popup position can be calculated.
            val alpha = if (funcStore.canCalculatePosition) 1f else 0f
            val alphaModifier = AlphaModifier.alpha(
                updater,
                alpha
            )
            @Suppress("UNCHECKED_CAST")
            val state = contentState.value as (Composer, Int) -> Unit
            val contentKeys = PopupContentKeys
            val compositeKeyHash = composer.currentCompositeKeyHash()
            val locals = composer.currentCompositionLocalMap()
            val materialized = composer.materializeModifier(alphaModifier)
            val constructor = ComposeUiNode.Constructor
            // Emits a single layout node that hosts the current popup content.
            if (composer.applier() == null) {
                Composables.invalidApplier()
                throw NullPointerException()
            }
            // Each startNode must be matched by the endNode below. While inserting, a new node is
            // built with the constructor; otherwise the existing node is reused.
            composer.startNode()
            if (composer.inserting()) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set(composer, contentKeys, ComposeUiNode.SetMeasurePolicy)
            Updater.set(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids redundant updates.
            if (composer.inserting() || composer.rememberedValue() != compositeKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.set(composer, materialized, ComposeUiNode.SetModifier)
            // The content runs between startNode and endNode, so anything it emits becomes a child
            // of this node. The 0 passes no changed flags.
            state.invoke(composer, 0)
            composer.endNode()
        }
    }
}
