/*
 * Supplies a fresh CardRequest for the Google Pay provider on each get call. The request has its
 * provider set to GOOGLE_PAY and receives the stored request code and payload as its code and
 * title. Meanwhile the static counters in CardRequest and ProvisioningState are stepped, with the
 * update chosen by request code. CardRequest.checkState then runs before the request is returned.
 */
package payment2;

import util.Arithmetic;

import payment.wallet.ProviderType;
import payment.wallet.ValueSupplier;

public final class GooglePayRequest implements ValueSupplier
{
    public final int requestCode;
    public final String payload;

    public GooglePayRequest(int requestCode, String payload)
    {
        this.requestCode = requestCode;
        this.payload = payload;
    }

    @Override
    public final Object get()
    {
        CardRequest cardRequest = new CardRequest();

        cardRequest.setResult(ProviderType.GOOGLE_PAY);
        int code = requestCode;
        cardRequest.setCode(code);

        int index = CardRequest.stateA;
        cardRequest.title = payload;
        CardRequest.stateB = (index + 83) % 0x80;

        // Any code other than 3 takes this branch; code 3 takes the next one, since 3 differs from
        // 2.
        if (code != 0x3)
        {
            int temp = ProvisioningState.tick;
            // (a ^ b) + 2(a & b) equals a + b, so counter becomes (tick + 0x77) % 128; tick 10
            // gives 129 % 128 = 1.
            int next = ((temp ^ 0x77) + ((temp & 0x77) << 1)) % 0x80;
            ProvisioningState.counter = next;
            int x = next ^ 0x45;
            int y = (next & 0x45 | x) << 1;
            int z = -x;
            ProvisioningState.tick = ((y & z) + (z | y)) % 0x80;
        }
        else if (code != 0x2)
        {
            int temp = ProvisioningState.tick;
            int x = temp ^ 0x55;
            int y = (temp & 0x55 | x) << 1;
            int z = -x;
            ProvisioningState.counter = ((y & z) + (y | z)) % 0x80;
        }
        else if (code == 116)
        {
            int temp = ProvisioningState.tick;
            int x = temp & 0x2b;
            ProvisioningState.counter = Arithmetic.subtractMod(x, ~-(-(temp ^ 0x2b | x)), 1, 128);
        }

        // Runs only after the provider, code and title are set on the new request.
        CardRequest.checkState();

        {
            int temp = ProvisioningState.counter;
            int x = temp & 0x53;
            int y = temp ^ 0x53 | x;
            int sum = (x ^ y) + ((y & x) << 1);
            ProvisioningState.tick = sum % 0x80;
            if (sum % 2 != 0)
            {
                int trap = 33 / 0;
            }
        }

        return cardRequest;
    }
}
