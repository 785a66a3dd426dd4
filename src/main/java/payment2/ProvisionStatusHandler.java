/*
 * Receives a Samsung Pay status result and either submits a payment request through the TPC SDK or
 * reports an error to the ResultCallback. onFail turns the SDK error code and an integer read from
 * the bundle into an exception via SamsungPayProvisioner.accessBuildException. onSuccess reads two
 * strings, cardRefHint and eligibilityCode, from the bundle under decoded keys; if either is
 * empty, or the activity or ProviderType is null, it reports a TPCSDKException carrying
 * TPC_SERVER_MISSING_PARAM. Otherwise it passes both strings, the ProviderType and the
 * WalletConfig to submitPaymentWithType on AppContext's request builder, logging and reporting any
 * TPCSDKException thrown during that call. Both callbacks also advance this class's static
 * stepCounter and nextStep and the provisioner's static pathState and pathIndex.
 */
package payment2;

import payment.wallet.ProviderType;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.samsung.android.sdk.samsungpay.v2.StatusListener;
import com.thalesgroup.tpcsdk.manager.exception.TPCSDKException;

import app.sync.callbacks.ResultCallback;
import app.log.Logger;
import payment.wallet.WalletConfig;
import payment.tpc.AppContext;
import errors.TpcErrorCode;

public final class ProvisionStatusHandler implements StatusListener {
    // Control-flow state, updated on every call
    public static int stepCounter;
    public static int nextStep = 1;
    public final SamsungPayProvisioner manager;
    public final ResultCallback callback;
    public final Activity activity;
    /**
     * Passed unchanged as the provider type to submitPaymentWithType; a null value makes onSuccess
     * report a missing-parameter error.
     */
    public final ProviderType request;
    public final WalletConfig tokenSource;

