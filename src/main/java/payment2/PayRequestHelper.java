/*
 * Builds payment request bodies as JSON and sends them asynchronously through the OkHttp client
 * held by an ApiCall. Each public method first checks that the required WalletConfig fields are
 * non-empty. When one is missing, it reports a TPCSDKException with the missing-parameter code
 * through the ResultCallback. Otherwise it fills a JSONObject whose keys come from unscramble or
 * decodeKey at run time, and the response reaches the caller through a ResponseCallback that wraps
 * the same ResultCallback. The static counters branchState and flowState are read and rewritten by
 * each method except the constructor, and the senders also update counters held by TpcHelper,
 * ApiCall and WalletConfig.
 */
package payment2;

import payment.wallet.ProviderType;

import util.Arithmetic;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.thalesgroup.tpcsdk.manager.exception.TPCSDKException;

import app.log.Logger;

import app.net.ApiCall;
import app.network.ResponseCallback;
import app.sync.callbacks.ResultCallback;
import payment.wallet.WalletConfig;
import tpc.core.TpcHelper;
import errors.TpcErrorCode;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import util.text.cipher.CharCipher;

/**
 * Holds one ApiCall, which each send uses both to build the Request and to supply the client that
 * queues it; the two counters below are static, so all instances share them.
 */
public class PayRequestHelper {
    // Counters whose parity selects the branches taken below.
    public static int branchState;
    public static int flowState;
    /**
     * Set once by the constructor and first dereferenced only when a request is about to be sent,
     * after every parameter check has passed.
     */
    public final ApiCall apiClient;

    static {
        // flowState is set to 1 and then overwritten; branchState still holds its default zero
        // here, so initial is 69 and flowState starts at 69 before any method runs.
        flowState = 1;
        int initial = branchState + 69;
        flowState = initial % 128;
        if (initial % 2 == 0) {
            throw null;
        }
    }

