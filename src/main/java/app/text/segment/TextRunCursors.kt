package app.text.segment

import android.graphics.Paint
import android.text.TextPaint

/** The grapheme boundary after [offset]: the paint's text-run cursor over the whole text (TextLayoutBoundaryFinder). */
object NextCursor {
    fun find(paint: TextPaint, text: CharSequence, length: Int, offset: Int): Int =
        paint.getTextRunCursor(text, 0, length, false, offset, Paint.CURSOR_AFTER)
}

/** The grapheme boundary before [offset]. */
object PreviousCursor {
    fun find(paint: TextPaint, text: CharSequence, length: Int, offset: Int): Int =
        paint.getTextRunCursor(text, 0, length, false, offset, Paint.CURSOR_BEFORE)
}
