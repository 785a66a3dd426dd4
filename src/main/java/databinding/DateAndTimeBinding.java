/*
 * A view binding for view_date_and_time: a LinearLayout with a date text, a separator and an hour
 * text. inflate inflates the view detached, attaches it to the parent only when asked, and passes
 * it to bind. bind looks up the three children in order and throws on the first one that is
 * missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of view_date_and_time.
 */
public final class DateAndTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView textViewHour;

  public DateAndTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewDate, @NonNull View separator, @NonNull TextView textViewHour) {
    this.rootView = rootView;
    this.textViewDate = textViewDate;
    this.separator = separator;
    this.textViewHour = textViewHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateAndTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateAndTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_date_and_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateAndTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id set to the view that was missing.
    missingId: {
      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      // separator is held as a plain View, so any view type with that id satisfies the lookup.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textViewHour;
      TextView textViewHour = ViewBindings.findChildViewById(rootView, id);
      if (textViewHour == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new DateAndTimeBinding((LinearLayout) rootView, textViewDate, separator, textViewHour);
    }
    // Builds the message from the full resource name, such as app.meep:id/textViewHour when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
