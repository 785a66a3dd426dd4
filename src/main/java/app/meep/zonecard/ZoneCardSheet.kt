package app.meep.zonecard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.semantics
import common.RestartLambda
import app.theme.LocalSpacing
import zonecardsheet.BottomButtonAction
import zonecardsheet.TopButtonAction

/**
 * Zone card sheet laid out with constraints; the top and bottom button actions are passed to the
 * body.
 */
fun ZoneCardSheet(
    content: TopButtonAction,
    onActionClick: BottomButtonAction,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(1362121245)
    val firstDirty = if ((changed and 0xe) == 0) {
        (if (restartComposer.m(content)) 4 else 2) or changed
    } else {
        changed
    }
    val dirty = if ((changed and 0x70) == 0) {
        firstDirty or (if (restartComposer.m(onActionClick)) 32 else 16)
    } else {
        firstDirty
    }
    // 18 means both parameter slots are unchanged, so the whole sheet can be skipped.
    if ((dirty and 0x5b) == 18 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        val fillSize = androidx.compose.foundation.layout.u_2.c
        val spacing = LocalSpacing
        val start = restartComposer.consume(spacing).extraLarge
        val end = restartComposer.consume(spacing).extraLarge
        val bottom = restartComposer.consume(spacing).extraLarge
        val padding = androidx.compose.foundation.layout.r_2.i(
            fillSize,
            start,
            restartComposer.consume(spacing).extraSmall,
            end,
            bottom
        )
        // The outer group is closed by the final W(false) call.
        restartComposer.startReplaceableGroup(-270267587)
        restartComposer.startReplaceableGroup(-3687241)
        // The semantics props, the constraint scope and the visibility flag are each kept across
        // recompositions and created only the first time.
        var measurerValue = restartComposer.rememberedValue()
        val empty = Composer.Empty
        if (measurerValue == empty) {
            measurerValue = app.state.B_2()
            restartComposer.updateRememberedValue(measurerValue)
        }
        restartComposer.W(false)
        val semanticsProps = measurerValue as app.state.B_2
        restartComposer.startReplaceableGroup(-3687241)
        var scopeValue = restartComposer.rememberedValue()
        if (scopeValue == empty) {
            scopeValue = p1.o_2()
            restartComposer.updateRememberedValue(scopeValue)
        }
        restartComposer.W(false)
        val constraintState = scopeValue as p1.o_2
        restartComposer.startReplaceableGroup(-3687241)
        var visibleValue = restartComposer.rememberedValue()
        if (visibleValue == empty) {
            visibleValue = mutableStateOf(false)
            restartComposer.updateRememberedValue(visibleValue)
        }
        restartComposer.W(false)
        // Returns the measure policy and a callback, both tied to the remembered state.
        @Suppress("UNCHECKED_CAST")
        val policyAndCallback = p1.m_2.b(
            constraintState,
            visibleValue as MutableState<Boolean>,
            semanticsProps,
            restartComposer
        )
        val measurePolicy = policyAndCallback.first
        val onDismiss = policyAndCallback.second
        K0.F_2.a(
            padding.semantics(false, SemanticsPropsLambda(semanticsProps)),
            i0.c_2.b(
                -819894182,
                restartComposer,
                ZoneCardSheetBodyLambda(constraintState, onDismiss, content, dirty, onActionClick)
            ),
            measurePolicy,
            restartComposer,
            48
        )
        restartComposer.W(false)
    }
    // Restarts with the original flags; the middle argument 1 chooses the restart target.
    restartComposer.endRestartGroup()?.updateScope(RestartLambda(content, changed, 1, onActionClick))
}
