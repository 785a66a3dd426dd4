/*
 * Forwards one visible text line's bounds, in left, top, right, bottom order, to a
 * CursorAnchorInfo builder.
 */
package app.compat;

import android.view.inputmethod.CursorAnchorInfo;

public final class CursorAnchorInfoHelper {
    public static void addVisibleLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }
}
