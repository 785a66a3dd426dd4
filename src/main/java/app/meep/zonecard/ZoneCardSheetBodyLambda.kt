/*
 * Draws the zone card sheet body inside the constraint state held in constraintState. A
 * top-anchored column holds the zone illustration, a caption and a headline. A bottom-anchored
 * column holds an outlined button running content and a primary button running onActionClick. Both
 * column layout nodes are emitted directly through the Composer, and each repeats the same setup:
 * measure policy, composition locals, compound key hash, then materialized modifier. The two
 * buttons take their change bits from flags.
 */
package app.meep.zonecard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import app.ui.buttons.outlinedButton
import buttons.PrimaryButton
import app.meep.illustration.Illustrations
import spacers.VerticalSpacer
import app.ui.CaptionText as TextCaption
import app.ui.HeadlineText as TextHeadline
import app.theme.LocalIllustrations
import app.theme.LocalSpacing
import zonecardsheet.BottomButtonAction
import zonecardsheet.TopButtonAction

class ZoneCardSheetBodyLambda(
    private val constraintState: p1.o_2,
    private val onDismiss: () -> Unit,
    private val content: TopButtonAction,
    private val flags: Int,
    private val onActionClick: BottomButtonAction
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Infix operators group left to right, so this tests (changed and 0xb) == 2. For example,
        // changed 2 or 6 can skip, while 3 never does.
        if ((changed and 0xb xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val scope = constraintState
            // d() runs before the replace group opens and c() runs inside it, ahead of the two b()
            // calls that produce the references.
            scope.d()
            composer.startReplaceGroup(-228396482)
            scope.c()
            // Two successive b() calls give two references: the first goes to the illustration
            // column and the second to the button column.
            val createRefFor = scope.b()
            val createRefFor_0 = scope.b()
            // The top column is tied to its reference through ConstrainTopAnchorLambda, so it
            // spans the parent's width from the top edge.
            val imageModifier = p1.o_2.a(Modifier, createRefFor, ConstrainTopAnchorLambda)
            val centerAlignment = n0.e_2.a_2.n
            val verticalArrangement = E.b_2.c
            val imageColumnPolicy = E.l_2.a(verticalArrangement, centerAlignment, composer, 48)
            val imageKeyHash = composer.compoundKeyHash
            val imageLocals = composer.currentCompositionLocalMap
            val imageMaterialized = androidx.compose.ui.c_2.c(composer, imageModifier)
            val nodeConstructor = M0.g_2.a_2.b_5
            // Without an applier no node can be built, so invalidApplier is reached before
            // startReusableNode.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion a new node is created with nodeConstructor; on recomposition the
            // existing node is reused in place.
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = M0.g_2.a_2.f_4
            // Each J1_2.b call pairs a value with one setter. The same setters, and the same
            // order, are reused for the button column.
            a0.J1_2.b(composer, imageColumnPolicy, setMeasurePolicy)
            val setLocals = M0.g_2.a_2.e_4
            a0.J1_2.b(composer, imageLocals, setLocals)
            val setKeyHash = M0.g_2.a_2.g_4
            // The key hash is written only when the node is new or the remembered value differs
            // from the current hash.
            if (composer.inserting || composer.rememberedValue() != imageKeyHash) {
                w.r_2.a(imageKeyHash, composer, imageKeyHash, setKeyHash)
            }
            val setModifier = M0.g_2.a_2.d_4
            a0.J1_2.b(composer, imageMaterialized, setModifier)
            val columnScope = E.p_2.a
            // The painter comes from whatever LocalIllustrations provides at this point in the
            // tree.
            val illustrations = composer.consume(LocalIllustrations)
            y.Q_2.a(
                illustrations.zoneIllustration.painter(composer),
                null,
                columnScope.b(androidx.compose.foundation.layout.u_2.m(Modifier, 150), centerAlignment),
                null,
                null,
                0.0f,
                null,
                composer,
                56,
                120
            )
            val spacingLocal = LocalSpacing
            // The spacing values are read again from LocalSpacing before each spacer rather than
            // cached once.
            VerticalSpacer(composer.consume(spacingLocal).medium, composer, 0)
            TextCaption(R0.d_2.b(composer, 2131952775), null, 0L, null, null, 0, composer, 0, 62)
            VerticalSpacer(composer.consume(spacingLocal).extraLarge, composer, 0)
            TextHeadline(R0.d_2.b(composer, 2131952774), null, 0L, null, h1.h_2(3), 0, composer, 0, 46)
            // Closes the illustration column node; everything emitted since createNode or useNode
            // became its children.
            composer.endNode()

            // The button column is tied to the second reference through
            // ConstrainBottomAnchorLambda, which pins it to the bottom edge at full width.
            val buttonsModifier = p1.o_2.a(Modifier, createRefFor_0, ConstrainBottomAnchorLambda)
            // This policy uses a different alignment member than the top column and passes 0 as
            // its mask.
            val buttonsColumnPolicy = E.l_2.a(verticalArrangement, n0.e_2.a_2.m, composer, 0)
            val buttonsKeyHash = composer.compoundKeyHash
            val buttonsLocals = composer.currentCompositionLocalMap
            val buttonsMaterialized = androidx.compose.ui.c_2.c(composer, buttonsModifier)
            if (composer.applier == null) {
                invalidApplier()
            }
            // Repeats the top column's node sequence, reusing nodeConstructor and the same
            // setters.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            a0.J1_2.b(composer, buttonsColumnPolicy, setMeasurePolicy)
            a0.J1_2.b(composer, buttonsLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != buttonsKeyHash) {
                w.r_2.a(buttonsKeyHash, composer, buttonsKeyHash, setKeyHash)
            }
            a0.J1_2.b(composer, buttonsMaterialized, setModifier)
            val fillWidth = androidx.compose.foundation.layout.u_2.a
            val topLabel = R0.d_2.b(composer, 2131952424)
            // content's bits come from flags bits 1–3 (shl 6) and onActionClick's from bits 4–6
            // (shl 3). Each is moved into bits 7–9, the third argument's slot, with 6 ORed in for
            // the first slot.
            val outerFlags = flags
            outlinedButton(
                fillWidth,
                topLabel,
                content,
                null,
                false,
                false,
                0L,
                0L,
                null,
                null,
                null,
                composer,
                outerFlags shl 6 and 0x380 or 6,
                0,
                2040
            )
            VerticalSpacer(composer.consume(spacingLocal).extraLarge, composer, 0)
            PrimaryButton(
                fillWidth,
                R0.d_2.b(composer, 2131952789),
                onActionClick,
                null,
                false,
                false,
                0L,
                0L,
                null,
                null,
                null,
                composer,
                outerFlags shl 3 and 0x380 or 6,
                0,
                2040
            )
            // Closes the button column node first and then the replace group opened before the
            // refs were created, in reverse order of opening.
            composer.endNode()
            composer.endReplaceGroup()
        }
    }
}
