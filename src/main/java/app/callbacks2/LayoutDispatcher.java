/*
 * Nested-scrolling parent contract adding one layout dispatch callback with host bounds, type and
 * result array.
 */
package app.callbacks2;

import android.view.View;

public interface LayoutDispatcher extends androidx.core.view.NestedScrollingParent2 {
    void dispatchLayout(View host, int left, int top, int right, int bottom, int type, int[] result);
}
