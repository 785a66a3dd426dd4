/*
 * Reads typed values from an Android Bundle and writes values into one, keeping numbers numeric. A
 * read value's class is checked against the expected class. A written value is stored under the
 * key "value" according to its runtime type. Three static checks share the stateIndex counter.
 * verifyState and validateState only read it, while advanceState also moves it. Each check throws
 * a NullPointerException through throw null when its parity test fails.
 */
package payment.wallet;

import text.LabeledFieldStringFactory;

import android.os.Bundle;

import format.ToStringHelper;

public final class BundleUtil {
    // Call counter checked on every access
    public static int stateIndex = 0;

    /**
     * -2 - ~v equals v - 1, so the test is on stateIndex + 101 and throws for an odd stateIndex;
     * from the initial 0 it passes.
     */
    public static void verifyState() {
        if ((-2 - ~(stateIndex + 102)) % 2 == 0) {
            throw null;
        }
    }

    /**
     * Adds 1, wraps below 128, then adds 7, so from 0 the result is 8. The throw fires only when
     * that sum is odd, e.g. stateIndex 1 gives 9, which is stored before throwing.
     */
    public static void advanceState() {
        int next = (stateIndex + 1) % 128 + 7;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * The shifted OR minus the XOR reduces to stateIndex + 81, so like verifyState it throws only
     * for an odd counter.
     */
    public static void validateState() {
        int state = stateIndex;
        if ((((state | 0x51) << 1) - (~state & 0x51 | state & ~0x51)) % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns obj when the key is absent or maps to null. Otherwise the stored value must be an
     * instance of cls, or an IllegalStateException names the key and both canonical class names,
     * e.g. expecting java.lang.Long but finding java.lang.String.
     */
    public static Object getTypedValue(Bundle bundle, String str, Class cls, Object obj) {
        Object value = bundle.get(str);
        if (value == null) {
            return obj;
        }
        if (!cls.isAssignableFrom(value.getClass())) {
            String canonicalName = cls.getCanonicalName();
            String canonicalName2 = value.getClass().getCanonicalName();
            String message = ToStringHelper.finish(LabeledFieldStringFactory.start(
                    "Invalid conditional user property field type. '", str, "' expected [",
                    canonicalName, "] but was ["), canonicalName2, "]");
            throw new IllegalStateException(message);
        }
        return value;
    }

    /**
     * Double and Long keep their numeric type under the key "value", and anything else is stored
     * as its toString text, so a null obj fails with a NullPointerException.
     */
    public static void putValue(Bundle bundle, Object obj) {
        if (obj instanceof Double) {
            bundle.putDouble("value", ((Double) obj).doubleValue());
        } else if (obj instanceof Long) {
            bundle.putLong("value", ((Long) obj).longValue());
        } else {
            bundle.putString("value", obj.toString());
        }
    }


}
