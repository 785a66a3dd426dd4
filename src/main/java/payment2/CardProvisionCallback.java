/*
 * Bridges a card lookup result to the caller's callback during card provisioning. onSuccess takes
 * the returned cards and the configured token, then takes one of three paths: report an invalid
 * scheme error, start a background HandlerThread whose WalletHandler walks the cards, or hand off
 * to the provisioning state's dispatch method. An inner relay callback is passed to each path and
 * forwards to the outer callback. onError turns a not-digitized server error into a success
 * carrying a CardRequestSupplier and forwards every other error. Two static counters, shared by
 * all instances, are advanced mod 128 on each call.
 */
package payment2;

import util.Arithmetic;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.log.Logger;
import app.sync.callbacks.ResultCallback;
import com.thalesgroup.tpcsdk.manager.exception.TPCSDKException;
import errors.TpcErrorCode;
import payment.wallet.CardInfo;
import payment.wallet.ValueSupplier;
import payment.wallet.WalletConfig;
import tpc.core.TpcHelper;

import java.util.Arrays;
import java.util.Iterator;

public final class CardProvisionCallback implements ResultCallback<CardInfo[]> {
    /**
     * Shared by all instances; each callback advances it or state by a fixed offset mod 128.
     */
    public static int counter;
    public static int state = 1;
    public final CardProvisioner manager;
    public final ResultCallback callback;
    /**
     * Wallet configuration whose token selects the path in onSuccess and which is handed to the
     * WalletHandler.
     */
    public final WalletConfig cardInfo;

    public CardProvisionCallback(CardProvisioner manager, ResultCallback callback, WalletConfig cardInfo) {
        this.manager = manager;
        this.callback = callback;
        this.cardInfo = cardInfo;
    }

    @Override
    public final void onError(TPCSDKException exception) {
        int current = counter;
        int ored = current | 0x49;
        int doubled = ored << 1;
        int negated = -(~(current & 0x49) & ored);
        // The bit mix adds 0x49: 2·(c|0x49) − (c^0x49) equals c+73, so counter 0 gives state 73
        // and parity 1.
        int sum = (doubled ^ negated) + ((negated & doubled) << 1);
        int next = sum % 128;
        state = next;
        int parity = sum % 2;
        ResultCallback target = callback;
        // A server response saying the card is not digitized is not treated as a failure.
        TpcErrorCode notDigitized = TpcErrorCode.TPC_SERVER_CARD_IS_NOT_DIGITIZED;
        done: {
            failed: {
                // Both parity branches compare the exception's code with the not-digitized code; a
                // mismatch jumps to forwarding the error.
                if (parity == 0) {
                    TpcErrorCode code = exception.i;
                    int trap = 52 / 0;
                    if (code != notDigitized) {
                        break failed;
                    }
                } else if (exception.i != notDigitized) {
                    break failed;
                }
                // Not-digitized path: the caller receives a success whose supplier is a new
                // CardRequestSupplier instead of the error.
                next += 33;
                counter = next % 128;
                if (next % 2 != 0) {
                    target.onSuccess(new CardRequestSupplier());
                    int trap = 90 / 0;
                    break done;
                }
                target.onSuccess(new CardRequestSupplier());
                break done;
            }
            // Every other error code is forwarded unchanged to the outer callback.
            target.onError(exception);
            int currentCounter = counter;
            int masked = currentCounter & 0x39;
            state = Arithmetic.subtractMod(masked, ~-(-(currentCounter ^ 0x39 | masked)), 1, 128);
        }
        int currentState = state;
        // Works out to state + 45, so state 73 gives counter 118.
        int mixed = ((currentState | 0x2e) << 1) - (currentState ^ 0x2e) - 1;
        counter = mixed % 128;
        if (mixed % 2 != 0) {
            int trap = 70 / 0;
        }
    }

