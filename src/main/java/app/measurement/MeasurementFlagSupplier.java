/*
 * Supplies, on each get, the result of zze() on the current A5_2.p value cast to y5_2.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.A5_2;
import com.google.android.gms.internal.measurement.y5_2;

public final class MeasurementFlagSupplier implements Supplier {
    @Override
    public final Object get() {
        return ((y5_2) A5_2.p.get()).zze();
    }
}
