/*
 * Receives the outcome of a Samsung Pay add-card request and relays it to a ResultCallback. On
 * success the returned Card is wrapped in an SpayCardResult. On failure an SDK code is read from
 * the Bundle and, together with the error code, turned into a TPCSDKException through the
 * provisioner. Progress reports only move counters and reach no callback. The static callIndex and
 * seed fields form a counter pair that every method here and SpayCardResult rewrite in modulo-128
 * steps, and decode also supplies Bundle keys to SpayCardResult.
 */
package payment2;

import app.sync.callbacks.ResultCallback;
import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.card.AddCardListener;
import com.samsung.android.sdk.samsungpay.v2.card.Card;
import com.thalesgroup.tpcsdk.manager.exception.TPCSDKException;

import java.nio.charset.StandardCharsets;

public final class AddCardCallback implements AddCardListener
{
    /**
     * Used only in onFail, where it is passed to the provisioner's static exception builder.
     */
    public final SamsungPayProvisioner manager;
    public final ResultCallback callback;

    public AddCardCallback(SamsungPayProvisioner manager, ResultCallback callback)
    {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(int status, Card card)
    {
        {
            int current = seed;
            int x = current ^ 0x31;
            // The bitwise expression reduces to seed + 0x31, because (c & 0x31 | c ^ 0x31) is c |
            // 0x31 and 2(a | b) − (a ^ b) is a + b; with seed 1, callIndex becomes 50.
            callIndex = (((current & 0x31 | x) << 1) - x) % 128;
        }

        // The caller gets a supplier, so the card is only read when its get method runs.
        SpayCardResult result = new SpayCardResult(card);
        callback.onSuccess(result);

        {
            int current = seed;
            int sum = (current ^ 0x31) - ~((current & 0x31) << 1) - 1;
            callIndex = sum % 128;
            if (sum % 2 != 0)
            {
                int trap = 85 / 0;
            }
        }
    }

    @Override
    public final void onFail(int errorCode, Bundle bundle)
    {
        {
            int current = seed;
            int x = (current ^ 0xa) + ((current & 0xa) << 1);
            callIndex = (~x + (x << 1)) % 128;
        }

        // The key comes from decode, and intern yields the canonical instance; Bundle.getInt
        // returns 0 when the key is absent, and bundle must not be null.
        int sdkCode = bundle.getInt(decode("", new int[]{}, true).intern());

        // Both the wallet's error code and the code read from the bundle go into the exception.
        TPCSDKException exception =
                SamsungPayProvisioner.accessBuildException(manager, errorCode, sdkCode);

        callback.onError(exception);

        callIndex = (seed + 63) % 128;
    }

    @Override
    public final void onProgress(int progress, int total, Bundle bundle)
    {
        int current = seed;
        int x = current & 0x5b;
        int y = -(-(current ^ 0x5b | x));
        // Progress only advances callIndex; nothing is passed to callback.
        callIndex = ((x ^ y) + ((y & x) << 1)) % 128;
    }

    // Builds a string from a slice of charTable: params holds offset, length, shift and rotation
    public static String decode(String flags, int[] params, boolean reverse)
    {
        // When flags is non-null, its ISO-8859-1 bytes act as per-character flags, and there must
        // be at least length of them.
        byte[] bytes = null;
        int next = seed + 63;
        callIndex = next % 128;

        if (next % 2 != 0)
        {
            int trap = 43 / 0;
            if (flags != null)
            {
                bytes = flags.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        else if (flags != null)
        {
            bytes = flags.getBytes(StandardCharsets.ISO_8859_1);
        }

        // params must hold at least four entries, and offset + length must lie within charTable,
        // or the copy below throws.
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];

        char[] table = new char[length];
        System.arraycopy(charTable, offset, table, 0, length);

        if (bytes != null)
        {
            int step = callIndex + 53;
            seed = step % 128;

            char[] decoded;
            int m;
            if (step % 2 == 0)
            {
                decoded = new char[length];
                m = 1;
            }
            else
            {
                decoded = new char[length];
                m = 0;
            }

            // Each output char is twice the table char minus the previous output, plus one where
            // the flag byte is 1: table 3, previous 1, flag 1 gives 6.
            int previous = m;
            for (; m < length; m++)
            {
                if (bytes[m] == 1)
                {
                    decoded[m] = (char) ((table[m] << 1) + 1 - previous);
                }
                else
                {
                    decoded[m] = (char) ((table[m] << 1) - previous);
                }

                previous = decoded[m];
            }

            table = decoded;
        }

        if (rotation > 0)
        {
            seed = (callIndex + 91) % 128;
            char[] copy = new char[length];
            System.arraycopy(table, 0, copy, 0, length);
            // Rotates left by rotation, which must not exceed length: with length 5 and rotation
            // 2, "abcde" becomes "cdeab".
            int split = length - rotation;
            System.arraycopy(copy, 0, table, split, rotation);
            System.arraycopy(copy, rotation, table, 0, split);
        }

        if (reverse)
        {
            char[] reversed = new char[length];
            for (int k = 0; k < length; k++)
            {
                reversed[k] = table[length - k - 1];
            }
            table = reversed;
        }

        if (shift > 0)
        {
            seed = (callIndex + 93) % 128;
            for (int k = 0; k < length; k++)
            {
                // Each char is lowered by params[2], the same value as shift, and wraps as an
                // unsigned 16-bit value.
                table[k] -= params[2];
            }
        }

        return new String(table);
    }

    /**
     * Read and written here and by SpayCardResult, so the two classes share one counter sequence.
     */
    public static int callIndex;
    public static int seed = 1;

    public static final char[] charTable = 
    {};
}
