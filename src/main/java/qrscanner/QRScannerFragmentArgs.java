/*
 * Carries the QR scanner's one optional argument, a reserve token string, in a key-to-value map;
 * it enters from a Bundle through fromBundle or from Builder.build, and toBundle writes it back
 * under the same key.
 */
package qrscanner;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the QR scanner destination of qr_navigation, written as the navigation safe-args code it stands for.
 */
public class QRScannerFragmentArgs implements NavArgs {
  private final HashMap<String, Object> arguments = new HashMap<>();

  private QRScannerFragmentArgs() {
  }

  @NonNull
  public static QRScannerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    QRScannerFragmentArgs __result = new QRScannerFragmentArgs();
    bundle.setClassLoader(QRScannerFragmentArgs.class.getClassLoader());
    // A missing key still stores null, so the getter answers null instead of failing, just as for
    // a key present with a null value.
    if (bundle.containsKey("planifiedTripCompanyZoneLegReserveToken")) {
      __result.arguments.put("planifiedTripCompanyZoneLegReserveToken", bundle.getString("planifiedTripCompanyZoneLegReserveToken"));
    } else {
      __result.arguments.put("planifiedTripCompanyZoneLegReserveToken", null);
    }
    return __result;
  }

  @Nullable
  public String getPlanifiedTripCompanyZoneLegReserveToken() {
    return (String) arguments.get("planifiedTripCompanyZoneLegReserveToken");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An absent token is written as a null string, which fromBundle reads back as null.
    __result.putString("planifiedTripCompanyZoneLegReserveToken", getPlanifiedTripCompanyZoneLegReserveToken());
    return __result;
  }

  public static final class Builder {
    private final HashMap<String, Object> arguments = new HashMap<>();

    public Builder() {
      // Seeding null gives built args the same key set as fromBundle.
      arguments.put("planifiedTripCompanyZoneLegReserveToken", null);
    }

    @NonNull
    public Builder setPlanifiedTripCompanyZoneLegReserveToken(@Nullable String planifiedTripCompanyZoneLegReserveToken) {
      arguments.put("planifiedTripCompanyZoneLegReserveToken", planifiedTripCompanyZoneLegReserveToken);
      return this;
    }

    @NonNull
    public QRScannerFragmentArgs build() {
      QRScannerFragmentArgs result = new QRScannerFragmentArgs();
      // Copies the entries, so later setter calls on this Builder leave built args unchanged.
      result.arguments.putAll(arguments);
      return result;
    }
  }
}
