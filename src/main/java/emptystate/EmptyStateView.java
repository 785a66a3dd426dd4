/*
 * Builds a centred vertical empty-state layout entirely in code. The constructor adds an icon view
 * with an oval background, a title, a message and a MaterialButton, and all four start hidden.
 * Each content setter fills one piece and makes it visible, so anything never set stays GONE and
 * takes no space. Colours are stored as resolved ints for the getters. The resource-id colour
 * setters convert through ContextCompat and then delegate to the int setters.
 */
package emptystate;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;

/**
 * A centred empty or error state: an icon in a coloured circle, a title, an optional message and an optional
 * action button. Subclasses set the content once in their constructor.
 */
public class EmptyStateView extends LinearLayout {
    private static final int ICON_DP = 32;
    /**
     * This is the diameter of the icon circle. The icon view gets this square size and the oval
     * fills it; for example, 72dp is 216px at density 3.
     */
    private static final int CIRCLE_DP = 72;

    private final ImageView iconView;
    /**
     * A single drawable serves as the icon view's background, so a new background colour recolours
     * it in place.
     */
    private final GradientDrawable iconCircle = new GradientDrawable();
    private final TextView titleView;
    private final TextView messageView;
    private final MaterialButton button;

    /**
     * This holds the last icon resource passed to setIcon, and stays 0 until then.
     */
    @DrawableRes
    private int icon;
    @ColorInt
    private int iconIntColor;
    @ColorInt
    private int iconBackgroundIntColor;

    public EmptyStateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyStateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The padding is 24dp on each side; for example, it rounds to 63px at density 2.625.
        int padding = dp(24);
        setPadding(padding, padding, padding, padding);

        iconCircle.setShape(GradientDrawable.OVAL);
        iconView = new ImageView(context);
        // CENTER draws the image at its own size in the middle of the circle, without scaling it.
        iconView.setScaleType(ImageView.ScaleType.CENTER);
        iconView.setBackground(iconCircle);
        // The icon stays hidden until setIcon receives a non-zero resource.
        iconView.setVisibility(GONE);
        addView(iconView, new LayoutParams(dp(CIRCLE_DP), dp(CIRCLE_DP)));

        // Children are added in call order, so the column reads icon, title, message, button. The
        // text helper adds each TextView itself.
        titleView = text(context, 18);
        messageView = text(context, 14);
        button = new MaterialButton(context);
        button.setVisibility(GONE);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = dp(16);
        addView(button, buttonParams);
    }

    /**
     * Creates a centred, hidden TextView at sizeSp scaled pixels, adds it with a 12dp top margin,
     * and returns it so the constructor can keep a reference.
     */
    private TextView text(Context context, int sizeSp) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(12);
        addView(view, params);
        return view;
    }

    protected final int dp(int value) {
        // Multiplies by the display density and rounds to the nearest pixel; for example, 16dp at
        // density 1.5 gives 24px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }

    /**
     * A resource of 0 hides the icon view, and any other id shows it.
     */
    public void setIcon(@DrawableRes int icon) {
        this.icon = icon;
        iconView.setImageResource(icon);
        iconView.setVisibility(icon != 0 ? VISIBLE : GONE);
    }

    @ColorInt
    public int getIconIntColor() {
        return iconIntColor;
    }

    public void setIconIntColor(@ColorInt int color) {
        iconIntColor = color;
        // ColorStateList.valueOf applies the same tint in every view state.
        iconView.setImageTintList(ColorStateList.valueOf(color));
    }

    public void setIconColor(@ColorRes int color) {
        // Resolves a colour resource to an int and then stores it the same way setIconIntColor
        // does.
        setIconIntColor(ContextCompat.getColor(getContext(), color));
    }

    @ColorInt
    public int getIconBackgroundIntColor() {
        return iconBackgroundIntColor;
    }

    public void setIconBackgroundIntColor(@ColorInt int color) {
        iconBackgroundIntColor = color;
        // Colours the shared oval, which changes the circle behind the icon without replacing the
        // background.
        iconCircle.setColor(color);
    }

    public void setIconBackgroundColor(@ColorRes int color) {
        setIconBackgroundIntColor(ContextCompat.getColor(getContext(), color));
    }

    /**
     * Setting the title also shows it. Nothing in this class hides it again.
     */
    public void setTitle(@StringRes int title) {
        titleView.setText(title);
        titleView.setVisibility(VISIBLE);
    }

    public void setMessage(@StringRes int message) {
        messageView.setText(message);
        messageView.setVisibility(VISIBLE);
    }

    /**
     * The text and visibility are set together. The click handler comes separately from
     * setOnButtonClickListener, either before or after this call.
     */
    public void setButtonMessage(@StringRes int message) {
        button.setText(message);
        button.setVisibility(VISIBLE);
    }

    /**
     * Passing null clears the click handler.
     */
    public void setOnButtonClickListener(@Nullable View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }
}
