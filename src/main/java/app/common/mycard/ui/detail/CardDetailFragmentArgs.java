/*
 * Holds the two required string arguments, title and paymentMethodToken. fromBundle reads and
 * checks them from a Bundle, toBundle writes them back, and Builder creates a new set or copies an
 * existing one. Each of these keeps the values in a map keyed by argument name. equals and
 * hashCode go by the values, so two instances with the same strings are equal.
 */
package app.common.mycard.ui.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CardDetailFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; the getters cast each value to String, which holds
   * because only Strings are put into it.
   */
  private final HashMap arguments = new HashMap();

  private CardDetailFragmentArgs() {
  }

  /**
   * Copies the map, so changes to a Builder after build() do not reach the built instance.
   */
  private CardDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static CardDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CardDetailFragmentArgs __result = new CardDetailFragmentArgs();
    // The class loader is set before any value is read from the Bundle.
    bundle.setClassLoader(CardDetailFragmentArgs.class.getClassLoader());
    // title is checked before paymentMethodToken, so a Bundle lacking both reports only title. An
    // absent key and a null value both throw IllegalArgumentException, so a returned instance
    // always holds two non-null strings.
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("paymentMethodToken")) {
      String paymentMethodToken;
      paymentMethodToken = bundle.getString("paymentMethodToken");
      if (paymentMethodToken == null) {
        throw new IllegalArgumentException("Argument \"paymentMethodToken\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("paymentMethodToken", paymentMethodToken);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentMethodToken\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CardDetailFragmentArgs that = (CardDetailFragmentArgs) object;
    // Each argument is compared first by presence and then by value, with null on both sides
    // counting as equal.
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("paymentMethodToken") != that.arguments.containsKey("paymentMethodToken")) {
      return false;
    }
    if (getPaymentMethodToken() != null ? !getPaymentMethodToken().equals(that.getPaymentMethodToken()) : that.getPaymentMethodToken() != null) {
      return false;
    }
    return true;
  }

  @NonNull
  /**
   * Gets the value of the "paymentMethodToken" argument. This value will always have been set.
   */
  public String getPaymentMethodToken() {
    return (String) arguments.get("paymentMethodToken");
  }

  @NonNull
  /**
   * Gets the value of the "title" argument. This value will always have been set.
   */
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With title hash hT and token hash hP, the result is 31*(31*1+hT)+hP, that is 961+31*hT+hP in
    // int arithmetic, which wraps on overflow.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getPaymentMethodToken() != null ? getPaymentMethodToken().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys present in the map are written; every instance from fromBundle or Builder holds
    // both keys, so fromBundle on this output succeeds.
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    if (arguments.containsKey("paymentMethodToken")) {
      String paymentMethodToken = (String) arguments.get("paymentMethodToken");
      __result.putString("paymentMethodToken", paymentMethodToken);
    }
    return __result;
  }

  @Override
  @NonNull
  public String toString() {
    return "CardDetailFragmentArgs{"
        + "title=" + getTitle()
        + ", paymentMethodToken=" + getPaymentMethodToken()
        + "}";
  }

  /**
   * Both constructors leave both keys set, and the setters only replace values, so build() never
   * yields a missing argument.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the map of an existing instance, so it can be changed and rebuilt without touching
     * the original.
     */
    public Builder(CardDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Each value is null-checked before its put; a null paymentMethodToken throws after title was
     * stored, but the partly filled Builder is never returned.
     */
    public Builder(@NonNull String title, @NonNull String paymentMethodToken) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (paymentMethodToken == null) {
        throw new IllegalArgumentException("Argument \"paymentMethodToken\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentMethodToken", paymentMethodToken);
    }

    @NonNull
    public CardDetailFragmentArgs build() {
      CardDetailFragmentArgs result = new CardDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    /**
     * Gets the value of the "paymentMethodToken" argument. This value will always have been set.
     */
    public String getPaymentMethodToken() {
      return (String) arguments.get("paymentMethodToken");
    }

    @NonNull
    /**
     * Gets the value of the "title" argument. This value will always have been set.
     */
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @NonNull
    public Builder setPaymentMethodToken(@NonNull String paymentMethodToken) {
      if (paymentMethodToken == null) {
        throw new IllegalArgumentException("Argument \"paymentMethodToken\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentMethodToken", paymentMethodToken);
      return this;
    }

    @NonNull
    public Builder setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }
  }
}
