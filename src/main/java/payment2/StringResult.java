/*
 * Holds a string and returns it from get after stepping ProvisioningState's tick and counter;
 * TaskCompleteHandler wraps successful task results in it.
 */
package payment2;

import payment.wallet.ValueSupplier;

public final class StringResult implements ValueSupplier
{
    public final String value;

    public StringResult(String value)
    {
        this.value = value;
    }

    @Override
    public final Object get()
    {

        {
            int index = ProvisioningState.counter;
            // The sum equals counter + 0x49, so counter 0 gives tick 73.
            int sum = (index ^ 0x49) + ((index & 0x49) << 1);
            int next = sum % 128;
            ProvisioningState.tick = next;
            if (sum % 2 != 0)
            {
                throw null;
            }
            int x = ((next | 0x40) << 1) - (next ^ 0x40);
            ProvisioningState.counter = (~x + (x << 1)) % 128;
        }


        return value;
    }
}
