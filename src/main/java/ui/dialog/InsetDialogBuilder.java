/*
 * Builds an appcompat alert dialog whose window background is the g_2 object, configured from
 * styled attributes and drawn inset from the window edges. The constructor wraps the context in an
 * optional theme, then reads four insets and a background color from the style. It then prepares
 * the background, including corner radius. a() builds the dialog, sets the background as an
 * InsetDrawable using those insets, and installs an OutsideTouchListener given the same insets.
 * The three setters store text resolved from resource ids in the builder's parameter object.
 */
package ui.dialog;

import Cg.l_2;

import Kg.g_2;
import Kg.k_2;

import P1.X_2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertController;

import m.c_2;

public final class InsetDialogBuilder extends androidx.appcompat.app.b_2.a_2 {
    public final Rect insets;
    public final g_2 background;

    public InsetDialogBuilder(Context context) {
        // Both helpers read the same theme attribute. When it is absent or zero, the context is
        // used without an extra wrapper and the theme id passed up is 0.
        super(themedContext(context), overlayThemeResId(context));

        g_2 bgShape;
        {
            Context c = this.a.a;
            Resources.Theme theme = c.getTheme();
            int[] attrs = lg.a_2.m;
            int[] empty = new int[0];
            l_2.a(c, null, 2130968620, 2132017486);
            l_2.b(c, null, attrs, 2130968620, 2132017486, empty);
            // The indices given to getDimensionPixelSize and getColor are positions in attrs. Each
            // inset falls back to a dimension resource when the style leaves it out.
            TypedArray ta = c.obtainStyledAttributes(null, attrs, 2130968620, 2132017486);
            int insetLeft = ta.getDimensionPixelSize(
                    2,
                    c.getResources().getDimensionPixelSize(2131165788));

            int insetTop = ta.getDimensionPixelSize(
                    3,
                    c.getResources().getDimensionPixelSize(2131165789));

            int insetRight = ta.getDimensionPixelSize(
                    1,
                    c.getResources().getDimensionPixelSize(2131165787));

            int insetBottom = ta.getDimensionPixelSize(
                    0,
                    c.getResources().getDimensionPixelSize(2131165786));
            // The array is recycled once all four values are copied into locals; the color read
            // below obtains a fresh array.
            ta.recycle();

            // swap start and end insets for right-to-left layouts
            if (c.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                // For example, start 16 and end 24 become left 24 and right 16 in RTL, so the
                // start inset lands on the right edge.
                int i = insetLeft;
                insetLeft = insetRight;
                insetRight = i;
            }
            this.insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);

            TypedValue outValue = Gg.b_2.c(c, InsetDialogBuilder.class.getCanonicalName(),
                    2130968937);

            // A nonzero resourceId is passed to C1.a_2.b_2.a to get the color; otherwise the raw
            // data value is used as the color.
            int surfaceColor = outValue.resourceId != 0
                    ? C1.a_2.b_2.a(c, outValue.resourceId)
                    : outValue.data;

            TypedArray tintArray = c.obtainStyledAttributes(null, attrs, 2130968620, 2132017486);
            // The style's own color at index 4 wins, and surfaceColor is only the default.
            int backgroundColor = tintArray.getColor(4, surfaceColor);
            tintArray.recycle();

            bgShape = new g_2(c, null, 2130968620, 2132017486);
            bgShape.j(c);
            bgShape.m(ColorStateList.valueOf(backgroundColor));

            // use the platform dialog corner radius when it resolves to a dimension
            if (Build.VERSION.SDK_INT >= 28) {
                TypedValue tv = new TypedValue();
                theme.resolveAttribute(android.R.attr.dialogCornerRadius, tv, true);
                float radius = tv.getDimension(this.a.a.getResources().getDisplayMetrics());
                // A negative radius, or a value that is not a dimension, leaves the corners as the
                // style set them; otherwise all four corners get the same radius.
                if (tv.type == 5 && radius >= 0.0f) {
                    k_2.a_2 builder = bgShape.i.a.e();
                    builder.e = new Kg.a_2(radius);
                    builder.f = new Kg.a_2(radius);
                    builder.g = new Kg.a_2(radius);
                    builder.h = new Kg.a_2(radius);
                    k_2 model = builder.a();
                    bgShape.setShapeAppearanceModel(model);
                }
            }
            this.background = bgShape;
        }
    }

    private static Context themedContext(Context context) {
        TypedValue tv = Gg.b_2.a(context, 2130969423);
        int theme = tv == null ? 0 : tv.data;
        Context themed = Qg.a_2.a(context, null, 2130968620,
                2132017486);
        return theme != 0 ? new c_2(themed, theme) : themed;
    }

    private static int overlayThemeResId(Context context) {
        TypedValue tv = Gg.b_2.a(context, 2130969423);
        return tv == null ? 0 : tv.data;
    }

    @Override
    public final androidx.appcompat.app.b_2 a() {
        // The window and decor view come from the built dialog, so the background and touch
        // listener can only be applied after super.a().
        final androidx.appcompat.app.b_2 dialog = super.a();

        final Window w = dialog.getWindow();
        final View view = w.getDecorView();

        g_2 shape = background;
        if (shape != null) {
            shape.l(X_2.d_2.i(view));
        }

        // The background is inset by the same Rect that the touch listener receives, so both agree
        // on where the content area starts.
        w.setBackgroundDrawable(new InsetDrawable(shape,
                insets.left,
                insets.top,
                insets.right,
                insets.bottom));

        view.setOnTouchListener(new OutsideTouchListener(dialog, insets));

        return dialog;
    }

    public final void setMessageRes(int i) {
        AlertController.b_2 bVar = this.a;
        bVar.f = bVar.a.getText(i);
    }

    public final void setCancelAction(DialogInterface.OnClickListener onClickListener) {
        AlertController.b_2 bVar = this.a;
        // The button label comes from a fixed string resource, so callers supply only the click
        // listener.
        bVar.g = bVar.a.getText(2131952762);
        bVar.h = onClickListener;
    }

    public final void setTitleRes(int i) {
        AlertController.b_2 bVar = this.a;
        bVar.d = bVar.a.getText(i);
    }
}
