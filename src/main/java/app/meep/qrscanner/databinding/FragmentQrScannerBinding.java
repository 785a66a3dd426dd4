/*
 * Binds the QR scanner layout to typed fields for the ZXing scanner view, the bClose image and the
 * paymentMethodHost frame. inflate creates the tree from R.layout.fragment_qr_scanner and hands it
 * to bind. bind finds the three views by id in order and throws, naming the first one missing, so
 * a returned binding never holds null.
 */
package app.meep.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Holds direct references to the views of fragment_qr_scanner.
 */
public final class FragmentQrScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the ZXing library's ZXingScannerView; bind throws ClassCastException if the layout's
   * scanner view is of another class.
   */
  @NonNull
  public final ZXingScannerView scanner;

  @NonNull
  public final ImageView bClose;

  @NonNull
  public final FrameLayout paymentMethodHost;

  public FragmentQrScannerBinding(@NonNull ConstraintLayout rootView, @NonNull ZXingScannerView scanner, @NonNull ImageView bClose, @NonNull FrameLayout paymentMethodHost) {
    this.rootView = rootView;
    this.scanner = scanner;
    this.bClose = bClose;
    this.paymentMethodHost = paymentMethodHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params. Attaching happens only through the addView below, which
   * requires parent to be non-null.
   */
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
    // Each step sets id before its search, so a break leaves id naming the missing view.
    missingId: {
      id = R.id.scanner;
      ZXingScannerView scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.bClose;
      ImageView bClose = ViewBindings.findChildViewById(rootView, id);
      if (bClose == null) {
        break missingId;
      }

      id = R.id.paymentMethodHost;
      FrameLayout paymentMethodHost = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodHost == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast.
      return new FragmentQrScannerBinding((ConstraintLayout) rootView, scanner, bClose, paymentMethodHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException naming the id; for example, a missing bClose
    // gives a message ending in id/bClose.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
