/*
 * Turns a Samsung Pay Card into a SessionState when get is called. It reads the card id; then, if
 * card info is present, it looks up several strings in that Bundle with keys built by
 * AddCardCallback.decode; and after that it reads the brand and status. Between reads it steps
 * shared counters in SessionState, AddCardCallback and TpcHelper. The card's brand only selects
 * which TpcHelper counter update runs. The SessionState created at the start is the instance
 * returned.
 */
package payment2;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.card.Card;

import tpc.core.TpcHelper;

import util.Arithmetic;

import payment.wallet.SessionState;
import payment.wallet.ValueSupplier;

public final class SpayCardResult implements ValueSupplier
{
    public final Card card;

    public SpayCardResult(Card card)
    {
        this.card = card;
    }

    @Override
    public final Object get()
    {
        SessionState result = new SessionState();
        Card c = card;
        // card must be non-null, since every read below goes through c.
        c.getCardId();

        // Shared state counters are advanced between each card lookup
        {
            int index = SessionState.nextIndex;
            int x = index ^ 0x7b;
            int y = (index & 0x7b | x) << 1;
            int z = -x;
            // Since 2(a | b) − (a ^ b) is a + b, lastIndex becomes (nextIndex + 0x7b) % 128, and
            // the second step adds 0x25 the same way: nextIndex 0 gives lastIndex 123, then
            // nextIndex 160 % 128 = 32.
            int sum = ((y | z) << 1) - (y ^ z);
            int next = sum % 128;
            SessionState.lastIndex = next;
            if (sum % 2 == 0)
            {
                int trap = 60 / 0;
            }
            int p = next ^ 0x25;
            int q = (next & 0x25 | p) << 1;
            int r = -p;
            SessionState.nextIndex = ((q ^ r) + ((q & r) << 1)) % 128;
        }

        // The null check guards all five lookups; getCardInfo is called again for each one.
        if (c.getCardInfo() != null)
        {
            {
                int index = AddCardCallback.callIndex;
                AddCardCallback.seed = Arithmetic.subtractMod(index & ~5 | ~index & 5, ~-(-((index & 5) << 1)), 1, 128);
            }
            // Keys are decoded on each call; a null flags argument skips decode's flag-byte pass,
            // and a false reverse argument skips its reversal.
            c.getCardInfo().getString(AddCardCallback.decode(null, new int[]{}, true).intern());
            {
                int index = SessionState.nextIndex;
                // (index & 8) + (index | 8) equals index + 8, so the sum is index + 7.
                int sum = (index & 8) + (index | 8) - 1;
                SessionState.lastIndex = sum % 128;
                if (sum % 2 == 0)
                {
                    throw null;
                }
                index += 105;
                SessionState.lastIndex = index % 128;
                if (index % 2 == 0)
                {
                    throw null;
                }
            }
            c.getCardInfo().getString(AddCardCallback.decode("", new int[]{}, true).intern());
            {
                int index = SessionState.nextIndex;
                int sum = ((index | 0x1a) << 1) - (index ^ 0x1a) - 1;
                int next = sum % 128;
                SessionState.lastIndex = next;
                if (sum % 2 == 0)
                {
                    throw null;
                }
                SessionState.nextIndex = ((next & 0x6d) + (next | 0x6d)) % 128;
            }
            c.getCardInfo().getString(AddCardCallback.decode("", new int[]{}, true).intern());
            {
                int temp = SessionState.lastIndex;
                int x = temp & 0x6b;
                int y = -(-(temp ^ 0x6b | x));
                int sum = ((x | y) << 1) - (y ^ x);
                SessionState.nextIndex = sum % 128;
                if (sum % 2 != 0)
                {
                    int trap = 12 / 0;
                }
            }
            c.getCardInfo().getString(AddCardCallback.decode("", new int[]{}, false).intern());
            {
                int temp = SessionState.lastIndex;
                int sum = temp + 61;
                SessionState.nextIndex = sum % 128;
                if (sum % 2 != 0)
                {
                    throw null;
                }
                int total = (temp & 0x51) + (temp | 0x51);
                SessionState.nextIndex = total % 128;
                if (total % 2 != 0)
                {
                    throw null;
                }
            }
            c.getCardInfo().getString(AddCardCallback.decode("", new int[]{}, false).intern());
            {
                int temp = SessionState.lastIndex;
                int x = temp & 0x71;
                int sum = ((temp ^ 0x71 | x) << 1) - ~-((temp | 0x71) & ~x) - 1;
                SessionState.nextIndex = sum % 128;
                if (sum % 2 != 0)
                {
                    throw null;
                }
            }
            {
                int current = AddCardCallback.seed;
                int x = current & 0x19;
                int y = current ^ 0x19 | x;
                // The result is (seed + 0x19) % 128, written back into AddCardCallback's shared
                // pair.
                AddCardCallback.callIndex = ((x ^ y) + ((y & x) << 1)) % 128;
            }
        }

        SpaySdk.Brand brand = c.getCardBrand();
        int schemeIndex = TpcHelper.roundState;
        {
            int x = schemeIndex & ~0x5b | ~schemeIndex & 0x5b;
            int y = -(-((schemeIndex & 0x5b) << 1));
            int sum = ((x | y) << 1) - (x ^ y);
            TpcHelper.roundIndex = sum % 128;
            if (sum % 2 != 0)
            {
                throw null;
            }
        }

        // A null brand is handled apart, because a switch on a null enum throws
        // NullPointerException.
        if (brand == null)
        {
            schemeIndex += 71;
            TpcHelper.roundIndex = schemeIndex % 128;
            if (schemeIndex % 2 != 0)
            {
                throw null;
            }
        }
        else
        {
            // Only VISA, MASTERCARD, AMERICANEXPRESS and DISCOVER have their own cases; any other
            // brand takes the default update.
            switch (brand)
            {
                case VISA:
                {
                    int temp = TpcHelper.roundIndex;
                    int x = temp & 0x6d;
                    int y = -(-(temp ^ 0x6d | x));
                    TpcHelper.roundState = ((x ^ y) + ((y & x) << 1)) % 128;
                    break;
                }

                case MASTERCARD:
                {
                    int index = TpcHelper.roundState;
                    // 2(i | 0x39) − (i ^ 0x39) is i + 0x39, so roundState 10 gives roundIndex 67.
                    TpcHelper.roundIndex = (((index | 0x39) << 1) - (index ^ 0x39)) % 128;
                    break;
                }

                case AMERICANEXPRESS:
                {
                    int index = TpcHelper.roundState;
                    int x = index & 0x2f;
                    TpcHelper.roundIndex = (((index | 0x2f) & ~x) + (x << 1)) % 128;
                    break;
                }

                case DISCOVER:
                {
                    int index = TpcHelper.roundState;
                    int x = index & 0x3b;
                    int y = (index | 0x3b) & ~x;
                    int z = -(-(x << 1));
                    TpcHelper.roundIndex = ((y ^ z) + ((y & z) << 1)) % 128;
                    break;
                }

                default:
                {
                    int temp = TpcHelper.roundIndex;
                    int x = temp & 0x51;
                    int y = temp ^ 0x51 | x;
                    int sum = (x ^ y) + ((y & x) << 1);
                    TpcHelper.roundState = sum % 128;
                    if (sum % 2 == 0)
                    {
                        throw null;
                    }
                    break;
                }
            }
        }

        // lastIndex is set before the status is read and then used as the base of the next step.
        SessionState.lastIndex = (SessionState.nextIndex + 13) % 128;
        c.getCardStatus();
        {
            int base = SessionState.lastIndex + 2;
            int x = ~base + (base << 1);
            int next = x % 128;
            SessionState.nextIndex = next;
            if (x % 2 != 0)
            {
                throw null;
            }
            int y = (next ^ 0x25) - ~-(-((next & 0x25) << 1)) - 1;
            SessionState.lastIndex = y % 128;
            if (y % 2 == 0)
            {
                int trap = 31 / 0;
            }
        }
        {
            int index = AddCardCallback.callIndex;
            int x = (index ^ 0x5d | index & 0x5d) << 1;
            int y = -(~index & 0x5d | index & ~0x5d);
            int sum = (x ^ y) + ((y & x) << 1);
            // Reduces to (callIndex + 0x5d) % 128, stored back into AddCardCallback.seed.
            AddCardCallback.seed = sum % 128;
            if (sum % 2 == 0)
            {
                throw null;
            }
        }
        return result;
    }
}
