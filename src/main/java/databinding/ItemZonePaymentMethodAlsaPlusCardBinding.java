/*
 * Wraps the FrameLayout-rooted layout that this class binds, exposing the root as rootView.
 * Instances come from inflate for new views or from bind for existing ones, both through
 * DataBindingUtil's default component. The binding hooks are all empty, so the layout's views are
 * never written to by this class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.meep.R;

/**
 * Holds direct references to the views of item_zone_payment_method_alsa_plus_card.
 */
public class ItemZonePaymentMethodAlsaPlusCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemZonePaymentMethodAlsaPlusCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observed local fields are passed, so onFieldChange has nothing it could be asked about.
    super(bindingComponent, root, 0);
    // Throws ClassCastException if the layout's root is not a FrameLayout.
    this.rootView = (FrameLayout) root;
    // Tags the root with this binding, allowing the binding to be found again from the view.
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Refuses any variable id by returning false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @NonNull
  public static ItemZonePaymentMethodAlsaPlusCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZonePaymentMethodAlsaPlusCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.item_zone_payment_method_alsa_plus_card, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemZonePaymentMethodAlsaPlusCardBinding bind(@NonNull View view) {
    // The cast throws if the binding produced for this view and layout id is a different class.
    return (ItemZonePaymentMethodAlsaPlusCardBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_zone_payment_method_alsa_plus_card);
  }
}
