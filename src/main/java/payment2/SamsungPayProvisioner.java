/*
 * Provisions payment cards into the Samsung Pay wallet through its SDK and reports outcomes to a
 * ResultCallback, with failures as TPCSDKException values. addCard asks for wallet info,
 * getDigitizedStatus lists cards for the session's merchant, and addCardToWallet checks its input,
 * packs the card data into a Bundle and submits it through CardManager. Each answer comes back
 * later through a handler object that wraps the caller's callback. SamsungPay, CardManager and
 * PartnerInfo are built on first use and cached per instance, and the same PartnerInfo feeds both
 * SDK objects. Two static counters, pathState and pathIndex, are stepped by almost every method
 * and their parity picks branches, so the order of calls decides which branch runs.
 */
package payment2;

import app.sync.callbacks.ResultCallback;
import payment.wallet.PaymentSession;
import payment.wallet.ProviderType;
import payment.wallet.SessionState;
import payment.wallet.WalletConfig;

import provisioning.BaseProvider;

import util.Arithmetic;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.log.Logger;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SamsungPay;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.card.AddCardInfo;
import com.samsung.android.sdk.samsungpay.v2.card.CardManager;
import com.thalesgroup.tpcsdk.manager.exception.TPCSDKException;

import payment.tpc.AppContext;
import errors.TpcErrorCode;
import text.StringDecoder;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import util.codec.stream.ByteArrayUtils;

/**
 * Extends BaseProvider typed on SessionState and overrides addCard and getDigitizedStatus. Every
 * SDK object needs an Activity, which comes either from the caller or from the current
 * PaymentSession held by AppContext.
 */
public class SamsungPayProvisioner extends BaseProvider<SessionState> {

    // Branch counters shared by the opaque checks below
    public static int pathState;
    /**
     * Lookup table for decodeString: each input byte plus the caller's offset selects an entry,
     * and 25 is subtracted from that entry.
     */
    public static final char[] CHAR_TABLE;
    /**
     * Tag passed to Logger for every log line from this class; it holds the fully qualified class
     * name.
     */
    public static final String CLASS_NAME;
    /**
     * Paired with pathState: most updates set one counter from the other plus a constant and
     * reduce the result modulo 128.
     */
    public static int pathIndex;

    /**
     * Null until the first getSamsungPay call creates it; later calls return this instance.
     */
    public SamsungPay samsungPay = null;
    /**
     * Null until the first getCardManager call creates it. This class assigns it in only one place
     * and never clears it.
     */
    public CardManager cardManager = null;
    /**
     * Built once by getPartnerInfo and shared by SamsungPay and CardManager, so its bundle keeps
     * the merchant id that was current when it was built.
     */
    public PartnerInfo partnerInfo = null;

