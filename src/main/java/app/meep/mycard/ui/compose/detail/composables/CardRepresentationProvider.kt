/*
 * Supplies Compose previews with a fixed sequence of ten ZoneCard samples. Seven are TorbeRa
 * variants, one per listed type, and three are other card kinds, each built by a createFake
 * helper.
 */
package app.meep.mycard.ui.compose.detail.composables

import app.meep.mycard.ui.model.TorbeRaType
import app.meep.mycard.ui.model.ZoneCard

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import kotlin.sequences.Sequence

class CardRepresentationProvider : PreviewParameterProvider<ZoneCard> {

    /**
     * The values are built once per provider instance, so each preview draws from the same ten
     * objects in this order.
     */
    override val values: Sequence<ZoneCard> = sequenceOf(
        createFakeTorbeRa(TorbeRaType.ADULT),
        createFakeTorbeRa(TorbeRaType.CHILD),
        createFakeTorbeRa(TorbeRaType.STUDENT),
        createFakeTorbeRa(TorbeRaType.GOZO),
        createFakeTorbeRa(TorbeRaType.CONCESSION),
        createFakeTorbeRa(TorbeRaType.FLEX),
        createFakeTalvoriaCard(),
        createFakeTorbeRa(TorbeRaType.UNKNOWN),
        createFakeCyprusMotionCard(),
        createFakeUnknownCard()
    )
}
