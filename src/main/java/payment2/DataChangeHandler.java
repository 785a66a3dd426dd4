/*
 * Relays a data-changed notification to whatever listener the ProvisioningState session holds at
 * call time, and only steps the static tick and counter when none is set.
 */
package payment2;

import app.sync.callbacks.DataChangedListener;


import util.Arithmetic;

public final class DataChangeHandler implements DataChangedListener
{

    public final ProvisioningState session;

    public DataChangeHandler(ProvisioningState session)
    {
        this.session = session;
    }

    @Override
    public final void onDataChanged()
    {

        ProvisioningState s = session;
        int index = ProvisioningState.counter;
        ProvisioningState.tick = (index + 83) % 0x80;

        // Forward the change to the session's listener, if one is set
        DataChangedListener listener = s.listener;
        // The field is read once, so the null check and the call use the same reference.
        if (listener != null)
        {
            ProvisioningState.tick = Arithmetic.subtractMod(index & ~0x43 | ~index & 0x43, ~-(-((index & 0x43) << 1)), 1, 128);
            listener.onDataChanged();

            {
                int temp = ProvisioningState.counter;
                int inner = temp & 0x33;
                ProvisioningState.tick = (inner + (temp ^ 0x33 | inner)) % 0x80;
            }
        }

        // Runs on both paths, leaving counter at tick + 0x3F modulo 128.
        ProvisioningState.counter = (ProvisioningState.tick + 0x3F) % 0x80;

    }
}