    static {
        // Seeds pathIndex, then replaces it with pathState + 95, because ~i + (i << 1) equals i -
        // 1. With pathState still 0 this gives (96 - 1) % 128 = 95, which is odd and skips the
        // throw.
        pathIndex = 1;
        CHAR_TABLE = new char[]{};
        CLASS_NAME = SamsungPayProvisioner.class.getName();
        int i = pathState + 96;
        int i1 = ~i + (i << 1);
        pathIndex = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Static bridge to getSamsungPay for callers that hold a provisioner; it returns the cached or
     * newly created SamsungPay.
     */
    public static SamsungPay accessSamsungPay(SamsungPayProvisioner provisioner, Activity activity) {
        pathState = (pathIndex + 29) % 128;
        SamsungPay pay = provisioner.getSamsungPay(activity);
        int index = pathIndex;
        int i = index ^ 0x43;
        // The expression reduces to index + 0x43: (index & 0x43 | index ^ 0x43) is index | 0x43,
        // and twice the OR minus the XOR is the sum. For example, pathIndex 10 gives pathState 77.
        pathState = (((index & 0x43 | i) << 1) - i) % 128;
        return pay;
    }

    // Decodes a string with a key-driven keystream
    public static String decryptString(String key, int offset, String data, char seed) {
        char[] state = "".toCharArray();
        int i1 = pathIndex + 103;
        pathState = i1 % 128;
        if (i1 % 2 != 0) {
            data.toCharArray();
            throw null;
        }
        // The keystream loop is reached only when pathIndex + 103 is even; the odd case stops
        // above.
        char[] input = data.toCharArray();
        pathState = (pathIndex + 35) % 128;
        // Works on copies, so ByteArrayUtils.advance changes neither the caller's key nor the
        // source state array.
        char[] keyChars = key.toCharArray().clone();
        char[] stateChars = state.clone();
        // The seed is XORed into the first key char before any output, so one key used with
        // different seeds gives different keystreams.
        keyChars[0] = (char) (seed ^ keyChars[0]);
        // The offset is added to the third char of the state copy, which advance later receives
        // together with the key.
        stateChars[2] += (char) offset;
        int length = input.length;
        char[] output = new char[length];
        int index = 0;
        // The output always has the input's length, so an empty data string returns an empty
        // string.
        while (index < length) {
            int i3 = pathIndex + 55;
            pathState = i3 % 128;
            if (i3 % 2 != 0) {
                ByteArrayUtils.advance(keyChars, stateChars, index);
                output[index] = (char) (int) ((input[index] ^ keyChars[index << 10]) % 0L / -1193798527 % 0);
                index += 120;
                continue;
            }
            // advance runs before each output char and receives both arrays and the current index.
            ByteArrayUtils.advance(keyChars, stateChars, index);
            // Only four key chars are read, in the cycle (index + 3) % 4: index 0 reads
            // keyChars[3], index 1 reads keyChars[0] and index 5 reads keyChars[0] again. The
            // result of the XORs is cut to its low 16 bits by the char cast.
            output[index] = (char) (int) ((long) -1193798527 ^ (input[index] ^ keyChars[(index + 3) % 4]) ^ 0);
            index++;
        }
        return new String(output);
    }

    /**
     * Maps a Samsung Pay SDK error code and its detail code to a TpcErrorCode and wraps it in a
     * TPCSDKException. The exception is returned, not thrown, so callers decide how to deliver it.
     */
    public static TPCSDKException buildException(int errorCode, int detailCode) {
        // This default survives only when errorCode -6 comes with detailCode -301, because that
        // branch leaves the block without assigning.
        TpcErrorCode tpcErrorCode = TpcErrorCode.TPC_SPAY_INVALID_SERVICE_ID;
        int state = pathState;
        int i2 = state & 0x7d;
        int i3 = -(-(state ^ 0x7d | i2));
        pathIndex = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
        int i4 = -View.MeasureSpec.makeMeasureSpec(0, 0);
        int i5 = i4 | 0x7f;
        String flag = decodeString((i5 << 1) - (~(i4 & 0x7f) & i5), "")
                .intern();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int i6 = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
        int i7 = i6 & 0x96acfef0;
        int i8 = -(-(i6 ^ 0x96acfef0 | i7));
        // Logging happens only when the two decoded values differ. The log line joins a decoded
        // prefix, errorCode, a decoded separator and detailCode.
        if (!flag.equals(decryptString("", (i7 ^ i8) + ((i8 & i7) << 1),
                "", (char) View.MeasureSpec.getSize(0)).intern())) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int i9 = -~-(-(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
            int i10 = (i9 ^ 0x7e) + ((i9 & 0x7e) << 1);
            String debugLog = decodeString(~i10 + (i10 << 1),
                    "")
                    .intern();
            int i11 = -(-(android.os.Process.myTid() >> 22));
            Logger.logInfo(CLASS_NAME,
                    debugLog + errorCode + decodeString((i11 ^ 0x7f) + ((i11 & 0x7f) << 1),
                    "")
                    .intern() + detailCode);
            pathState = (pathIndex + 27) % 128;
        }
        // Labeled block: each matching case sets tpcErrorCode and breaks out, so the later checks
        // are skipped.
        resolved: {
            // -21 maps to a network error whatever the detail code is.
            if (errorCode == -21) {
                int index = pathIndex;
                int i9 = index & 0x63;
                int i10 = index ^ 0x63 | i9;
                int i11 = ((i9 ^ i10) + ((i10 & i9) << 1)) % 128;
                pathState = i11;
                tpcErrorCode = TpcErrorCode.TPC_NETWORK_ERROR;
                int i12 = i11 & 7;
                pathIndex = Arithmetic.subtractMod(i12, ~(i11 ^ 7 | i12), 1, 128);
            } else {
                // Three separate -6 checks test detailCode in turn. A -6 with an unlisted detail
                // such as -999 falls through to the -99 test, fails it and ends as
                // TPC_SPAY_INTERNAL_ERROR.
                if (errorCode == -6) {
                    int state1 = pathState;
                    int i9 = (((state1 | 0x30) << 1) - (state1 ^ 0x30) - 1) % 128;
                    pathIndex = i9;
                    if (detailCode == -301) {
                        int i10 = ((i9 | 0x6b) << 1) - (i9 ^ 0x6b);
                        pathState = i10 % 128;
                        if (i10 % 2 != 0) {
                            throw null;
                        }
                        break resolved;
                    }
                }
                if (errorCode == -6) {
                    int index = pathIndex;
                    int i9 = index & 0x4b;
                    int i10 = i9 - ~(index ^ 0x4b | i9) - 1;
                    int i11 = i10 % 128;
                    pathState = i11;
                    // The parity of pathIndex + 0x4b decides which detail counts as a signature
                    // mismatch: -303 when it is even, 15995 when it is odd.
                    if (i10 % 2 != 0 ? detailCode == 15995 : detailCode == -303) {
                        tpcErrorCode = TpcErrorCode.TPC_SPAY_PARTNER_APP_SIGNATURE_MISMATCH;
                        int i12 = i11 & 0x1b;
                        int i13 = i11 ^ 0x1b | i12;
                        pathIndex = (((i12 | i13) << 1) - (i12 ^ i13)) % 128;
                        break resolved;
                    }
                }
                if (errorCode == -6) {
                    int i9 = (pathIndex + 67) % 128;
                    pathState = i9;
                    // Under -6, detail -304 means the partner app version is not supported.
                    if (detailCode == -304) {
                        int i10 = (-2 - ~((i9 ^ 0x7c) + ((i9 & 0x7c) << 1))) % 128;
                        pathIndex = i10;
                        tpcErrorCode = TpcErrorCode.TPC_SPAY_PARTNER_APP_VERSION_NOT_SUPPORTED;
                        int i11 = i10 & 0x11;
                        int i12 = (i10 ^ 0x11 | i11) << 1;
                        int i13 = -((i10 | 0x11) & ~i11);
                        pathState = ((i12 ^ i13) + ((i13 & i12) << 1)) % 128;
                        break resolved;
                    }
                }
                if (errorCode == -99) {
                    int index = pathIndex;
                    int i9 = index + 57;
                    pathState = i9 % 128;
                    // Under -99, detail -11 (when pathIndex + 57 is even) or 32 (when it is odd)
                    // maps to an invalid service type. Any other detail becomes an internal error.
                    if (i9 % 2 != 0 ? detailCode == 32 : detailCode == -11) {
                        tpcErrorCode = TpcErrorCode.TPC_SPAY_INVALID_SERVICE_TYPE;
                        int i10 = index & 0x7b;
                        pathState = (i10 + (index ^ 0x7b | i10)) % 128;
                    } else {
                        tpcErrorCode = TpcErrorCode.TPC_SPAY_INTERNAL_ERROR;
                        pathState = (pathIndex + 11) % 128;
                    }
                } else {
                    // Any errorCode other than -21, -6 and -99 ends here as an internal error.
                    tpcErrorCode = TpcErrorCode.TPC_SPAY_INTERNAL_ERROR;
                    pathState = (pathIndex + 11) % 128;
                }
            }
        }
        // The message comes from the chosen enum, and the enum itself is also assigned to the
        // exception's i field.
        TPCSDKException tpcsdkException = new TPCSDKException(tpcErrorCode.getMessage());
        tpcsdkException.i = tpcErrorCode;
        int i9 = pathState + 22;
        int i10 = ~i9 + (i9 << 1);
        pathIndex = i10 % 128;
        if (i10 % 2 == 0) {
            int i11 = 67 / 0;
        }
        return tpcsdkException;
    }

    // Decodes a string through the character table
    public static String decodeString(int offset, String data) {
        try {
            pathIndex = (pathState + 21) % 128;
            // Any checked exception thrown while reading the bytes is rethrown unchanged through
            // sneakyThrow, without a throws clause.
            byte[] bytes = data.getBytes("");
            char[] table = CHAR_TABLE;
            int length = bytes.length;
            char[] chars = new char[length];
            pathIndex = (pathState + 71) % 128;
            // Reverses the order: output position i reads byte length-1-i, so for bytes b0 b1 b2
            // the first char comes from b2. Bytes are signed, so values above 0x7F index below the
            // offset.
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (table[bytes[length - 1 - i] + offset] - 25);
            }
            return new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The 0x23 mask form sums back to pathIndex + 35, and pathIndex then becomes pathState + 21.
     * Starting from pathIndex 100, this gives pathState 7 and pathIndex 28.
     */
    public static void advanceCounters() {
        int index = pathIndex;
        int i = index & 0x23;
        int i1 = (i + (index ^ 0x23 | i)) % 128;
        pathState = i1;
        pathIndex = ((i1 ^ 0x15) + ((i1 & 0x15) << 1)) % 128;
    }

    /**
     * Static bridge to buildException. The provisioner is used only through getClass, so a null
     * provisioner fails with NullPointerException before any mapping.
     */
    public static TPCSDKException accessBuildException(SamsungPayProvisioner provisioner, int errorCode, int detailCode) {
        int state = pathState;
        // The OR/XOR form equals pathState + 0x6d, so pathState 3 gives pathIndex 112.
        int i2 = ((state | 0x6d) << 1) - (state ^ 0x6d);
        pathIndex = i2 % 128;
        int i3 = i2 % 2;
        provisioner.getClass();
        TPCSDKException exception = buildException(errorCode, detailCode);
        if (i3 == 0) {
            int i4 = 96 / 0;
        }
        int state1 = pathState;
        int i4 = state1 & ~0x4d | ~state1 & 0x4d;
        int i5 = (state1 & 0x4d) << 1;
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        pathIndex = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return exception;
    }

    /**
     * Logs the status when the decoded values differ, then passes the status to callback.onSuccess
     * wrapped in a PayRequestSupplier.
     */
    public static void deliverResult(SamsungPayProvisioner provisioner, String status, ResultCallback callback) {
        int index = pathIndex;
        int i = index & ~0x3f | ~index & 0x3f;
        int i1 = -(-((index & 0x3f) << 1));
        pathState = ((i ^ i1) + ((i1 & i) << 1)) % 128;
        // getClass works only as a null check on the provisioner; nothing else from it is used.
        provisioner.getClass();
        int state = pathState;
        int i2 = state & ~0x47 | ~state & 0x47;
        int i3 = (state & 0x47) << 1;
        pathIndex = ((i2 & i3) + (i3 | i2)) % 128;
        int i4 = -(ViewConfiguration.getScrollDefaultDelay() >> 16);
        String flag = decodeString((i4 ^ 0x7f) + ((i4 & 0x7f) << 1), "")
                .intern();
        int i5 = -~-TextUtils.indexOf("", "");
        if (!flag.equals(decryptString("", -2 - ~((i5 & 0x96acfef1) + (i5 | 0x96acfef1)),
                "",
                (char) (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
            int i6 = -Color.rgb(0, 0, 0);
            Logger.logInfo(CLASS_NAME,
                    decodeString((~i6 & ~0xffff80 | 0xffff80 & i6) + ((i6 & ~0xffff80) << 1),
                    "")
                    .intern() + status);
            int state1 = pathState;
            pathIndex = (((state1 | 0x63) << 1) - (state1 ^ 0x63)) % 128;
        }
        callback.onSuccess(new PayRequestSupplier(status));
        // Counter update after the callback: ~i + (i << 1) is i - 1, so pathState 10 gives
        // pathIndex 67.
        int i6 = pathState + 58;
        int i7 = ~i6 + (i6 << 1);
        int i8 = i7 % 128;
        pathIndex = i8;
        if (i7 % 2 == 0) {
            throw null;
        }
        int i9 = i8 & 0x27;
        pathState = (((i8 ^ 0x27 | i9) << 1) - ((i8 | 0x27) & ~i9)) % 128;
    }

    /**
     * Starts a wallet-info query for adding a card. The outcome arrives later through
     * ProvisionStatusHandler, which gets this provisioner, the caller's callback, the session's
     * Activity and provider type, and the config.
     */
    @Override
    public final void addCard(WalletConfig config, ResultCallback callback) {
        int state = pathState;
        int i = state & 0x35;
        int i1 = ((state | 0x35) & ~i) - ~-(-(i << 1)) - 1;
        pathIndex = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 8 / 0;
        }
        // Activity and provider are read from the shared PaymentSession, so AppContext must
        // already hold a session before this call.
        Activity activity = AppContext.getInstance().getSession().getActivity();
        ProviderType provider = AppContext.getInstance().getSession().getProvider();
        ProvisionStatusHandler getWalletInfoCallback = new ProvisionStatusHandler(this, callback, activity, provider, config);

        // Creates or reuses the cached SamsungPay; if this is the first call, the new object is
        // bound to the session's Activity.
        SamsungPay samsungPay = getSamsungPay(activity);
        char[] table = StringDecoder.TABLE;
        // Keys requested from getWalletInfo: two entries decoded by StringDecoder from values
        // derived from platform constants.
        ArrayList<String> list = new ArrayList<>();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i2 = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
        int i3 = ~i2 & 0xac3d | ~0xac3d & i2;
        int i4 = -(-((i2 & 0xac3d) << 1));
        int i5 = -(ViewConfiguration.getScrollDefaultDelay() >> 16);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int i6 = -(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int i7 = i6 & 0x17;
        list.add(StringDecoder.decode((char) ((i3 & i4) + (i4 | i3)), (i5 ^ 0xc) + ((i5 & 0xc) << 1),
                ((i6 ^ 0x17 | i7) << 1) - ((i6 | 0x17) & ~i7)).intern());
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char c = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int i8 = -(-(ViewConfiguration.getMinimumFlingVelocity() >> 16));
        int i9 = i8 ^ 8;
        int i10 = -(-((8 & i8) << 1));
        list.add(StringDecoder.decode(c, ((i9 | i10) << 1) - (i10 ^ i9), 33 - ~-View.getDefaultSize(0, 0)).intern());
        // StringDecoder keeps its own pathState and pathIndex, and they are advanced here after
        // the two decodes.
        int decoderState = StringDecoder.pathState;
        int i11 = decoderState & ~0x7b | ~decoderState & 0x7b;
        int i12 = -(-((decoderState & 0x7b) << 1));
        int i13 = (i11 ^ i12) + ((i12 & i11) << 1);
        StringDecoder.pathIndex = i13 % 128;
        if (i13 % 2 != 0) {
            throw null;
        }
        // The request is asynchronous: this method returns right after issuing it and never calls
        // the callback itself.
        samsungPay.getWalletInfo(list, getWalletInfoCallback);
        int state1 = pathState;
        int i14 = state1 & 0xd;
        int i15 = -(-(state1 ^ 0xd | i14));
        pathIndex = ((i14 ^ i15) + ((i15 & i14) << 1)) % 128;
    }

    /**
     * Lists the wallet's cards for the session's merchant. A config with no region is rejected as
     * a missing parameter before any SDK call.
     */
    @Override
    public final void getDigitizedStatus(WalletConfig walletConfig, final ResultCallback callback) {
        int index = pathIndex;
        int i = (index ^ 0x5f) + ((index & 0x5f) << 1);
        int i1 = i % 128;
        pathState = i1;
        if (i % 2 != 0) {
            throw null;
        }
        // ((i1 | 3) << 1) - (i1 ^ 3) is i1 + 3, so an even sum stops here and an odd one goes on
        // to the region check.
        int i2 = ((i1 | 3) << 1) - (i1 ^ 3);
        pathIndex = i2 % 128;
        if (i2 % 2 == 0) {
            TextUtils.isEmpty(walletConfig.getRegion());
            throw null;
        }
        // TextUtils.isEmpty is true for both null and empty, so either region fails fast through
        // callback.onError and the method returns.
        if (TextUtils.isEmpty(walletConfig.getRegion())) {
            String flag = decodeString(125 - ~-~(ViewConfiguration.getScrollBarFadeDuration() >> 16),
                    "").intern();
            int i3 = -~-(-(ViewConfiguration.getDoubleTapTimeout() >> 16));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int i4 = -(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            int i5 = i4 & 1;
            int i6 = (i4 ^ 1 | i5) << 1;
            int i7 = -((i4 | 1) & ~i5);
            if (!flag.equals(decryptString("", ((i3 | 0x96acfef1) << 1) - (0x96acfef1 ^ i3) - 1,
                    "", (char) (((i6 | i7) << 1) - (i7 ^ i6))).intern())) {
                int index1 = pathIndex;
                int i8 = index1 & 0x41;
                int i9 = -(-(index1 ^ 0x41 | i8));
                pathState = ((i8 ^ i9) + ((i9 & i8) << 1)) % 128;
                Logger.logError(CLASS_NAME, TpcErrorCode.INVALID_CALLBACK_LISTENER_LOG.getMessage());
                int state = pathState;
                int i10 = state & 0x7d;
                pathIndex = Arithmetic.subtractMod(i10, ~-(-(state ^ 0x7d | i10)), 1, 128);
            }
            // This path reports TPC_SERVER_MISSING_PARAM without creating a CardListHandler or a
            // CardManager.
            TpcErrorCode errorCode = TpcErrorCode.TPC_SERVER_MISSING_PARAM;
            TPCSDKException exception = new TPCSDKException(errorCode.getMessage());
            exception.i = errorCode;
            callback.onError(exception);
            int index1 = pathIndex;
            int i8 = index1 & 0x53;
            int i9 = (index1 ^ 0x53 | i8) << 1;
            int i10 = -((index1 | 0x53) & ~i8);
            int i11 = ((i9 & i10) + (i10 | i9)) % 128;
            pathState = i11;
            int i12 = i11 & ~0xb | ~i11 & 0xb;
            int i13 = (i11 & 0xb) << 1;
            pathIndex = (((i12 | i13) << 1) - (i12 ^ i13)) % 128;
            return;
        }
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int i3 = -(-(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
        int i4 = i3 & 0x7f;
        int i5 = (i3 ^ 0x7f | i4) << 1;
        int i6 = -((i3 | 0x7f) & ~i4);
        String flag = decodeString((i5 & i6) + (i6 | i5), "").intern();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i7 = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        if (!flag.equals(decryptString("", ((i7 | 0x96acfef0) << 1) - (i7 ^ 0x96acfef0),
                "",
                (char) (-2 - ~-(-(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))).intern())) {
            int state = pathState;
            int i8 = (state | 0xb) << 1;
            int i9 = -(0xb ^ state);
            pathIndex = (((i8 | i9) << 1) - (i9 ^ i8)) % 128;
            Logger.logInfo(CLASS_NAME,
                    decryptString("", View.resolveSize(0, 0),
                    "",
                    (char) (android.os.Process.myTid() >> 22)).intern());
            int index1 = pathIndex;
            int i10 = (index1 | 0x51) << 1;
            int i11 = -(index1 ^ 0x51);
            pathState = ((i10 & i11) + (i11 | i10)) % 128;
        }

        final Activity activity = AppContext.getInstance().getSession().getActivity();

        // CardListHandler gets the caller's callback and the config, and it handles the
        // getAllCards answer.
        CardListHandler getWalletInfoCallback = new CardListHandler(this, callback, walletConfig);
        int i8 = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        int i9 = i8 & 0x7f;
        int i10 = -(-(i8 ^ 0x7f | i9));
        String merchantFlag = decodeString((i9 & i10) + (i10 | i9), "").intern();
        int i11 = -(-ExpandableListView.getPackedPositionType(0L));
        int i12 = i11 & 0x96acfef1;
        int i13 = (i11 ^ 0x96acfef1 | i12) << 1;
        int i14 = -((0x96acfef1 | i11) & ~i12);
        if (!merchantFlag.equals(decryptString("", (i13 ^ i14) + ((i14 & i13) << 1),
                "", (char) (-2 - ~(-1 - ~-ImageFormat.getBitsPerPixel(0))))
                .intern())) {
            float scrollFriction1 = ViewConfiguration.getScrollFriction();
            int i15 = scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1;
            Logger.logInfo(CLASS_NAME,
                    decodeString(((i15 | 0x7e) << 1) - (i15 ^ 0x7e),
                    "")
                    .intern() + AppContext.getInstance().getSession().getMerchantId());
            int state = pathState;
            pathIndex = (((state | 0x13) << 1) - (state ^ 0x13)) % 128;
        }

        // The request bundle carries the session's merchant id under a decoded key.
        Bundle bundle = new Bundle();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        bundle.putString(decryptString("", 0 - ~-(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                "",
                (char) (android.os.Process.myPid() >> 22)).intern(), AppContext.getInstance().getSession().getMerchantId());
        // Reuses the cached CardManager if there is one, so the Activity passed here matters only
        // when the manager is first created.
        CardManager cardManager = getCardManager(activity);
        cardManager.getAllCards(bundle, getWalletInfoCallback);
        int index2 = pathIndex;
        int i15 = ((index2 | 0x4f) << 1) - (index2 ^ 0x4f);
        pathState = i15 % 128;
        if (i15 % 2 != 0) {
            int i16 = 77 / 0;
        }
    }

    /**
     * Returns the PartnerInfo built on first use, whose bundle holds the merchant id and the
     * APP2APP service type.
     */
    public final PartnerInfo getPartnerInfo() {
        int state = pathState;
        pathIndex = Arithmetic.subtractMod(state & ~0x3d | ~state & 0x3d, ~((state & 0x3d) << 1), 1, 128);
        int i = -(android.os.Process.myTid() >> 22);
        String flag = decodeString(((i | 0x7f) << 1) - (i ^ 0x7f), "")
                .intern();
        int i1 = KeyEvent.getMaxKeyCode() >> 16;
        int i2 = i1 & 0x96acfef1;
        if (!flag.equals(decryptString("", i2 + (i1 ^ 0x96acfef1 | i2),
                "", (char) TextUtils.getTrimmedLength("")).intern())) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int i3 = -(-(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            int i4 = i3 & 0x6057bdcb;
            long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
            int i5 = currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1;
            int i6 = i5 & 0xfd0b;
            String logs = decryptString("", ((i3 | 0x6057bdcb) & ~i4) + (i4 << 1),
                    "",
                    (char) (i6 + (i5 ^ 0xfd0b | i6))).intern();
            // The session is used only as a null check before the static PaymentSession.resetState
            // call.
            AppContext.getInstance().getSession().getClass();
            PaymentSession.resetState();
            // Concatenating a null String reference appends the text null to the log line.
            Logger.logInfo(CLASS_NAME, logs + (String) null);
            int state1 = pathState;
            int i7 = state1 & 0x59;
            int i8 = (state1 ^ 0x59 | i7) << 1;
            int i9 = -((state1 | 0x59) & ~i7);
            pathIndex = (((i8 | i9) << 1) - (i9 ^ i8)) % 128;
        }

        // Built only once per instance; later calls return the same object even if the session's
        // merchant id has changed since.
        if (partnerInfo == null) {
            Bundle bundle = new Bundle();
            bundle.putString(decryptString("", ViewConfiguration.getDoubleTapTimeout() >> 16,
                    "",
                    (char) View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), AppContext.getInstance().getSession().getMerchantId());
            int i3 = ViewConfiguration.getFadingEdgeLength() >> 16;
            int i4 = -(-(android.os.Process.myTid() >> 22));
            int i5 = ~i4 & 0xe8d3 | ~0xe8d3 & i4;
            int i6 = -(-((i4 & 0xe8d3) << 1));
            // The service type stored in the bundle is APP2APP.
            bundle.putString(decryptString("", i3,
                    "",
                    (char) (((i5 | i6) << 1) - (i6 ^ i5))).intern(), SpaySdk.ServiceType.APP2APP.toString());
            AppContext.getInstance().getSession().getClass();
            PaymentSession.resetState();
            // PartnerInfo is built from a null first argument and the bundle filled above.
            partnerInfo = new PartnerInfo(null, bundle);
            int state1 = pathState;
            pathIndex = (-2 - ~((state1 & 0x78) + (state1 | 0x78))) % 128;
        }
        PartnerInfo info = partnerInfo;
        int state1 = pathState;
        int i3 = state1 & ~0x31 | ~state1 & 0x31;
        int i4 = (state1 & 0x31) << 1;
        pathIndex = ((i3 & i4) + (i4 | i3)) % 128;
        return info;
    }

    /**
     * Creates SamsungPay from the given Activity and getPartnerInfo on the first call. Once it is
     * cached, the activity argument is ignored.
     */
    public final SamsungPay getSamsungPay(Activity activity) {
        int state = pathState;
        // (state ^ 5) + ((state & 5) << 1) is state + 5, so pathState 20 gives 25, which is odd
        // and goes on.
        int i = (state ^ 5) + ((state & 5) << 1);
        pathIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        if (samsungPay == null) {
            samsungPay = new SamsungPay(activity, getPartnerInfo());
            int state1 = pathState;
            int i1 = (state1 ^ 0x43 | state1 & 0x43) << 1;
            int i2 = -(~state1 & 0x43 | state1 & ~0x43);
            pathIndex = ((i1 & i2) + (i2 | i1)) % 128;
        }
        SamsungPay pay = samsungPay;
        int index = pathIndex;
        // The XOR/AND form sums to pathIndex + 0x31.
        pathState = ((index ^ 0x31) + ((index & 0x31) << 1)) % 128;
        return pay;
    }

    /**
     * Checks the input, builds a card bundle and submits it through CardManager.addCard. The
     * result arrives through AddCardCallback, which wraps the caller's callback.
     */
    public final void addCardToWallet(Activity activity, String cardType, byte[] cardData, final ResultCallback callback) {
        int i = pathState + 73;
        int i1 = i % 128;
        pathIndex = i1;
        if (i % 2 == 0) {
            throw null;
        }
        // Labeled block: any failed check breaks out to the missing-parameter report below. Only a
        // full pass submits the card and returns early.
        missingParam: {
            // Preconditions: a non-null activity, a non-empty cardType, and a cardData array that
            // is non-null and non-empty.
            if (activity != null) {
                int i2 = ((i1 | 0x7d) << 1) - (i1 ^ 0x7d);
                pathState = i2 % 128;
                if (i2 % 2 != 0) {
                    boolean empty = TextUtils.isEmpty(null);
                    int i3 = 67 / 0;
                    if (empty) {
                        break missingParam;
                    }
                } else if (TextUtils.isEmpty(cardType)) {
                    break missingParam;
                }
                int state = pathState;
                int i3 = state ^ 0x57;
                pathIndex = (((state & 0x57 | i3) << 1) - i3) % 128;
                // cardType is tested again after the counter update; both tests must pass.
                if (!TextUtils.isEmpty(cardType)) {
                    int index = pathIndex;
                    int i4 = (-2 - ~(((index | 0x50) << 1) - (index ^ 0x50))) % 128;
                    pathState = i4;
                    if (cardData != null) {
                        i4 += 53;
                        pathIndex = i4 % 128;
                        // A zero-length array is treated like null and ends in the
                        // missing-parameter error.
                        if (cardData.length != 0) {
                            final AddCardCallback addCardCallback = new AddCardCallback(this, callback);

                            Bundle cardInfo = new Bundle();
                            int i5 = -(-View.getDefaultSize(0, 0));
                            int i6 = ~i5 & 0x7f | i5 & ~0x7f;
                            int i7 = -(-((i5 & 0x7f) << 1));
                            // Decoded card-type constant; a cardType equal to it takes the Base64
                            // path.
                            final String CARD_TYPE = decodeString(((i6 | i7) << 1) - (i7 ^ i6), "").intern();

                            // For a matching type, cardData holds Base64 text. It is decoded and
                            // re-encoded as URL-safe, unpadded, single-line Base64, so +/8=
                            // becomes -_8. Malformed input makes Base64.decode throw
                            // IllegalArgumentException.
                            if (CARD_TYPE.equals(cardType)) {
                                byte[] wrappedCardData = Base64.decode(cardData, Base64.DEFAULT);
                                byte[] token = Base64.encode(wrappedCardData, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                                String TAG = new String(token);

                                int defaultSize = View.getDefaultSize(0, 0);
                                int i8 = defaultSize & 0x7f;
                                int i9 = (defaultSize | 0x7f) & ~i8;
                                int i10 = -(-(i8 << 1));
                                String flag = decodeString((i9 & i10) + (i9 | i10),
                                        "").intern();
                                int i11 = -TextUtils.lastIndexOf("", '0', 0, 0);
                                if (!flag.equals(decryptString("",
                                        (~i11 & 0x96acfef0 | 0x6953010f & i11) + ((i11 & 0x96acfef0) << 1),
                                        "", (char) KeyEvent.getDeadChar(0, 0))
                                        .intern())) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int i12 = -(-(packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1));
                                    int i13 = i12 & 0x80;
                                    // Only the length of the re-encoded value is logged, not its
                                    // content.
                                    Logger.logInfo(CLASS_NAME,
                                            decodeString(((i12 ^ 0x80 | i13) << 1) - ~-((i12 | 0x80) & ~i13) - 1,
                                            "")
                                            .intern() + TAG.length());
                                    int index1 = pathIndex;
                                    int i14 = index1 & 0x35;
                                    int i15 = -(-(index1 ^ 0x35 | i14));
                                    pathState = (((i14 | i15) << 1) - (i15 ^ i14)) % 128;
                                }

                                int i12 = ViewConfiguration.getTapTimeout() >> 16;
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                String key = decryptString("", i12,
                                        "",
                                        (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                        + 12857)).intern();
                                // The re-encoded value is stored in the card bundle under a
                                // decoded key.
                                cardInfo.putString(key, TAG);
                                int index2 = pathIndex;
                                int i13 = index2 ^ 5;
                                int i14 = (index2 & 5 | i13) << 1;
                                int i15 = -i13;
                                pathState = ((i14 ^ i15) + ((i14 & i15) << 1)) % 128;
                            } else {
                                // For any other card type, the raw bytes are read as UTF-8 text
                                // and stored without further change.
                                final Charset CHARSET = StandardCharsets.UTF_8;
                                String TAG = new String(cardData, CHARSET);

                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int i8 = -(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                String flag = decodeString((i8 & 0x80) + (i8 | 0x80),
                                        "").intern();
                                int i9 = -android.os.Process.getGidForName("");
                                if (!flag.equals(decryptString("",
                                        ((i9 | 0x96acfef0) << 1) - (i9 ^ 0x96acfef0),
                                        "",
                                        (char) (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int i10 = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
                                    int i11 = ~i10;
                                    int i12 = (i10 | i11) << 1;
                                    int i13 = -i11;
                                    String logs = decryptString("", (i12 ^ i13) + ((i12 & i13) << 1),
                                            "",
                                            (char) KeyEvent.getDeadChar(0, 0)).intern();
                                    int offsetBefore = TextUtils.getOffsetBefore("", 0);
                                    int i14 = -(-AndroidCharacter.getMirror('0'));
                                    int i15 = ~i14 & 0x5fbc | i14 & ~0x5fbc;
                                    int i16 = -(-((i14 & 0x5fbc) << 1));
                                    // The log line holds a decoded prefix, the card type, a
                                    // decoded separator and the text length.
                                    Logger.logInfo(CLASS_NAME,
                                            logs + cardType + decryptString("", offsetBefore, "",
                                            (char) (((i15 | i16) << 1) - (i16 ^ i15))).intern() + TAG.length());
                                    pathIndex = (pathState + 65) % 128;
                                }

                                int i10 = -AndroidCharacter.getMirror('0');
                                int i11 = (i10 | 0x30) << 1;
                                int i12 = -(0x30 ^ i10);
                                int i13 = -KeyEvent.getDeadChar(0, 0);
                                int i14 = i13 ^ 0x3238;
                                int i15 = -(-((i13 & 0x3238) << 1));
                                final String key = decryptString("", (i11 ^ i12) + ((i12 & i11) << 1),
                                        "",
                                        (char) ((i14 ^ i15) + ((i15 & i14) << 1))).intern();
                                cardInfo.putString(key, TAG);
                                int state1 = pathState;
                                int i16 = state1 | 0x1f;
                                pathIndex = Arithmetic.subtractMod(i16 << 1, ~-(~(state1 & 0x1f) & i16), 1, 128);
                            }
                            // AddCardInfo combines the card type with the bundle; its first
                            // argument is null.
                            AddCardInfo godInfo = new AddCardInfo(null, cardType, cardInfo);
                            // getCardManager uses this activity only if no CardManager is cached
                            // yet.
                            getCardManager(activity).addCard(godInfo, addCardCallback);
                            int state2 = pathState;
                            int i8 = state2 & 0x4d;
                            int i9 = -(-(state2 | 0x4d));
                            int i10 = (i8 & i9) + (i9 | i8);
                            pathIndex = i10 % 128;
                            if (i10 % 2 == 0) {
                                int i11 = 80 / 0;
                            }
                            // Returning here skips the error report below; only this path avoids
                            // it.
                            return;
                        }
                    }
                }
            }
        }
        // Every failed precondition ends here and is reported through callback.onError as
        // TPC_SERVER_MISSING_PARAM instead of being thrown.
        TpcErrorCode errorCode = TpcErrorCode.TPC_SERVER_MISSING_PARAM;
        TPCSDKException exception = new TPCSDKException(errorCode.getMessage());
        exception.i = errorCode;
        callback.onError(exception);
        int index = pathIndex;
        int i2 = index & 0x1d;
        int i3 = (index | 0x1d) & ~i2;
        int i4 = -(-(i2 << 1));
        int i5 = ((i3 & i4) + (i3 | i4)) % 128;
        pathState = i5;
        int i6 = i5 & 0x7b;
        int i7 = (~i6 & (i5 | 0x7b)) + (i6 << 1);
        pathIndex = i7 % 128;
        if (i7 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Creates the CardManager from the Activity and the shared PartnerInfo on first use. Each path
     * that returns sets pathIndex to pathState + 25 just before returning.
     */
    public final CardManager getCardManager(Activity activity) {
        int state = pathState;
        int i = state & 0x21;
        int i1 = state ^ 0x21 | i;
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        pathIndex = i2 % 128;
        if (i2 % 2 == 0) {
            CardManager manager = cardManager;
            int i3 = 80 / 0;
            if (manager != null) {
                CardManager existing = cardManager;
                pathIndex = (pathState + 25) % 128;
                return existing;
            }
        } else if (cardManager != null) {
            CardManager manager = cardManager;
            pathIndex = (pathState + 25) % 128;
            return manager;
        }
        // The field is assigned only here, so the Activity of the first call stays bound to the
        // manager for later calls.
        cardManager = new CardManager(activity, getPartnerInfo());
        int state1 = pathState;
        int i3 = state1 & 0x43;
        int i4 = -(-(state1 | 0x43));
        pathIndex = ((i3 ^ i4) + ((i4 & i3) << 1)) % 128;
        CardManager manager = cardManager;
        pathIndex = (pathState + 25) % 128;
        return manager;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast is not checked and the original Throwable
        // propagates unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(e) and satisfy the compiler.
        throw (T) thrown;
    }

}
