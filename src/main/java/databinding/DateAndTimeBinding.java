package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView textViewDate;

  @NonNull
  public final android.view.View separator;

  @NonNull
  public final android.widget.TextView textViewHour;

  public DateAndTimeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView textViewDate, @NonNull android.view.View separator, @NonNull android.widget.TextView textViewHour) {
    this.rootView = rootView;
    this.textViewDate = textViewDate;
    this.separator = separator;
    this.textViewHour = textViewHour;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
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
    missingId: {
      id = R.id.textViewDate;
      android.widget.TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.separator;
      android.view.View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textViewHour;
      android.widget.TextView textViewHour = ViewBindings.findChildViewById(rootView, id);
      if (textViewHour == null) {
        break missingId;
      }

      return new DateAndTimeBinding((android.widget.LinearLayout) rootView, textViewDate, separator, textViewHour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
