/*
 * Supplies user-perceived character boundaries to BoundaryFinderBase from a character
 * BreakIterator over a string copy of the text; following and preceding return -1 past the ends.
 */
package app.text.segment

import java.text.BreakIterator

class CharacterBoundaryFinder(
    text: CharSequence
) : BoundaryFinderBase() {

    private val iterator = BreakIterator.getCharacterInstance().apply {
        this.setText(text.toString())
    }

    override fun nextBoundary(offset: Int): Int =
        this.iterator.following(offset)

    override fun previousBoundary(offset: Int): Int =
        this.iterator.preceding(offset)
}