    public PayRequestHelper(ApiCall apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Sends a request carrying the wallet token, the wallet name and a boolean true, after
     * checking that token and name are both non-empty. Missing fields give an immediate onError
     * with the missing-parameter code. A successful send hands resultCallback to a
     * ResponseCallback, so it is answered later, when the queued call completes.
     */
    public final void submitPayment(WalletConfig walletConfig, ResultCallback resultCallback) {
        int entryState = flowState;
        // The bit mixing reduces to plain sums: entrySum is flowState + 90 and entryCheck is one
        // less, so a flowState of 69 gives 158, and branchState becomes 158 % 128 = 30.
        int entrySum = ((entryState | 0x5a) << 1) - (entryState ^ 0x5a);
        int entryCheck = ~entrySum + (entrySum << 1);
        int entryValue = entryCheck % 128;
        branchState = entryValue;
        if (entryCheck % 2 != 0) {
            throw null;
        }
        // entryNext is entryValue + 54, and the next line stores that minus one, so an entryValue
        // of 30 makes flowState 83.
        int entryNext = (entryValue ^ 0x36) + ((entryValue & 0x36) << 1);
        flowState = (~entryNext + (entryNext << 1)) % 128;
        // Both checks must pass to reach the request; TextUtils.isEmpty treats null as empty, so a
        // null or empty token or name skips to the missing-parameter error at the end of the
        // method.
        if (!TextUtils.isEmpty(walletConfig.getToken())) {
            branchState = (flowState + 105) % 128;
            if (!TextUtils.isEmpty(walletConfig.getName())) {
                // The three arguments to unscramble are built from platform queries mixed with
                // constants, so their values depend on the device; the decoded text is compared
                // with a second decoded string, and the informational log below is written only
                // when they differ.
                int cacheBits = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                int slopBits = -~-(ViewConfiguration.getEdgeSlop() >> 16);
                int gid = android.os.Process.getGidForName("");
                String decoded = unscramble((cacheBits & 0x78) + (cacheBits | 0x78), ((slopBits | 0xa) << 1) - (slopBits ^ 0xa) - 1,
                        "",
                        ((gid | 0xb) << 1) - (gid ^ 0xb), true).intern();
                // Color.alpha(0) is 0, so alphaBits is 8; ~alphaBits + (alphaBits << 1) equals
                // alphaBits - 1, so decodeKey keeps 7 characters.
                int alphaBits = 7 - ~-Color.alpha(0);
                if (!decoded.equals(decodeKey(~alphaBits + (alphaBits << 1), "").intern())) {
                    int logState = flowState;
                    // logLeft is the XOR of logState with 0x6d and logRight is twice their AND, so
                    // logCheck is logState + 0x6d; its parity chooses which of the two decodeKey
                    // calls yields the logged message.
                    int logLeft = logState & ~0x6d | ~logState & 0x6d;
                    int logRight = -(-((logState & 0x6d) << 1));
                    int logCheck = ((logLeft | logRight) << 1) - (logRight ^ logLeft);
                    branchState = logCheck % 128;
                    String message;
                    if (logCheck % 2 != 0) {
                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        // The key timeout is compared with 1, and the resulting -1, 0 or 1 is the
                        // shift applied to 101; Java masks int shift counts to five bits, so -1
                        // shifts by 31.
                        message = decodeKey(101 >>> (timeout < 1L ? -1 : timeout == 1L ? 0 : 1),
                                "");
                    } else {
                        // This branch reduces to decodeKey with length 22 plus the sign of the
                        // timeout compared with 0.
                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int timeoutSign = timeout < 0L ? -1 : timeout == 0L ? 0 : 1;
                        int timeoutBits = timeoutSign | 0x16;
                        message = decodeKey((timeoutBits << 1) - ~-(~(timeoutSign & 0x16) & timeoutBits) - 1,
                                "");
                    }
                    Logger.logInfo("", message.intern());
                }
                // Fills the body with three entries whose keys are decoded here: the token, the
                // name and the constant true. A JSONException from a later put leaves the earlier
                // entries in the object.
                JSONObject json = new JSONObject();
                try {
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    // cpuSign is minus the sign of the elapsed CPU time, and the shift passed
                    // below is cpuSign + 0x7b, which is 122 whenever that time is positive.
                    int cpuSign = -(cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                    int cpuLow = cpuSign & 0x7b;
                    int cpuHigh = cpuSign | 0x7b;
                    // capsLow and capsHigh recombine to capsMode + 4 through the OR-and-XOR form,
                    // and that sum is the rotation argument for the token key.
                    int capsMode = -(-TextUtils.getCapsMode("", 0, 0));
                    int capsLow = capsMode & 4;
                    int capsHigh = capsMode ^ 4 | capsLow;
                    int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
                    int pixelLow = bitsPerPixel & 7;
                    json.put(unscramble((cpuLow ^ cpuHigh) + ((cpuHigh & cpuLow) << 1), ((capsLow | capsHigh) << 1) - (capsHigh ^ capsLow),
                            "", (~pixelLow & (bitsPerPixel | 7)) - ~-(-(pixelLow << 1)) - 1,
                            false).intern(), walletConfig.getToken());
                    // 123 - ~x equals 124 + x, so indexShift is 124 plus the index that
                    // TextUtils.indexOf returns.
                    int indexShift = 123 - ~TextUtils.indexOf("", '0', 0, 0);
                    int defaultSize = -(-View.getDefaultSize(0, 0));
                    int sizeLow = defaultSize & 4;
                    int sizeHigh = defaultSize | 4;
                    int tapBits = -(ViewConfiguration.getTapTimeout() >> 16);
                    int tapLow = tapBits & 0x10;
                    int tapHigh = -(-(tapBits ^ 0x10 | tapLow));
                    json.put(unscramble(indexShift, (sizeLow ^ sizeHigh) + ((sizeHigh & sizeLow) << 1),
                            "",
                            ((tapLow | tapHigh) << 1) - (tapHigh ^ tapLow), true).intern(), walletConfig.getName());
                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int actionSign = -(-(actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1));
                    int actionLow = actionSign & 0x78;
                    // Each pair such as tidLow and tidHigh recombines to the plain sum of the
                    // platform value and its constant; here the rotation is tidBits + 11, where
                    // tidBits is the thread id shifted right by 22.
                    int tidBits = android.os.Process.myTid() >> 22;
                    int tidLow = tidBits & 0xb;
                    int tidHigh = tidBits ^ 0xb | tidLow;
                    int indexBits = -TextUtils.indexOf("", '0', 0);
                    int indexLeft = ~indexBits & 0x13 | indexBits & ~0x13;
                    int indexRight = -(-((indexBits & 0x13) << 1));
                    // The value stored under this key is the boolean true, not a wallet field.
                    json.put(unscramble(((actionSign | 0x78) & ~actionLow) + (actionLow << 1), (tidLow ^ tidHigh) + ((tidHigh & tidLow) << 1),
                            "",
                            (indexLeft ^ indexRight) + ((indexRight & indexLeft) << 1), true).intern(), true);
                    // doneLeft and doneRight combine to branchState + 0x45, which becomes the new
                    // flowState once all three entries are in place.
                    int doneState = branchState;
                    int doneBits = doneState | 0x45;
                    int doneLeft = doneBits << 1;
                    int doneRight = -(~(doneState & 0x45) & doneBits);
                    flowState = ((doneLeft & doneRight) + (doneRight | doneLeft)) % 128;
                } catch (JSONException e) {
                    // The error path decodes and compares two strings the same way the success
                    // path does, and logs the exception message only when they differ. It then
                    // reports the invalid-request error, and resultCallback is still passed to the
                    // ResponseCallback afterwards.
                    float complexValue = TypedValue.complexToFloat(0);
                    int complexSign = complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1;
                    int complexLow = complexSign & 0x78;
                    int complexLeft = (complexSign ^ 0x78 | complexLow) << 1;
                    int complexRight = -((complexSign | 0x78) & ~complexLow);
                    int emptyIndex = -~-TextUtils.indexOf("", "", 0, 0);
                    int charIndex = -TextUtils.indexOf("", '0');
                    int charLeft = (charIndex ^ 9 | charIndex & 9) << 1;
                    int charRight = -(charIndex & ~9 | ~charIndex & 9);
                    String errorDecoded = unscramble((complexLeft & complexRight) + (complexRight | complexLeft), -2 - ~(((emptyIndex | 0xa) << 1) - (emptyIndex ^ 0xa)),
                            "",
                            ((charLeft | charRight) << 1) - (charRight ^ charLeft), true).intern();
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    if (!errorDecoded.equals(decodeKey(-2 - ~(7
                            - ~-~-(threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                            "").intern())) {
                        Logger.logError("", e.getMessage());
                        int logState = branchState;
                        int logLow = logState & 0xb;
                        flowState = (logLow + (logState ^ 0xb | logLow)) % 128;
                    }
                    // The exception message is the description text of the invalid-request code.
                    TPCSDKException invalidRequestException = new TPCSDKException(TpcErrorCode.TPC_SERVER_INVALID_SERVER_REQUEST.getDescription());
                    invalidRequestException.i = TpcErrorCode.TPC_SERVER_INVALID_SERVER_REQUEST;
                    resultCallback.onError(invalidRequestException);
                    int errorState = branchState;
                    flowState = Arithmetic.subtractMod((errorState | 0x63) << 1, ~-(errorState ^ 0x63), 1, 128);
                }
                // The request is sent even after a JSON error has been reported.
                String body = json.toString();
                // The body is the JSON text at whatever point the fill stopped; buildRequest pairs
                // it with a path decoded by ApiCall.decodeChars.
                ApiCall apiCall = this.apiClient;
                // The decode argument is groupBits + 0x97d3 - 1, where groupBits comes from the
                // packed group position of 0L.
                int groupBits = -~-ExpandableListView.getPackedPositionGroup(0L);
                Request request = apiCall.buildRequest(body,
                        ApiCall.decodeChars((groupBits ^ 0x97d3) + ((groupBits & 0x97d3) << 1) - 1,
                        "")
                        .intern());
                ResponseCallback jsonListCallback = new ResponseCallback(resultCallback);
                // enqueue hands the call to OkHttp's dispatcher and returns at once, so
                // submitPayment finishes before any response, and the outcome arrives on the
                // ResponseCallback on an OkHttp thread.
                apiCall.client.newCall(request).enqueue(jsonListCallback);
                // Advances a counter pair held by ApiCall, reading seedIndex and writing
                // seedOffset.
                int apiState = ApiCall.seedIndex;
                ApiCall.seedOffset = Arithmetic.subtractMod((apiState | 0x3c) << 1, apiState ^ 0x3c, 1, 128);
                int exitState = flowState;
                // exitCheck reduces to flowState + 13 and becomes branchState before the method
                // returns.
                int exitCheck = ((exitState ^ 0xd | exitState & 0xd) << 1) - (~exitState & 0xd | exitState & ~0xd);
                branchState = exitCheck % 128;
                if (exitCheck % 2 != 0) {
                    int trap = 15 / 0;
                }
                return;
            }
        }
        // Reached when the token or name is null or empty; no request is built, and the counters
        // are updated once more before returning.
        TPCSDKException missingParamException = new TPCSDKException(TpcErrorCode.TPC_SERVER_MISSING_PARAM.getDescription());
        missingParamException.i = TpcErrorCode.TPC_SERVER_MISSING_PARAM;
        resultCallback.onError(missingParamException);
        // failCheck reduces to flowState + 0x17 through the AND, OR and shift steps, and the
        // result becomes branchState.
        int failState = flowState;
        int failLow = failState & 0x17;
        int failHigh = (failState | 0x17) & ~failLow;
        int failShift = failLow << 1;
        int failCheck = ((failHigh | failShift) << 1) - (failHigh ^ failShift);
        branchState = failCheck % 128;
        if (failCheck % 2 != 0) {
            throw null;
        }
    }

    /**
     * Sends a provider-specific request whose URL embeds providerType.getCode() and whose body
     * holds the wallet name, token, currency and label plus extraData and requestData.
     * providerType, its code, those four wallet fields and requestData must all be present, and
     * extraData may be absent only for one provider constant. Any gap ends in the
     * missing-parameter error at the end of the method.
     */
    public final void submitPaymentWithType(ProviderType providerType, WalletConfig walletConfig, String extraData, String requestData, ResultCallback<byte[]> resultCallback) {
        int entryState = flowState;
        int entryLeft = entryState ^ 0x49;
        int entryRight = -(-((entryState & 0x49) << 1));
        // entryCheck is flowState + 0x49 modulo 128, and adding 31 next makes flowState the entry
        // value plus 104, modulo 128.
        int entryCheck = (((entryLeft | entryRight) << 1) - (entryRight ^ entryLeft)) % 128;
        branchState = entryCheck;
        if (providerType != null) {
            entryCheck += 31;
            flowState = entryCheck % 128;
            boolean codeEmpty;
            // Both branches read the provider code, and the parity of the updated counter decides
            // which one runs.
            if (entryCheck % 2 == 0) {
                codeEmpty = TextUtils.isEmpty(providerType.getCode());
                int trap = 88 / 0;
            } else {
                codeEmpty = TextUtils.isEmpty(providerType.getCode());
            }
            // A null providerType or an empty or null code skips straight to the missing-parameter
            // error.
            if (!codeEmpty) {
                // TpcHelper's counter pair is advanced here and throughout validation, so these
                // checks change state that TpcHelper also holds.
                TpcHelper.roundIndex = (TpcHelper.roundState + 37) % 128;
                // valid becomes true only when the name, then the token and currency, then the
                // label are all non-empty; the first empty field stops the checks.
                boolean valid = false;
                if (!TextUtils.isEmpty(walletConfig.getName())) {
                    int helperState = TpcHelper.roundState;
                    int helperBits = helperState ^ 0x1f;
                    // helperCheck reduces to roundState + 0x1f, and its parity decides whether the
                    // token check below is reached.
                    int helperCheck = ((helperState & 0x1f | helperBits) << 1) - ~-helperBits - 1;
                    TpcHelper.roundIndex = helperCheck % 128;
                    if (helperCheck % 2 != 0) {
                        TextUtils.isEmpty(walletConfig.getToken());
                        throw null;
                    }
                    if (!TextUtils.isEmpty(walletConfig.getToken()) && !TextUtils.isEmpty(walletConfig.getCurrency())) {
                        int tokenState = TpcHelper.roundIndex;
                        int tokenLeft = (tokenState | 0x5f) << 1;
                        int tokenRight = -(tokenState & ~0x5f | ~tokenState & 0x5f);
                        // tokenCheck is roundIndex + 0x5f and is stored into roundState.
                        int tokenCheck = (tokenLeft & tokenRight) + (tokenRight | tokenLeft);
                        TpcHelper.roundState = tokenCheck % 128;
                        if (tokenCheck % 2 == 0) {
                            TextUtils.isEmpty(walletConfig.getLabel());
                            throw null;
                        }
                        if (!TextUtils.isEmpty(walletConfig.getLabel())) {
                            int labelState = TpcHelper.roundIndex;
                            TpcHelper.roundState = ((labelState & 0x5f) + (labelState | 0x5f)) % 128;
                            valid = true;
                        }
                    }
                }
                // Only the counter changes on failure; the error itself comes from the
                // fall-through at the end of the method.
                if (!valid) {
                    int invalidState = TpcHelper.roundState;
                    int invalidLow = invalidState & 0x11;
                    TpcHelper.roundIndex = Arithmetic.subtractMod(invalidLow, ~(invalidState ^ 0x11 | invalidLow), 1, 128);
                }
                int checkState = TpcHelper.roundState;
                // roundIndex becomes roundState + 0x57 modulo 128, whichever way validation went.
                TpcHelper.roundIndex = ((checkState ^ 0x57) + ((checkState & 0x57) << 1)) % 128;
                if (valid) {
                    int dataState = flowState;
                    // dataCheck is flowState + 0x4b and becomes branchState.
                    int dataCheck = ((dataState | 0x4b) << 1) - (dataState ^ 0x4b);
                    branchState = dataCheck % 128;
                    if (dataCheck % 2 != 0) {
                        int trap = 1 / 0;
                    }
                    // A null or empty requestData leaves through the missing-parameter error at
                    // the end, like the other missing fields.
                    if (requestData != null && !TextUtils.isEmpty(requestData)) {
                        JSONObject json = new JSONObject();
                        try {
                            // The first three entries are the name, the token and the currency,
                            // under keys built from platform queries such as the offset before
                            // position 0 and the scroll-bar fade duration.
                            int offsetBefore = -TextUtils.getOffsetBefore("", 0);
                            int offsetLow = offsetBefore & 0x7b;
                            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int actionSign = -~-(actionTimeout < 0L ? -1
                                    : actionTimeout == 0L ? 0 : 1);
                            int fadeBits = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                            json.put(unscramble(offsetLow - ~(offsetBefore ^ 0x7b | offsetLow) - 1, ((actionSign | 5) << 1) - (actionSign ^ 5) - 1,
                                    "",
                                    ((fadeBits | 0x10) << 1) - (fadeBits ^ 0x10), true).intern(), walletConfig.getName());
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int lengthSign = -~-(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            int threadSign = -(threadTime < -1L ? -1
                                    : threadTime == -1L ? 0 : 1);
                            int threadLow = threadSign & 5;
                            int capsMode = TextUtils.getCapsMode("", 0, 0);
                            json.put(unscramble((lengthSign & 0x7a) + (lengthSign | 0x7a) - 1, threadLow + (threadSign ^ 5 | threadLow),
                                    "",
                                    ((capsMode ^ 6 | capsMode & 6) << 1) - (capsMode & ~6 | ~capsMode & 6),
                                    false).intern(), walletConfig.getToken());
                            int slopBits = -(ViewConfiguration.getWindowTouchSlop() >> 8);
                            int slopLow = slopBits & 0x11;
                            int slopLeft = (slopBits ^ 0x11 | slopLow) << 1;
                            int slopRight = -((slopBits | 0x11) & ~slopLow);
                            json.put(decodeKey((slopLeft ^ slopRight) + ((slopRight & slopLeft) << 1),
                                    "")
                                    .intern(), walletConfig.getCurrency());
                            // Every provider except the one compared here must supply extraData.
                            if (providerType != ProviderType.HUAWEI_PAY) {
                                int extraState = branchState;
                                int extraLow = extraState & 0x39;
                                // extraCheck simplifies to branchState + 0x39 and is stored in
                                // flowState.
                                int extraCheck = extraLow - ~-(-(extraState ^ 0x39 | extraLow)) - 1;
                                flowState = extraCheck % 128;
                                if (extraCheck % 2 == 0) {
                                    throw null;
                                }
                                // For these providers, a null or empty extraData logs a decoded
                                // message when two decoded strings differ, reports the
                                // missing-parameter error and returns without sending.
                                if (extraData == null || TextUtils.isEmpty(extraData)) {
                                    // ~-~-m equals m - 2, so specShift is 120 minus the measure
                                    // spec made from size 0 and mode 0.
                                    int specShift = 118 - ~-~-View.MeasureSpec.makeMeasureSpec(0, 0);
                                    int offsetAfter = -(-TextUtils.getOffsetAfter("", 0));
                                    int afterLow = offsetAfter & 0xa;
                                    int afterHigh = -(-(offsetAfter ^ 0xa | afterLow));
                                    int flingBits = -(-(ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                    int flingLow = flingBits & 0xa;
                                    int flingHigh = -(-(flingBits ^ 0xa | flingLow));
                                    String decoded = unscramble(specShift, (afterLow & afterHigh) + (afterHigh | afterLow),
                                            "",
                                            ((flingLow | flingHigh) << 1) - (flingHigh ^ flingLow), true).intern();
                                    int emptyIndex = -TextUtils.indexOf("", "", 0, 0);
                                    int emptyLow = emptyIndex & 7;
                                    int emptyHigh = (emptyIndex | 7) & ~emptyLow;
                                    int emptyShift = emptyLow << 1;
                                    if (!decoded.equals(decodeKey((emptyHigh ^ emptyShift) + ((emptyHigh & emptyShift) << 1),
                                            "").intern())) {
                                        int logState = branchState;
                                        int logLeft = logState ^ 7;
                                        int logRight = (logState & 7) << 1;
                                        int logCheck = (logLeft ^ logRight) + ((logRight & logLeft) << 1);
                                        flowState = logCheck % 128;
                                        String message;
                                        // logCheck is branchState + 7, and its parity chooses the
                                        // decodeKey length; with Color.blue(0) equal to 0, the
                                        // first branch asks for 118 characters and the second for
                                        // 22.
                                        if (logCheck % 2 == 0) {
                                            int blueBits = -~-Color.blue(0);
                                            int blueSum = ((blueBits | 0x76) << 1) - (blueBits ^ 0x76);
                                            message = decodeKey(~blueSum + (blueSum << 1),
                                                    "")
                                                    .intern();
                                        } else {
                                            int blueBits = -Color.blue(0);
                                            int blueLeft = ~blueBits & 0x16 | blueBits & ~0x16;
                                            int blueRight = (blueBits & 0x16) << 1;
                                            message = decodeKey((blueLeft ^ blueRight) + ((blueRight & blueLeft) << 1),
                                                    "")
                                                    .intern();
                                        }
                                        Logger.logError("", message);
                                        int loggedState = flowState;
                                        branchState = (((loggedState ^ 0x77 | loggedState & 0x77) << 1) - (~loggedState & 0x77 | loggedState & ~0x77)) % 128;
                                    }
                                    TPCSDKException missingParamException = new TPCSDKException(TpcErrorCode.TPC_SERVER_MISSING_PARAM.getDescription());
                                    missingParamException.i = TpcErrorCode.TPC_SERVER_MISSING_PARAM;
                                    resultCallback.onError(missingParamException);
                                    int reportedState = flowState;
                                    // branchState becomes flowState + 0x79 modulo 128 before the
                                    // early return.
                                    branchState = (((reportedState | 0x79) << 1) - (reportedState ^ 0x79)) % 128;
                                    return;
                                }
                            }
                            // extraData is stored next; when it is null, org.json's put removes
                            // the key instead of storing a null, so the body then lacks that
                            // entry.
                            float complexFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int fractionSign = -(complexFraction > 0.0F ? 1 : complexFraction == 0.0F ? 0 : -1);
                            int fractionLow = fractionSign & 0xc;
                            int fractionHigh = (fractionSign | 0xc) & ~fractionLow;
                            int fractionShift = -(-(fractionLow << 1));
                            json.put(decodeKey((fractionHigh ^ fractionShift) + ((fractionHigh & fractionShift) << 1),
                                    "")
                                    .intern(), extraData);
                            // requestData follows under a key whose rotation is the negated result
                            // of lastIndexOf, and the label then goes under a decodeKey key.
                            float minVolume = AudioTrack.getMinVolume();
                            int volumeSign = -(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            int volumeLow = volumeSign & 0x75;
                            int volumeHigh = volumeSign ^ 0x75 | volumeLow;
                            json.put(unscramble((volumeLow & volumeHigh) + (volumeHigh | volumeLow), -TextUtils.lastIndexOf("", '0', 0),
                                    "",
                                    6 - ~-ImageFormat.getBitsPerPixel(0), true).intern(), requestData);
                            int fadingBits = -(-(ViewConfiguration.getFadingEdgeLength() >> 16));
                            int fadingLow = fadingBits & 0xb;
                            json.put(decodeKey(((fadingBits ^ 0xb | fadingLow) << 1) - ~-((fadingBits | 0xb) & ~fadingLow) - 1,
                                    "")
                                    .intern(), walletConfig.getLabel());
                            // For one provider constant only the counters move, including
                            // WalletConfig's lastIndex, which is taken from nextIndex; the body is
                            // built the same way for every provider.
                            if (providerType == ProviderType.SAMSUNG_PAY) {
                                branchState = (flowState + 87) % 128;
                                WalletConfig.lastIndex = (WalletConfig.nextIndex + 87) % 128;
                            }
                            int builtState = flowState;
                            int builtBits = builtState | 0x59;
                            // branchState becomes flowState + 0x59 once the body is complete.
                            branchState = ((builtBits << 1) - (~(builtState & 0x59) & builtBits)) % 128;
                        } catch (JSONException e) {
                            // A JSON failure logs the exception message when the two decoded
                            // strings differ and then reports the invalid-request error.
                            int capsBits = -TextUtils.getCapsMode("", 0, 0);
                            int capsMix = capsBits ^ 0x78;
                            int capsLeft = (capsBits & 0x78 | capsMix) << 1;
                            int capsRight = -capsMix;
                            int lastIndex = -(-TextUtils.lastIndexOf("", '0', 0));
                            int mode = View.MeasureSpec.getMode(0);
                            int modeLow = mode & 0xa;
                            int modeHigh = -(-(mode ^ 0xa | modeLow));
                            if (!unscramble((capsLeft ^ capsRight) + ((capsLeft & capsRight) << 1), (lastIndex & 0xb) + (lastIndex | 0xb),
                                    "",
                                    (modeLow ^ modeHigh) + ((modeHigh & modeLow) << 1), true).intern()
                                    .equals(decodeKey(7 - View.MeasureSpec.getSize(0),
                                    "").intern())) {
                                Logger.logError("", e.getMessage());
                                int logState = branchState;
                                flowState = Arithmetic.subtractMod(logState & 0x41, ~(logState | 0x41), 1, 128);
                            }
                            TPCSDKException invalidRequestException = new TPCSDKException(TpcErrorCode.TPC_SERVER_INVALID_SERVER_REQUEST.getDescription());
                            invalidRequestException.i = TpcErrorCode.TPC_SERVER_INVALID_SERVER_REQUEST;
                            resultCallback.onError(invalidRequestException);
                            flowState = (branchState + 7) % 128;
                        }
                        // The request is sent even after a JSON error has been reported.
                        String code = providerType.getCode();
                        String body = json.toString();
                        ApiCall apiCall = this.apiClient;
                        // Color.argb(0, 0, 0, 0) is 0, so the prefix argument is 126 - ~-0 = 127.
                        String prefix = ApiCall.decodeBytes(126 - ~-Color.argb(0, 0, 0, 0),
                                "").intern();
                        long elapsed = SystemClock.elapsedRealtime();
                        // elapsedSign is -1 whenever elapsedRealtime is positive, and the low and
                        // high parts recombine to elapsedSign + 0x80, so the suffix argument is
                        // 127.
                        int elapsedSign = -(elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
                        int elapsedLow = elapsedSign & 0x80;
                        int elapsedHigh = -(-(elapsedSign ^ 0x80 | elapsedLow));
                        Request request = apiCall.buildRequest(body,
                                prefix + code + ApiCall.decodeBytes((elapsedLow ^ elapsedHigh) + ((elapsedHigh & elapsedLow) << 1),
                                "")
                                .intern());
                        ResponseCallback responseCallback = new ResponseCallback(resultCallback);
                        // As in submitPayment, the call is queued and the method returns before
                        // the response arrives.
                        apiCall.client.newCall(request).enqueue(responseCallback);
                        // seedIndex becomes seedOffset + 0x55 modulo 128, the opposite direction
                        // to the update in submitPayment.
                        int apiState = ApiCall.seedOffset;
                        int apiLow = apiState & 0x55;
                        ApiCall.seedIndex = (((apiState | 0x55) & ~apiLow) + (apiLow << 1)) % 128;
                        int exitState = flowState;
                        int exitLow = exitState & 0x5b;
                        int exitHigh = (exitState | 0x5b) & ~exitLow;
                        int exitShift = -(-(exitLow << 1));
                        // branchState ends as flowState + 0x5b modulo 128.
                        branchState = ((exitHigh ^ exitShift) + ((exitHigh & exitShift) << 1)) % 128;
                        return;
                    }
                }
            }
        }
        // Reached for a null providerType, an empty code, any empty wallet field or an empty
        // requestData; nothing is sent in that case.
        TPCSDKException missingParamException = new TPCSDKException(TpcErrorCode.TPC_SERVER_MISSING_PARAM.getDescription());
        missingParamException.i = TpcErrorCode.TPC_SERVER_MISSING_PARAM;
        resultCallback.onError(missingParamException);
        int failState = branchState;
        // failCheck is branchState + 0x37 and becomes flowState.
        int failCheck = (failState & 0x37) + (failState | 0x37);
        flowState = failCheck % 128;
        if (failCheck % 2 == 0) {
            throw null;
        }
    }

    // Shifts each character, rotates the result and optionally reverses it.
    public static String unscramble(int shift, int rotation, String source, int length, boolean reverse) {
        // flowState + 117 becomes branchState, and its parity decides whether decoding proceeds.
        int state = flowState + 117;
        branchState = state % 128;
        if (state % 2 != 0) {
            source.toCharArray();
            throw null;
        }
        // source must hold at least length characters, and length must not be negative, or the
        // copy or the allocation throws; only the first length characters are used. Each one is
        // raised by shift and lowered by 18, wrapping within the 16-bit char range, so a shift of
        // 20 turns 'a' into 'c'.
        char[] input = source.toCharArray();
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = input[index];
            chars[index] = (char) (chars[index] + shift);
            chars[index] = (char) (chars[index] - 18);
        }
        // A positive rotation moves the first rotation characters to the end and must not exceed
        // length, or split goes negative. With length 5 and rotation 2, split is 3 and "abcde"
        // becomes "cdeab". A zero or negative rotation leaves the order alone.
        if (rotation > 0) {
            flowState = (branchState + 17) % 128;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        // Reversal runs after rotation, so the example above ends as "baedc".
        if (reverse) {
            char[] reversed = new char[length];
            int index = 0;
            while (index < length) {
                // The loop also advances the counters on each pass; a pass through the second
                // branch copies from the end, so index 0 receives the last character.
                int step = branchState + 79;
                flowState = step % 128;
                if (step % 2 == 0) {
                    reversed[index] = chars[(length >> index) / 0];
                    index += 100;
                } else {
                    reversed[index] = chars[(length - index) - 1];
                    index++;
                }
            }
            chars = reversed;
        }
        // A new String is built from the final array, and branchState is advanced once more.
        String result = new String(chars);
        branchState = (flowState + 35) % 128;
        return result;
    }

    // Decodes the source two characters at a time and keeps the first length characters.
    public static String decodeKey(int length, String source) {
        // The counters move on entry and for each pair, so decoding changes the same state that
        // the senders read for their parity checks.
        flowState = (branchState + 57) % 128;
        // The source must have an even length, since each pass reads input[index + 1], and length
        // must not exceed the source length, since the result keeps characters 0 to length - 1.
        char[] input = source.toCharArray();
        char[] output = new char[input.length];
        for (int index = 0; index < input.length; index += 2) {
            branchState = (flowState + 119) % 128;
            char[] pair = {input[index], input[index + 1]};
            // The decoded values are read back from pair, so CharCipher.decode works on the array
            // in place; the same four constant chars are passed on every call.
            CharCipher.decode(pair, (char) 58104, (char) 54643, (char) 26956, (char) 29702);
            output[index] = pair[0];
            output[index + 1] = pair[1];
        }
        // A length shorter than the source drops the decoded tail; an eight-character source with
        // length 7 keeps the first seven decoded characters.
        String result = new String(output, 0, length);
        // branchState + 5 becomes flowState, and its parity decides whether the result is
        // returned.
        int state = branchState + 5;
        flowState = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return result;
    }
}
