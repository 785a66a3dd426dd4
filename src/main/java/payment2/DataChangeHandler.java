package payment2;

import callbacks.DataChangeListener;

import data.DataObservable;

import util.Arithmetic;

public final class DataChangeHandler implements DataObservable.DataListener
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
        int index = ProvisioningState.stateIndex;
        ProvisioningState.tempState = (index + 83) % 0x80;

        // Forward the change to the session's listener, if one is set
        DataChangeListener listener = s.listener;
        if (listener != null)
        {
            ProvisioningState.tempState = Arithmetic.subtractMod(index & ~0x43 | ~index & 0x43, ~-(-((index & 0x43) << 1)), 1, 128);
            listener.onDataChanged();

            {
                int temp = ProvisioningState.stateIndex;
                int inner = temp & 0x33;
                ProvisioningState.tempState = (inner + (temp ^ 0x33 | inner)) % 0x80;
            }
        }

        ProvisioningState.stateIndex = (ProvisioningState.tempState + 0x3F) % 0x80;

    }
}
