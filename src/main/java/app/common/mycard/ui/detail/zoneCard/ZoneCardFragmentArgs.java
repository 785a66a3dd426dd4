/*
 * Carries two navigation arguments, a zone card view and a payment method token string, between a
 * Bundle and typed getters. fromBundle reads both keys and checks them, throwing when either is
 * missing or null, and toBundle writes back whichever keys the map holds under the same names.
 * Builder fills a map of its own, and build passes that map to the private constructor, which
 * copies it. Every method reaches the values through a raw HashMap keyed by the argument name
 * strings, so those strings must match in every method.
 */
package app.common.mycard.ui.detail.zoneCard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.meep.common.models.cards.PaymentMethodView;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ZoneCardFragmentArgs implements NavArgs {
  /**
   * A key is present only once a value has been put for it; equals and toBundle test key presence
   * separately from the value.
   */
  private final HashMap arguments = new HashMap();

  private ZoneCardFragmentArgs() {
  }

  private ZoneCardFragmentArgs(@NonNull HashMap argumentsMap) {
    // putAll copies the entries, so the builder's map and this one stay separate maps while
    // sharing the same value references.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ZoneCardFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ZoneCardFragmentArgs __result = new ZoneCardFragmentArgs();
    // The class loader is set before reading so that a Parcelable or Serializable zone card can be
    // rebuilt with this app's classes.
    bundle.setClassLoader(ZoneCardFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("zoneCard")) {
      // The check is against the declared class, not the instance, so it gives the same outcome on
      // every call.
      if (!Parcelable.class.isAssignableFrom(PaymentMethodView.ZoneCardView.class) && !Serializable.class.isAssignableFrom(PaymentMethodView.ZoneCardView.class)) {
        throw new UnsupportedOperationException(PaymentMethodView.ZoneCardView.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      PaymentMethodView.ZoneCardView zoneCard;
      // bundle.get returns a value stored either with putParcelable or with putSerializable; a
      // value of any other type fails this cast with a ClassCastException.
      zoneCard = (PaymentMethodView.ZoneCardView) bundle.get("zoneCard");
      if (zoneCard == null) {
        throw new IllegalArgumentException("Argument \"zoneCard\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("zoneCard", zoneCard);
    } else {
      // Both arguments are required, so a Bundle missing either key throws rather than yielding an
      // instance whose getter returns null.
      throw new IllegalArgumentException("Required argument \"zoneCard\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("zonePaymentMethodToken")) {
      String zonePaymentMethodToken;
      // getString returns null both for an explicit null and for a value of another type under
      // this key, and both cases throw below.
      zonePaymentMethodToken = bundle.getString("zonePaymentMethodToken");
      if (zonePaymentMethodToken == null) {
        throw new IllegalArgumentException("Argument \"zonePaymentMethodToken\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("zonePaymentMethodToken", zonePaymentMethodToken);
    } else {
      throw new IllegalArgumentException("Required argument \"zonePaymentMethodToken\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public PaymentMethodView.ZoneCardView getZoneCard() {
    // Although marked nullable, this is never null on an instance built by fromBundle or by a
    // Builder made with the two-argument constructor.
    return (PaymentMethodView.ZoneCardView) arguments.get("zoneCard");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getZonePaymentMethodToken() {
    return (String) arguments.get("zonePaymentMethodToken");
  }

  @SuppressWarnings("rawtypes")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ZoneCardFragmentArgs that = (ZoneCardFragmentArgs) object;
    // An instance lacking a key differs from one that holds it, even where both getters would
    // return null.
    if (arguments.containsKey("zoneCard") != that.arguments.containsKey("zoneCard")) {
      return false;
    }
    if (getZoneCard() != null ? !getZoneCard().equals(that.getZoneCard()) : that.getZoneCard() != null) {
      return false;
    }
    if (arguments.containsKey("zonePaymentMethodToken") != that.arguments.containsKey("zonePaymentMethodToken")) {
      return false;
    }
    if (getZonePaymentMethodToken() != null ? !getZonePaymentMethodToken().equals(that.getZonePaymentMethodToken()) : that.getZonePaymentMethodToken() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the values are hashed, not key presence. With both values null the result is 31 * (31 *
    // 1 + 0) + 0 = 961.
    result = 31 * result + (getZoneCard() != null ? getZoneCard().hashCode() : 0);
    result = 31 * result + (getZonePaymentMethodToken() != null ? getZonePaymentMethodToken().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "ZoneCardFragmentArgs{"
        + "zoneCard=" + getZoneCard()
        + ", zonePaymentMethodToken=" + getZonePaymentMethodToken()
        + "}";
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("zoneCard")) {
      PaymentMethodView.ZoneCardView zoneCard = (PaymentMethodView.ZoneCardView) arguments.get("zoneCard");
      // Parcelable is tried before Serializable, and a null value always goes through
      // putParcelable, because Parcelable.class.cast(null) returns null.
      if (Parcelable.class.isAssignableFrom(PaymentMethodView.ZoneCardView.class) || zoneCard == null) {
        __result.putParcelable("zoneCard", Parcelable.class.cast(zoneCard));
      } else if (Serializable.class.isAssignableFrom(PaymentMethodView.ZoneCardView.class)) {
        __result.putSerializable("zoneCard", Serializable.class.cast(zoneCard));
      } else {
        throw new UnsupportedOperationException(PaymentMethodView.ZoneCardView.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Keys absent from the map are left out of the Bundle, so calling fromBundle on the result
    // would throw for them.
    if (arguments.containsKey("zonePaymentMethodToken")) {
      String zonePaymentMethodToken = (String) arguments.get("zonePaymentMethodToken");
      __result.putString("zonePaymentMethodToken", zonePaymentMethodToken);
    }
    return __result;
  }

  /**
   * The copy constructor takes every entry of an existing instance; the two-argument constructor
   * requires both values.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ZoneCardFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull PaymentMethodView.ZoneCardView zoneCard,
        @NonNull String zonePaymentMethodToken) {
      if (zoneCard == null) {
        throw new IllegalArgumentException("Argument \"zoneCard\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("zoneCard", zoneCard);
      if (zonePaymentMethodToken == null) {
        throw new IllegalArgumentException("Argument \"zonePaymentMethodToken\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("zonePaymentMethodToken", zonePaymentMethodToken);
    }

    @NonNull
    public ZoneCardFragmentArgs build() {
      // Because the constructor copies the map, a setter called after build changes only the
      // instances built later.
      ZoneCardFragmentArgs result = new ZoneCardFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setZoneCard(@NonNull PaymentMethodView.ZoneCardView zoneCard) {
      // The setters reject null in the same way as the constructor, so a built instance never
      // holds null under a key it has.
      if (zoneCard == null) {
        throw new IllegalArgumentException("Argument \"zoneCard\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("zoneCard", zoneCard);
      return this;
    }

    @NonNull
    public Builder setZonePaymentMethodToken(@NonNull String zonePaymentMethodToken) {
      if (zonePaymentMethodToken == null) {
        throw new IllegalArgumentException("Argument \"zonePaymentMethodToken\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("zonePaymentMethodToken", zonePaymentMethodToken);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PaymentMethodView.ZoneCardView getZoneCard() {
      // Reads the builder's own map, so it reflects setter calls made since the builder was
      // created.
      return (PaymentMethodView.ZoneCardView) arguments.get("zoneCard");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getZonePaymentMethodToken() {
      return (String) arguments.get("zonePaymentMethodToken");
    }
  }
}
