package app.meep.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of fragment_qr_scanner.
 */
public final class FragmentQrScannerBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final me.dm7.barcodescanner.zxing.ZXingScannerView scanner;

  @NonNull
  public final android.widget.ImageView bClose;

  @NonNull
  public final android.widget.FrameLayout paymentMethodHost;

  public FragmentQrScannerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull me.dm7.barcodescanner.zxing.ZXingScannerView scanner, @NonNull android.widget.ImageView bClose, @NonNull android.widget.FrameLayout paymentMethodHost) {
    this.rootView = rootView;
    this.scanner = scanner;
    this.bClose = bClose;
    this.paymentMethodHost = paymentMethodHost;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrScannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scanner;
      me.dm7.barcodescanner.zxing.ZXingScannerView scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.bClose;
      android.widget.ImageView bClose = ViewBindings.findChildViewById(rootView, id);
      if (bClose == null) {
        break missingId;
      }

      id = R.id.paymentMethodHost;
      android.widget.FrameLayout paymentMethodHost = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodHost == null) {
        break missingId;
      }

      return new FragmentQrScannerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, scanner, bClose, paymentMethodHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
