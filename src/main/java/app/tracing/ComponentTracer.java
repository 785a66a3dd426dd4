/*
 * Rebuilds each component from a Firebase ComponentRegistrar, in registrar order. A component with
 * a non-null name gets a TracingComponent, which runs the original component's f.b call inside an
 * android.os.Trace section named after it; other components pass through unchanged.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ComponentTracer {
    public final List<rh.b_2<?>> wrapComponents(ComponentRegistrar r) {
        ArrayList out = new ArrayList();

        for (rh.b_2<?> comp : r.getComponents()) {
            String traceName = comp.a;
            if (traceName != null) {
                TracingComponent tracing = new TracingComponent(traceName, comp);
                int depsSize = comp.e;
                Set deps = comp.g;

                // Every other constructor argument is copied from the original, so only the sixth
                // argument differs.
                comp = new rh.b_2<>(
                        traceName,
                        comp.b,
                        comp.c,
                        comp.d,
                        depsSize,
                        tracing,
                        deps);
            }
            out.add(comp);
        }

        return out;
    }
}
