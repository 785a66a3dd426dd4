/*
 * Checks each touch on the dialog's decor view against the content bounds, shifted by the left and
 * top insets. Touches inside are left to the views. Touches outside are copied, adjusted and
 * passed to Dialog.onTouchEvent so the dialog handles them as outside touches.
 */
package ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

// Forwards touches outside the inset dialog content to the dialog.
public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        left = rect.left;
        top = rect.top;
        // The window touch slop is read once here and used only for the relocation on older
        // platforms.
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View content = view.findViewById(android.R.id.content);
        // Only the left and top insets are needed, because width and height extend from them. For
        // example, content left 0, inset 24 and width 300 give a horizontal range of 24 to 324.
        int contentLeft = content.getLeft() + left;
        int contentRight = content.getWidth() + contentLeft;
        int contentTop = content.getTop() + top;
        int contentBottom = content.getHeight() + contentTop;
        RectF rectF = new RectF(contentLeft, contentTop, contentRight, contentBottom);
        if (rectF.contains(motionEvent.getX(), motionEvent.getY())) {
            // Returning false lets the touch reach the content views.
            return false;
        }
        motionEvent = MotionEvent.obtain(motionEvent);
        // Action 1 is ACTION_UP, so a lift in the margin becomes ACTION_OUTSIDE on API 28 and
        // above.
        if (motionEvent.getAction() == 1) {
            motionEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        int i = Build.VERSION.SDK_INT;
        if (i < 28) {
            // older platforms: report a down event just outside the window touch slop
            motionEvent.setAction(MotionEvent.ACTION_DOWN);
            motionEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        view.performClick();
        return this.dialog.onTouchEvent(motionEvent);
    }
}
