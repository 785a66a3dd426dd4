// Stand-in for com.wajahatkarim3:EasyFlipView, which no registry here serves: a two-sided card view whose flip swaps the
// shown side at once (no animation).
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** A view with a back (first child) and a front (second child); the front shows first. */
public class EasyFlipView extends FrameLayout {
    public enum FlipState { FRONT_SIDE, BACK_SIDE }

    /** Told the side that shows after each flip. */
    public interface OnFlipAnimationListener {
        void onViewFlipCompleted(EasyFlipView easyFlipView, FlipState newCurrentSide);
    }

    private FlipState currentFlipState = FlipState.FRONT_SIDE;
    private OnFlipAnimationListener onFlipListener;

    public EasyFlipView(Context context) {
        super(context);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showSide();
    }

    public FlipState getCurrentFlipState() {
        return currentFlipState;
    }

    public void setOnFlipListener(OnFlipAnimationListener listener) {
        onFlipListener = listener;
    }

    /** Shows the other side and tells the listener. */
    public void flipTheView() {
        currentFlipState = currentFlipState == FlipState.FRONT_SIDE ? FlipState.BACK_SIDE : FlipState.FRONT_SIDE;
        showSide();
        if (onFlipListener != null) onFlipListener.onViewFlipCompleted(this, currentFlipState);
    }

    private void showSide() {
        if (getChildCount() < 2) return;
        getChildAt(0).setVisibility(currentFlipState == FlipState.BACK_SIDE ? View.VISIBLE : View.GONE);
        getChildAt(1).setVisibility(currentFlipState == FlipState.FRONT_SIDE ? View.VISIBLE : View.GONE);
    }
}
