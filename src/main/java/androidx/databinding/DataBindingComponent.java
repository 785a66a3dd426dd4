package androidx.databinding;

/**
 * The binding component that data binding hands to every binding; the layouts here use no instance
 * binding adapters, so it declares none.
 */
public interface DataBindingComponent {
}
