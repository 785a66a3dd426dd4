/*
 * Supplies, on each get, the result of zze() on the current G5_2.p value cast to F5_2.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.F5_2;
import com.google.android.gms.internal.measurement.G5_2;

public final class SecondaryFlagSupplier implements Supplier {
    @Override
    public final Object get() {
        return ((F5_2) G5_2.p.get()).zze();
    }
}