    @Override
    public final void onSuccess(ValueSupplier<CardInfo[]> response) {
        // The array may be null or empty; both cases fall through to the dispatch path below.
        CardInfo[] cards = response.get();
        // The provisioning state obtained here owns the thread and handler created below.
        ProvisioningState provisioningState = CardProvisioner.getService(manager);
        // Relay shared by all three paths, so every result is funnelled through one place before
        // reaching the outer callback.
        ResultCallback relay = new ResultCallback() {
            public static int key;
            public static int index = 1;

            // Shifts, rotates and reverses the characters of an encoded string.
            public static String decode(int shift, int rotation, int length, String source) {
                key = (index + 17) % 128;
                char[] chars = source.toCharArray();
                char[] shifted = new char[length];
                int pos = 0;
                for (int i = 0; i < length; i++) {
                    // Each char is offset by shift − 181 with char wraparound; length must not
                    // exceed the source length or indexing fails.
                    shifted[i] = (char) ((shifted[i] = (char) (chars[i] + shift)) - 181);
                }
                // Rotates left: ignoring the offset, "abcde" with rotation 2 becomes "cdeab",
                // which the loop below reverses to "baedc"; a rotation larger than length makes
                // arraycopy throw.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(shifted, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, shifted, tail, rotation);
                    System.arraycopy(copy, rotation, shifted, 0, tail);
                }
                int step = key + 67;
                index = step % 128;
                int parity = step % 2;
                char[] reversed = new char[length];
                for (; pos < length; pos++) {
                    key = (index + 99) % 128;
                    reversed[pos] = shifted[length - pos - 1];
                }
                return new String(reversed);
            }

            @Override
            public final void onError(TPCSDKException exception) {
                int current = index;
                int masked = current & 0x4d;
                key = (masked + (current ^ 0x4d | masked)) % 128;
                int shift = 283 - (ViewConfiguration.getEdgeSlop() >> 16);
                long cpuTime = android.os.Process.getElapsedCpuTime();
                int rotation = 9 - ~-(cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                float zeroFloat = TypedValue.complexToFloat(0);
                int sign = -~(zeroFloat > 0.0F ? 1 : zeroFloat == 0.0F ? 0 : -1);
                // Compares two decoded strings; only when they differ is the error's description
                // logged before forwarding.
                if (!decode(shift, rotation, ((sign | 0xa) << 1) - (sign ^ 0xa) - 1,
                        "").intern()
                        .equals(decode(285 - ExpandableListView.getPackedPositionChild(0L),
                        2 - ~-ImageFormat.getBitsPerPixel(0), 53 - ~-~-AndroidCharacter.getMirror('0'),
                        "").intern())) {
                    int step = CardProvisioner.stateIndex + 17;
                    CardProvisioner.stateFlag = step % 128;
                    if (step % 2 == 0) {
                        throw null;
                    }
                    String tag = CardProvisioner.className;
                    int red = -Color.red(0);
                    int redMask = red & 0x112;
                    int redXor = (red | 0x112) & ~redMask;
                    int redCarry = redMask << 1;
                    int redAgain = -(-Color.red(0));
                    int low = redAgain & 0xb;
                    int high = redAgain ^ 0xb | low;
                    int bits = -ImageFormat.getBitsPerPixel(0);
                    int bitsXor = bits ^ 0x14;
                    // The debug message ends with the description of the exception's code, so the
                    // code field must be set on errors passed in.
                    Logger.logDebug(tag,
                            decode(((redXor | redCarry) << 1) - (redXor ^ redCarry), ((low | high) << 1) - (high ^ low),
                            ((bits & 0x14 | bitsXor) << 1) - bitsXor,
                            "")
                            .intern() + exception.i.getDescription());
                    int currentIndex = index;
                    int flipped = currentIndex & ~9 | ~currentIndex & 9;
                    int carry = -(-((currentIndex & 9) << 1));
                    key = ((flipped & carry) + (carry | flipped)) % 128;
                }
                // Whether logged or not, the error is forwarded to the outer callback.
                CardProvisionCallback.this.callback.onError(exception);
                int currentKey = key;
                int mixed = (currentKey & ~0xf | ~currentKey & 0xf) + ((currentKey & 0xf) << 1);
                index = mixed % 128;
                if (mixed % 2 == 0) {
                    int trap = 23 / 0;
                }
            }

            @Override
            public final void onSuccess(ValueSupplier supplier) {
                index = (key + 53) % 128;
                // Successes are wrapped in ResultUnwrapper before reaching the outer callback;
                // index is updated before and after the call.
                CardProvisionCallback.this.callback.onSuccess(new ResultUnwrapper(supplier));
                index = (key + 63) % 128;
            }
        };
        // Dereferences the state so a null service fails here, before any thread is started.
        provisioningState.getClass();
        int provisioningStateValue = ProvisioningState.tick;
        int stateShifted = (provisioningStateValue | 0x43) << 1;
        int stateNegated = -(0x43 & ~provisioningStateValue | provisioningStateValue & ~0x43);
        // Sets counter to tick + 0x43 mod 128 by the same add-by-bits identity.
        ProvisioningState.counter = ((stateShifted ^ stateNegated) + ((stateNegated & stateShifted) << 1)) % 128;
        WalletConfig config = cardInfo;
        // A token code of -1 is treated as an unsupported card scheme and ends provisioning with
        // an error.
        if (TpcHelper.codeOf(config.getToken()) == -1) {
            TpcErrorCode code;
            TPCSDKException error = new TPCSDKException((code = TpcErrorCode.TPC_INVALID_CARD_SCHEME).getDescription());
            // The code field is set explicitly because the relay's logging reads its description.
            error.i = code;
            relay.onError(error);
            int currentState = ProvisioningState.tick;
            int masked = currentState & 0x4b;
            ProvisioningState.counter = Arithmetic.subtractMod((currentState | 0x4b) & ~masked, ~(masked << 1), 1, 128);
        } else {
            int shiftedSum;
            int xor;
            dispatched: {
                if (cards != null) {
                    int currentCounter = ProvisioningState.counter;
                    int mixed = ((currentCounter | 0x2f) << 1) - (currentCounter ^ 0x2f);
                    // tick becomes counter + 0x2f mod 128.
                    ProvisioningState.tick = mixed % 128;
                    if (mixed % 2 == 0) {
                        throw null;
                    }
                    // Only a non-empty card list starts the background handler.
                    if (cards.length > 0) {
                        Iterator<CardInfo> it = Arrays.asList(cards).iterator();
                        (provisioningState.thread = new HandlerThread(ProvisioningState.class.getName())).start();
                        Looper looper = provisioningState.thread.getLooper();
                        (provisioningState.handler = new WalletHandler(provisioningState, looper, it, relay, config)).sendEmptyMessage(5);
                        int latestCounter = ProvisioningState.counter;
                        shiftedSum = (latestCounter | 0x4f) << 1;
                        xor = latestCounter ^ 0x4f;
                        break dispatched;
                    }
                }
                int[] empty = {};
                long cpuTime = android.os.Process.getElapsedCpuTime();
                int cpuSign = -(-(cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                int low = cpuSign & 9;
                int doubled = (cpuSign ^ 9 | low) << 1;
                int negatedSign = -((cpuSign | 9) & ~low);
                // The two decoded strings are compared; a mismatch only adds a debug log and does
                // not change the path taken.
                if (!ProvisioningState.decodeString(empty, (doubled ^ negatedSign) + ((negatedSign & doubled) << 1)).intern()
                        .equals(ProvisioningState.decodeString(new int[]{},
                        -2 - ~(6 - ~-~-(-(ViewConfiguration.getFadingEdgeLength() >> 16)))).intern())) {
                    int currentCounter = ProvisioningState.counter;
                    int mixed = ((currentCounter | 0x35) << 1) - (currentCounter ^ 0x35);
                    ProvisioningState.tick = mixed % 128;
                    int parity = mixed % 2;
                    String tag = ProvisioningState.className;
                    String message;
                    if (parity == 0) {
                        int[] noData = {};
                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        message = ProvisioningState.decodeString(noData, 27 << (timeout < 1L ? -1 : timeout == 1L ? 0 : 1));
                    } else {
                        int[] noData = {};
                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int timeoutSign = -(-(timeout < 0L ? -1 : timeout == 0L ? 0 : 1));
                        int masked = timeoutSign & 0x2b;
                        int combined = -(-(timeoutSign ^ 0x2b | masked));
                        message = ProvisioningState.decodeString(noData, (masked & combined) + (combined | masked));
                    }
                    Logger.logDebug(tag, message.intern());
                }
                // Fallback for a null or empty card list: the provisioning state continues on its
                // own dispatch path with the relay.
                provisioningState.dispatch("", 116, relay);
                int finalCounter = ProvisioningState.counter;
                shiftedSum = (finalCounter | 0x61) << 1;
                xor = finalCounter ^ 0x61;
            }
            // tick becomes counter + 0x4f after a handler start or counter + 0x61 after a
            // dispatch, mod 128; counter 60 on the handler path gives 139 % 128 = 11.
            ProvisioningState.tick = (shiftedSum - xor) % 128;
        }
        int next = state + 49;
        // counter becomes state + 49 mod 128, so state 100 gives 21.
        counter = next % 128;
        if (next % 2 != 0) {
            int trap = 82 / 0;
        }
    }
}
