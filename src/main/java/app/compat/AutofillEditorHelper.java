/*
 * Static one-line wrappers around framework calls that create an EditorBoundsInfo builder or ask
 * AutofillManager to show its dialog.
 */
package app.compat;

import android.view.autofill.AutofillManager;
import android.view.inputmethod.EditorBoundsInfo;

import android.view.View;

public final class AutofillEditorHelper {
    public static EditorBoundsInfo.Builder createEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    /**
     * The field value is passed through unchanged as the view's virtual child id.
     */
    public static void showAutofillDialog(AutofillManager autofillManager, View view, int field) {
        autofillManager.showAutofillDialog(view, field);
    }
}
