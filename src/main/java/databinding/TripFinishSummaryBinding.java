/*
 * Binds view_trip_finish_summary, a ConstraintLayout showing a finished trip. It holds a header
 * icon, image and title, a date-and-time view, origin and destination rows, and duration, distance
 * and CO2 rows. Below those come a payment-method row, an amount row with total and discount
 * labels, and an OK button. inflate builds the tree and hands it to bind. bind looks up all thirty
 * children in a fixed top-to-bottom order, then passes them positionally to the constructor. The
 * first id not found stops the sequence and is reported in a NullPointerException, so no partly
 * filled binding is ever returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;
import app.meep.customviews.date.DateAndTimeView;

/**
 * Holds direct references to the views of view_trip_finish_summary.
 */
public final class TripFinishSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Header part: topIcon, headerImage and title are matched by ids topIcon, header_image and
   * title; snake_case ids map to camelCase fields.
   */
  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView title;

  /**
   * A DateAndTimeView; a view of another class under this id fails with ClassCastException during
   * lookup.
   */
  @NonNull
  public final DateAndTimeView dateAndTime;

  @NonNull
  public final ImageView originIcon;

  @NonNull
  public final TextView originAddress;

  @NonNull
  public final ImageView destinationIcon;

  @NonNull
  public final TextView destinationAddress;

  /**
   * separator1, separator2 and separator3 split the addresses, the trip figures, the payment row
   * and the amount row; only their View type is checked.
   */
  @NonNull
  public final View separator1;

  /**
   * tripDuration, tripDistance, tripCo2, tripPaymentMethod and tripAmount are typed as plain View,
   * so any view class under those ids matches. Each row's icon and value are held separately, so
   * callers set text on the value fields, not on these containers.
   */
  @NonNull
  public final View tripDuration;

  @NonNull
  public final ImageView tripDurationIcon;

  @NonNull
  public final TextView tripDurationValue;

  @NonNull
  public final View tripDistance;

  @NonNull
  public final ImageView tripDistanceIcon;

  @NonNull
  public final TextView tripDistanceValue;

  @NonNull
  public final View tripCo2;

  @NonNull
  public final ImageView tripCo2Icon;

  @NonNull
  public final TextView tripCo2Value;

  @NonNull
  public final View separator2;

  @NonNull
  public final View tripPaymentMethod;

  @NonNull
  public final ImageView tripPaymentMethodIcon;

  /**
   * The payment row has two images, one general icon and one card icon, each matched by its own
   * id.
   */
  @NonNull
  public final ImageView tripPaymentMethodCardIcon;

  @NonNull
  public final TextView tripPaymentMethodValue;

  @NonNull
  public final View separator3;

  @NonNull
  public final View tripAmount;

  @NonNull
  public final ImageView tripAmountIcon;

  /**
   * The amount row splits into a total label, a total value and a discount label, each a separate
   * TextView to set independently.
   */
  @NonNull
  public final TextView totalAmountLabel;

  @NonNull
  public final TextView totalAmountValue;

  @NonNull
  public final TextView discountLabel;

  /**
   * Typed as Button, so a subclass of Button under ok_button also matches.
   */
  @NonNull
  public final Button okButton;

  /**
   * All thirty-one arguments are positional and many share a type, so swapping two of them still
   * compiles but wires the wrong views. Keep the order in line with bind's call.
   */
  public TripFinishSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView topIcon, @NonNull ImageView headerImage, @NonNull TextView title, @NonNull DateAndTimeView dateAndTime, @NonNull ImageView originIcon, @NonNull TextView originAddress, @NonNull ImageView destinationIcon, @NonNull TextView destinationAddress, @NonNull View separator1, @NonNull View tripDuration, @NonNull ImageView tripDurationIcon, @NonNull TextView tripDurationValue, @NonNull View tripDistance, @NonNull ImageView tripDistanceIcon, @NonNull TextView tripDistanceValue, @NonNull View tripCo2, @NonNull ImageView tripCo2Icon, @NonNull TextView tripCo2Value, @NonNull View separator2, @NonNull View tripPaymentMethod, @NonNull ImageView tripPaymentMethodIcon, @NonNull ImageView tripPaymentMethodCardIcon, @NonNull TextView tripPaymentMethodValue, @NonNull View separator3, @NonNull View tripAmount, @NonNull ImageView tripAmountIcon, @NonNull TextView totalAmountLabel, @NonNull TextView totalAmountValue, @NonNull TextView discountLabel, @NonNull Button okButton) {
    this.rootView = rootView;
    this.topIcon = topIcon;
    this.headerImage = headerImage;
    this.title = title;
    this.dateAndTime = dateAndTime;
    this.originIcon = originIcon;
    this.originAddress = originAddress;
    this.destinationIcon = destinationIcon;
    this.destinationAddress = destinationAddress;
    this.separator1 = separator1;
    this.tripDuration = tripDuration;
    this.tripDurationIcon = tripDurationIcon;
    this.tripDurationValue = tripDurationValue;
    this.tripDistance = tripDistance;
    this.tripDistanceIcon = tripDistanceIcon;
    this.tripDistanceValue = tripDistanceValue;
    this.tripCo2 = tripCo2;
    this.tripCo2Icon = tripCo2Icon;
    this.tripCo2Value = tripCo2Value;
    this.separator2 = separator2;
    this.tripPaymentMethod = tripPaymentMethod;
    this.tripPaymentMethodIcon = tripPaymentMethodIcon;
    this.tripPaymentMethodCardIcon = tripPaymentMethodCardIcon;
    this.tripPaymentMethodValue = tripPaymentMethodValue;
    this.separator3 = separator3;
    this.tripAmount = tripAmount;
    this.tripAmountIcon = tripAmountIcon;
    this.totalAmountLabel = totalAmountLabel;
    this.totalAmountValue = totalAmountValue;
    this.discountLabel = discountLabel;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripFinishSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripFinishSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.view_trip_finish_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripFinishSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and each sets id first, so a layout lacking both trip_co2 and
      // ok_button reports trip_co2, the earlier one.
      id = R.id.topIcon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      // The id is header_image, not headerImage; renaming either side breaks the match at run
      // time, not at compile time.
      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.dateAndTime;
      DateAndTimeView dateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTime == null) {
        break missingId;
      }

      id = R.id.origin_icon;
      ImageView originIcon = ViewBindings.findChildViewById(rootView, id);
      if (originIcon == null) {
        break missingId;
      }

      id = R.id.origin_address;
      TextView originAddress = ViewBindings.findChildViewById(rootView, id);
      if (originAddress == null) {
        break missingId;
      }

      id = R.id.destination_icon;
      ImageView destinationIcon = ViewBindings.findChildViewById(rootView, id);
      if (destinationIcon == null) {
        break missingId;
      }

      id = R.id.destination_address;
      TextView destinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (destinationAddress == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      // Finding tripDuration does not check that tripDurationIcon or tripDurationValue sit inside
      // it; each is searched for from the root on its own.
      id = R.id.trip_duration;
      View tripDuration = ViewBindings.findChildViewById(rootView, id);
      if (tripDuration == null) {
        break missingId;
      }

      id = R.id.trip_duration_icon;
      ImageView tripDurationIcon = ViewBindings.findChildViewById(rootView, id);
      if (tripDurationIcon == null) {
        break missingId;
      }

      id = R.id.trip_duration_value;
      TextView tripDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tripDurationValue == null) {
        break missingId;
      }

      id = R.id.trip_distance;
      View tripDistance = ViewBindings.findChildViewById(rootView, id);
      if (tripDistance == null) {
        break missingId;
      }

      id = R.id.trip_distance_icon;
      ImageView tripDistanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (tripDistanceIcon == null) {
        break missingId;
      }

      id = R.id.trip_distance_value;
      TextView tripDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tripDistanceValue == null) {
        break missingId;
      }

      id = R.id.trip_co2;
      View tripCo2 = ViewBindings.findChildViewById(rootView, id);
      if (tripCo2 == null) {
        break missingId;
      }

      id = R.id.trip_co2_icon;
      ImageView tripCo2Icon = ViewBindings.findChildViewById(rootView, id);
      if (tripCo2Icon == null) {
        break missingId;
      }

      id = R.id.trip_co2_value;
      TextView tripCo2Value = ViewBindings.findChildViewById(rootView, id);
      if (tripCo2Value == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.trip_payment_method;
      View tripPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tripPaymentMethod == null) {
        break missingId;
      }

      id = R.id.trip_payment_method_icon;
      ImageView tripPaymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (tripPaymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.trip_payment_method_card_icon;
      ImageView tripPaymentMethodCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (tripPaymentMethodCardIcon == null) {
        break missingId;
      }

      id = R.id.trip_payment_method_value;
      TextView tripPaymentMethodValue = ViewBindings.findChildViewById(rootView, id);
      if (tripPaymentMethodValue == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.trip_amount;
      View tripAmount = ViewBindings.findChildViewById(rootView, id);
      if (tripAmount == null) {
        break missingId;
      }

      id = R.id.trip_amount_icon;
      ImageView tripAmountIcon = ViewBindings.findChildViewById(rootView, id);
      if (tripAmountIcon == null) {
        break missingId;
      }

      id = R.id.totalAmountLabel;
      TextView totalAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountLabel == null) {
        break missingId;
      }

      id = R.id.totalAmountValue;
      TextView totalAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountValue == null) {
        break missingId;
      }

      id = R.id.discountLabel;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor means every one of the thirty ids was found.
      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter order exactly; a same-typed argument
      // moved by one slot would put, for example, the distance value where the duration value
      // belongs.
      return new TripFinishSummaryBinding((ConstraintLayout) rootView, topIcon, headerImage, title, dateAndTime, originIcon, originAddress, destinationIcon, destinationAddress, separator1, tripDuration, tripDurationIcon, tripDurationValue, tripDistance, tripDistanceIcon, tripDistanceValue, tripCo2, tripCo2Icon, tripCo2Value, separator2, tripPaymentMethod, tripPaymentMethodIcon, tripPaymentMethodCardIcon, tripPaymentMethodValue, separator3, tripAmount, tripAmountIcon, totalAmountLabel, totalAmountValue, discountLabel, okButton);
    }
    // Resolves the failing id to its resource name so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
