/*
 * Maps a line index to (item index, Constraints) pairs: it looks up the line's spans, asks the
 * measure factory for constraints at each item's slot, and numbers items consecutively from the
 * line's first item index.
 */
package lazylayout

import androidx.compose.ui.unit.Constraints

private class LineItemPairsMapper(
    private val spanLookup: SurveyViewModel,
    private val measurer: LazyMeasureFactory
) : (Int) -> List<Pair<Int, Constraints>> {
    override fun invoke(lineIndex: Int): List<Pair<Int, Constraints>> {
        val line = spanLookup.lineInfo(lineIndex)
        val items = line.spans
        val result = ArrayList<Pair<Int, Constraints>>(items.size)
        val itemSize = items.size
        var position = 0
        var index = line.firstItemIndex
        // Slot offset within the line, advanced by each item's span
        var slot = 0
        while (position < itemSize) {
            // With spans 1, 2 and 1, the slots passed to measure are 0, 1 and 3.
            val span = items[position].value.toInt()
            val packedConstraints = measurer.measure(slot, span)
            val constraints = Constraints(packedConstraints)
            val pair = Pair(index, constraints)
            result.add(pair)
            index += 1
            position++
            slot += span
        }

        return result
    }
}
