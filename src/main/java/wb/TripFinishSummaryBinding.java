package wb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of view_trip_finish_summary.
 */
public final class TripFinishSummaryBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView topIcon;

  @NonNull
  public final android.widget.ImageView headerImage;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final app.meep.customviews.date.DateAndTimeView dateAndTime;

  @NonNull
  public final android.widget.ImageView originIcon;

  @NonNull
  public final android.widget.TextView originAddress;

  @NonNull
  public final android.widget.ImageView destinationIcon;

  @NonNull
  public final android.widget.TextView destinationAddress;

  @NonNull
  public final android.view.View separator1;

  @NonNull
  public final android.view.View tripDuration;

  @NonNull
  public final android.widget.ImageView tripDurationIcon;

  @NonNull
  public final android.widget.TextView tripDurationValue;

  @NonNull
  public final android.view.View tripDistance;

  @NonNull
  public final android.widget.ImageView tripDistanceIcon;

  @NonNull
  public final android.widget.TextView tripDistanceValue;

  @NonNull
  public final android.view.View tripCo2;

  @NonNull
  public final android.widget.ImageView tripCo2Icon;

  @NonNull
  public final android.widget.TextView tripCo2Value;

  @NonNull
  public final android.view.View separator2;

  @NonNull
  public final android.view.View tripPaymentMethod;

  @NonNull
  public final android.widget.ImageView tripPaymentMethodIcon;

  @NonNull
  public final android.widget.ImageView tripPaymentMethodCardIcon;

  @NonNull
  public final android.widget.TextView tripPaymentMethodValue;

  @NonNull
  public final android.view.View separator3;

  @NonNull
  public final android.view.View tripAmount;

  @NonNull
  public final android.widget.ImageView tripAmountIcon;

  @NonNull
  public final android.widget.TextView totalAmountLabel;

  @NonNull
  public final android.widget.TextView totalAmountValue;

  @NonNull
  public final android.widget.TextView discountLabel;

  @NonNull
  public final android.widget.Button okButton;

  public TripFinishSummaryBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView topIcon, @NonNull android.widget.ImageView headerImage, @NonNull android.widget.TextView title, @NonNull app.meep.customviews.date.DateAndTimeView dateAndTime, @NonNull android.widget.ImageView originIcon, @NonNull android.widget.TextView originAddress, @NonNull android.widget.ImageView destinationIcon, @NonNull android.widget.TextView destinationAddress, @NonNull android.view.View separator1, @NonNull android.view.View tripDuration, @NonNull android.widget.ImageView tripDurationIcon, @NonNull android.widget.TextView tripDurationValue, @NonNull android.view.View tripDistance, @NonNull android.widget.ImageView tripDistanceIcon, @NonNull android.widget.TextView tripDistanceValue, @NonNull android.view.View tripCo2, @NonNull android.widget.ImageView tripCo2Icon, @NonNull android.widget.TextView tripCo2Value, @NonNull android.view.View separator2, @NonNull android.view.View tripPaymentMethod, @NonNull android.widget.ImageView tripPaymentMethodIcon, @NonNull android.widget.ImageView tripPaymentMethodCardIcon, @NonNull android.widget.TextView tripPaymentMethodValue, @NonNull android.view.View separator3, @NonNull android.view.View tripAmount, @NonNull android.widget.ImageView tripAmountIcon, @NonNull android.widget.TextView totalAmountLabel, @NonNull android.widget.TextView totalAmountValue, @NonNull android.widget.TextView discountLabel, @NonNull android.widget.Button okButton) {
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
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripFinishSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripFinishSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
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
      id = R.id.topIcon;
      android.widget.ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.header_image;
      android.widget.ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.dateAndTime;
      app.meep.customviews.date.DateAndTimeView dateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTime == null) {
        break missingId;
      }

      id = R.id.origin_icon;
      android.widget.ImageView originIcon = ViewBindings.findChildViewById(rootView, id);
      if (originIcon == null) {
        break missingId;
      }

      id = R.id.origin_address;
      android.widget.TextView originAddress = ViewBindings.findChildViewById(rootView, id);
      if (originAddress == null) {
        break missingId;
      }

      id = R.id.destination_icon;
      android.widget.ImageView destinationIcon = ViewBindings.findChildViewById(rootView, id);
      if (destinationIcon == null) {
        break missingId;
      }

      id = R.id.destination_address;
      android.widget.TextView destinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (destinationAddress == null) {
        break missingId;
      }

      id = R.id.separator1;
      android.view.View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.trip_duration;
      android.view.View tripDuration = ViewBindings.findChildViewById(rootView, id);
      if (tripDuration == null) {
        break missingId;
      }

      id = R.id.trip_duration_icon;
      android.widget.ImageView tripDurationIcon = ViewBindings.findChildViewById(rootView, id);
      if (tripDurationIcon == null) {
        break missingId;
      }

      id = R.id.trip_duration_value;
      android.widget.TextView tripDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tripDurationValue == null) {
        break missingId;
      }

      id = R.id.trip_distance;
      android.view.View tripDistance = ViewBindings.findChildViewById(rootView, id);
      if (tripDistance == null) {
        break missingId;
      }

      id = R.id.trip_distance_icon;
      android.widget.ImageView tripDistanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (tripDistanceIcon == null) {
        break missingId;
      }

      id = R.id.trip_distance_value;
      android.widget.TextView tripDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tripDistanceValue == null) {
        break missingId;
      }

      id = R.id.trip_co2;
      android.view.View tripCo2 = ViewBindings.findChildViewById(rootView, id);
      if (tripCo2 == null) {
        break missingId;
      }

      id = R.id.trip_co2_icon;
      android.widget.ImageView tripCo2Icon = ViewBindings.findChildViewById(rootView, id);
      if (tripCo2Icon == null) {
        break missingId;
      }

      id = R.id.trip_co2_value;
      android.widget.TextView tripCo2Value = ViewBindings.findChildViewById(rootView, id);
      if (tripCo2Value == null) {
        break missingId;
      }

      id = R.id.separator2;
      android.view.View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.trip_payment_method;
      android.view.View tripPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tripPaymentMethod == null) {
        break missingId;
      }

      id = R.id.trip_payment_method_icon;
      android.widget.ImageView tripPaymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (tripPaymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.trip_payment_method_card_icon;
      android.widget.ImageView tripPaymentMethodCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (tripPaymentMethodCardIcon == null) {
        break missingId;
      }

      id = R.id.trip_payment_method_value;
      android.widget.TextView tripPaymentMethodValue = ViewBindings.findChildViewById(rootView, id);
      if (tripPaymentMethodValue == null) {
        break missingId;
      }

      id = R.id.separator3;
      android.view.View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.trip_amount;
      android.view.View tripAmount = ViewBindings.findChildViewById(rootView, id);
      if (tripAmount == null) {
        break missingId;
      }

      id = R.id.trip_amount_icon;
      android.widget.ImageView tripAmountIcon = ViewBindings.findChildViewById(rootView, id);
      if (tripAmountIcon == null) {
        break missingId;
      }

      id = R.id.totalAmountLabel;
      android.widget.TextView totalAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountLabel == null) {
        break missingId;
      }

      id = R.id.totalAmountValue;
      android.widget.TextView totalAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountValue == null) {
        break missingId;
      }

      id = R.id.discountLabel;
      android.widget.TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.ok_button;
      android.widget.Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      return new TripFinishSummaryBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, topIcon, headerImage, title, dateAndTime, originIcon, originAddress, destinationIcon, destinationAddress, separator1, tripDuration, tripDurationIcon, tripDurationValue, tripDistance, tripDistanceIcon, tripDistanceValue, tripCo2, tripCo2Icon, tripCo2Value, separator2, tripPaymentMethod, tripPaymentMethodIcon, tripPaymentMethodCardIcon, tripPaymentMethodValue, separator3, tripAmount, tripAmountIcon, totalAmountLabel, totalAmountValue, discountLabel, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