    public ProvisionStatusHandler(SamsungPayProvisioner manager, ResultCallback callback, Activity activity, ProviderType request, WalletConfig tokenSource) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
        this.request = request;
        this.tokenSource = tokenSource;
    }

    // Decodes an obfuscated string constant
    public static String decode(int key, String s) {
        char[] chars = s.toCharArray();
        stepCounter = (nextStep + 119) % 128;
        char[] source = chars;
        char[] result = new char[source.length];
        int index = 0;
        while (index < source.length) {
            int state = stepCounter + 65;
            nextStep = state % 128;
            if (state % 2 == 0) {
                result[index] = (char) (int) ((source[index] | index % key) * -1270959968552870298L);
                index += 91;
                continue;
            }
            // The cast keeps only the low 16 bits of the long XOR of the character, index * key
            // and the fixed constant.
            result[index] = (char) (int) (source[index] ^ index * key ^ 0xee5ca4a476aa1e66L);
            index++;
        }
        return new String(result);
    }

    @Override
    public final void onFail(int error, Bundle data) {
        int waitError = nextStep + 27;
        stepCounter = waitError % 128;
        // The parity of nextStep + 27 chooses one of two ways to compute the bundle key.
        int parity = waitError % 2;
        ResultCallback processCallback = this.callback;
        SamsungPayProvisioner samsungInbox = this.manager;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        String key;
        if (parity != 0) {
            // The key is 11202 when the zoom-controls timeout exceeds 1, 0 when it equals 1 and
            // -11202 when it is below 1.
            key = decode((zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1) * 11202,
                    "");
        } else {
            int sign = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
            int low = sign & 0x1ca2;
            int high = sign ^ 0x1ca2 | low;
            // The expression reduces to sign + 0x1ca2, so a positive timeout gives 7331 and a zero
            // timeout 7330.
            key = decode(((low | high) << 1) - (high ^ low), "");
        }
        // Same reporting path as CardListHandler.onFail: error code plus a bundle int, where
        // getInt yields 0 for an absent key.
        processCallback.onError(SamsungPayProvisioner.accessBuildException(samsungInbox, error, data.getInt(key.intern())));
        int current = stepCounter;
        int mixed = (current ^ 0x44) + ((current & 0x44) << 1);
        nextStep = (~mixed + (mixed << 1)) % 128;
    }

    @Override
    public final void onSuccess(int statusCode, Bundle data) {
        int entryState = stepCounter;
        int entryLow = entryState & 0x27;
        int entryMixed = ((entryState | 0x27) & ~entryLow) + (entryLow << 1);
        // Equals (stepCounter + 39) % 128; its parity picks which pair of key computations reads
        // the two bundle strings.
        nextStep = entryMixed % 128;
        int entryParity = entryMixed % 2;
        ResultCallback successCallback = this.callback;
        TpcErrorCode missingParam = TpcErrorCode.TPC_SERVER_MISSING_PARAM;
        missing: {
            String eligibilityCode;
            String cardRefHint;
            if (entryParity == 0) {
                // Color.rgb(1, 0, 0) is 0xFF010000, whose low five bits are zero, so the shift
                // leaves -16715465 as the key.
                cardRefHint = data.getString(decode(-16715465 >> Color.rgb(1, 0, 0),
                        "").intern());
                eligibilityCode = data.getString(decode(34499 / (ViewConfiguration.getPressedStateDuration() >>> 115),
                        "").intern());
                // An empty or absent card reference hint leaves the labelled block and goes
                // straight to the missing-parameter error at the end.
                if (TextUtils.isEmpty(cardRefHint)) {
                    break missing;
                }
            } else {
                cardRefHint = data.getString(decode(-16715466 - ~-Color.rgb(0, 0, 0),
                        "").intern());
                int shifted = -(ViewConfiguration.getPressedStateDuration() >> 16);
                // For any pressed-state duration below 65536 the shift yields 0 and the key
                // reduces to 0x86c3, which is 34499.
                eligibilityCode = data.getString(decode((shifted ^ 0x86c3) + ((0x86c3 & shifted) << 1),
                        "").intern());
                if (TextUtils.isEmpty(cardRefHint)) {
                    break missing;
                }
            }
            stepCounter = (nextStep + 71) % 128;
            // An empty eligibility code also leaves the labelled block and reaches the same
            // missing-parameter error at the end.
            if (!TextUtils.isEmpty(eligibilityCode)) {
                int managerState = SamsungPayProvisioner.pathState;
                int managerLow = managerState & 0x1d;
                int managerHigh = -(-(managerState ^ 0x1d | managerLow));
                SamsungPayProvisioner.pathIndex = ((managerLow & managerHigh) + (managerHigh | managerLow)) % 128;
                SamsungPayProvisioner provisioningManager = this.manager;
                int managerNext = SamsungPayProvisioner.pathIndex;
                int nextLow = managerNext & 5;
                int nextHigh = -(-(managerNext | 5));
                SamsungPayProvisioner.pathState = ((nextLow ^ nextHigh) + ((nextLow & nextHigh) << 1)) % 128;
                int managerStep = (managerNext + 113) % 128;
                SamsungPayProvisioner.pathState = managerStep;
                Activity activityRef = this.activity;
                done: {
                    invalid: {
                        // Without an activity, or with a null provider type, nothing is submitted
                        // and the missing-parameter error is reported instead.
                        if (activityRef != null) {
                            int flipped = managerStep ^ 0x51;
                            int doubled = (managerStep & 0x51 | flipped) << 1;
                            int negated = -flipped;
                            SamsungPayProvisioner.pathIndex = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
                            WalletConfig token = this.tokenSource;
                            int tokenLow = managerStep & 0x65;
                            int tokenDoubled = (managerStep ^ 0x65 | tokenLow) << 1;
                            int tokenNegated = -((managerStep | 0x65) & ~tokenLow);
                            int tokenMixed = (tokenDoubled & tokenNegated) + (tokenNegated | tokenDoubled);
                            SamsungPayProvisioner.pathIndex = tokenMixed % 128;
                            int tokenParity = tokenMixed % 2;
                            ProviderType wallet = this.request;
                            if (tokenParity == 0) {
                                int trap = 47 / 0;
                                if (wallet == null) {
                                    break invalid;
                                }
                            } else if (wallet == null) {
                                break invalid;
                            }
                            AppContext sdkClient = AppContext.getInstance();
                            sent: {
                                try {
                                    if (false) {
                                        throw (TPCSDKException) null;
                                    }
                                    // The outcome of the submission is reported through
                                    // ProvisioningCallback, which is given the manager, config,
                                    // callback and activity; only a TPCSDKException thrown during
                                    // this call is handled here.
                                    sdkClient.buildRequest().submitPaymentWithType(wallet, token, eligibilityCode, cardRefHint, new ProvisioningCallback(provisioningManager, token, successCallback, activityRef));
                                } catch (TPCSDKException exception) {
                                    // indexOf finds nothing in an empty range and returns -1, so
                                    // notFound is 1, aliasLow 0, aliasHigh 0x7f, and the
                                    // decodeString key works out to 254 - 127 = 127.
                                    int notFound = -TextUtils.indexOf("", '0', 0, 0);
                                    int aliasLow = notFound & 0x7e;
                                    int aliasHigh = notFound ^ 0x7e | aliasLow;
                                    String alias = SamsungPayProvisioner.decodeString(((aliasLow | aliasHigh) << 1) - (aliasHigh ^ aliasLow),
                                            "").intern();
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int volumeSign = -~-(-(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                    // The exception is logged only when the two decoded strings
                                    // differ; it is passed to onError in either case.
                                    if (!alias.equals(SamsungPayProvisioner.decryptString("",
                                            -2 - ~((volumeSign & 0x96acfef0) + (volumeSign | 0x96acfef0)),
                                            "",
                                            (char) Drawable.resolveOpacity(0, 0)).intern())) {
                                        String tag = SamsungPayProvisioner.CLASS_NAME;
                                        // Color.blue(0) is 0, so blueLow is 0, blueHigh 0x7f and
                                        // the decodeString key is 127, the same key used for
                                        // alias.
                                        int blue = -Color.blue(0);
                                        int blueLow = blue & 0x7f;
                                        int blueHigh = (blue | 0x7f) & ~blueLow;
                                        int blueDoubled = blueLow << 1;
                                        Logger.logError(tag,
                                                SamsungPayProvisioner.decodeString((blueHigh & blueDoubled) + (blueHigh | blueDoubled),
                                                "")
                                                .intern() + exception);
                                        int logState = SamsungPayProvisioner.pathIndex;
                                        int logDoubled = (logState ^ 0x53 | logState & 0x53) << 1;
                                        int logNegated = -(~logState & 0x53 | logState & ~0x53);
                                        SamsungPayProvisioner.pathState = ((logDoubled ^ logNegated) + ((logNegated & logDoubled) << 1)) % 128;
                                    }
                                    successCallback.onError(exception);
                                    int bumped = SamsungPayProvisioner.pathState + 14;
                                    SamsungPayProvisioner.pathIndex = (~bumped + (bumped << 1)) % 128;
                                    break sent;
                                }
                                int sentState = SamsungPayProvisioner.pathState;
                                int sentFlipped = sentState & ~0x41 | ~sentState & 0x41;
                                int sentDoubled = -(-((sentState & 0x41) << 1));
                                SamsungPayProvisioner.pathIndex = ((sentFlipped ^ sentDoubled) + ((sentDoubled & sentFlipped) << 1)) % 128;
                            }
                            int afterState = SamsungPayProvisioner.pathState;
                            int afterMixed = (afterState & 0x35) + (afterState | 0x35);
                            SamsungPayProvisioner.pathIndex = afterMixed % 128;
                            if (afterMixed % 2 == 0) {
                                throw null;
                            }
                            break done;
                        }
                    }
                    // The TPC_SERVER_MISSING_PARAM code supplies both the message and the value
                    // stored on the exception before it reaches onError.
                    TPCSDKException missingException = new TPCSDKException(missingParam.getDescription());
                    missingException.i = missingParam;
                    successCallback.onError(missingException);
                    int failState = SamsungPayProvisioner.pathIndex;
                    int failLow = failState & 0x23;
                    int failMixed = (((failState | 0x23) & ~failLow) + (failLow << 1)) % 128;
                    SamsungPayProvisioner.pathState = failMixed;
                    SamsungPayProvisioner.pathIndex = ((failMixed & 0x76) + (failMixed | 0x76) - 1) % 128;
                }
                // Reached after either a submission attempt or the missing-parameter report; from
                // here only the shared counters change before returning.
                int doneState = SamsungPayProvisioner.pathIndex;
                int doneFlipped = doneState & ~0x4b | ~doneState & 0x4b;
                int doneDoubled = -(-((doneState & 0x4b) << 1));
                SamsungPayProvisioner.pathState = (((doneFlipped | doneDoubled) << 1) - (doneDoubled ^ doneFlipped)) % 128;
                int ownState = stepCounter;
                int ownDoubled = (ownState ^ 0x6d | ownState & 0x6d) << 1;
                int ownNegated = -(~ownState & 0x6d | ownState & ~0x6d);
                int ownMixed = ((ownDoubled | ownNegated) << 1) - (ownNegated ^ ownDoubled);
                nextStep = ownMixed % 128;
                if (ownMixed % 2 == 0) {
                    throw null;
                }
                return;
            }
        }
        // Fallback for an empty hint or eligibility code, built the same way as the
        // missing-parameter error above.
        TPCSDKException failureException = new TPCSDKException(missingParam.getDescription());
        failureException.i = missingParam;
        successCallback.onError(failureException);
        int exitState = nextStep;
        int exitLow = exitState & 0x4b;
        int exitMixed = exitLow + (exitState ^ 0x4b | exitLow);
        stepCounter = exitMixed % 128;
        if (exitMixed % 2 != 0) {
            throw null;
        }
    }
}
