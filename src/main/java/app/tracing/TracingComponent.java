package app.tracing;

import android.os.Trace;

import rh.e_2;
import rh.x_2;

// Wraps a component factory so that each instantiation is traced under the component's name.
public final class TracingComponent implements e_2 {
    public final String traceName;
    public final rh.b_2 component;

    public TracingComponent(String traceName, rh.b_2 component) {
        this.traceName = traceName;
        this.component = component;
    }

    @Override
    public final Object b(x_2 container) {
        String name = this.traceName;

        // endSection runs in finally, so the section closes even when the wrapped factory throws.
        try {
            Trace.beginSection(name);
            return this.component.f.b(container);
        } finally {
            Trace.endSection();
        }
    }
}
