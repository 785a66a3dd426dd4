/*
 * Turns Samsung Pay status callbacks into ResultCallback outcomes. onSuccess maps the status, and
 * for statuses 0 and 1 an int read from the Bundle under a key produced by decrypt, to either a
 * TrueResultSupplier success or a TPCSDKException with a TpcErrorCode. For two result codes it
 * first opens the Samsung Pay update or activation screen through SamsungPayProvisioner. onFail
 * hands exception building to SamsungPayProvisioner. Every path, including decrypt, rewrites the
 * static opSeed and opState, so these counters are shared by all instances and calls.
 */
package payment2;

import util.Arithmetic;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.sync.callbacks.ResultCallback;

import com.samsung.android.sdk.samsungpay.v2.StatusListener;
import com.thalesgroup.tpcsdk.manager.exception.TPCSDKException;


import app.log.Logger;

import util.strings.cipher.KeyStream;

import errors.TpcErrorCode;

public final class SamsungPayStatusListener implements StatusListener {
    // Rolling counters mixed on every call.
    public static int opSeed = 1;
    public static int opState;
    /**
     * Passed, together with payHelper, to accessSamsungPay when the update or activation screen is
     * opened.
     */
    public final Activity activity;
    public final ResultCallback listener;
    /**
     * Used only to reach the Samsung Pay manager for the update and activation screens, and to
     * build failure exceptions in onFail.
     */
    public final SamsungPayProvisioner payHelper;

    public SamsungPayStatusListener(SamsungPayProvisioner payHelper, ResultCallback listener, Activity activity) {
        this.payHelper = payHelper;
        this.listener = listener;
        this.activity = activity;
    }

    // Decodes a string by XOR with a key stream advanced once per character.
    public static String decrypt(String key, int offset, String data, char mask) {
        // Each call moves opState and opSeed before decoding, so calling decrypt also changes the
        // counters that onSuccess and onFail go on to read.
        int step = opSeed + 13;
        opState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        char[] seedChars = "".toCharArray();
        opState = (opSeed + 39) % 128;
        char[] dataChars = data.toCharArray();
        opSeed = (opState + 55) % 128;
        // This is a working copy of the key. The mask alters only its first char, and the offset
        // is added to slot 2 of the stream state before the loop.
        char[] keyChars = key.toCharArray().clone();
        char[] streamState = seedChars.clone();
        keyChars[0] = (char) (mask ^ keyChars[0]);
        streamState[2] += (char) offset;
        int length = dataChars.length;
        char[] out = new char[length];
        // The output has exactly one char per input char. KeyStream.advance is called with the
        // key, the state and the position, then the char is XORed with key slot (index + 3) % 4,
        // cycling through 3, 0, 1, 2, and with 9011; the ^ 0 has no effect.
        for (int index = 0; index < length; index++) {
            opState = (opSeed + 125) % 128;
            KeyStream.advance(keyChars, streamState, index);
            out[index] = (char) ((long) (dataChars[index] ^ keyChars[(index + 3) % 4]) ^ 0 ^ 9011);
        }
        return new String(out);
    }

    /**
     * Status 2 reports success, statuses 1 and 0 read a result code from the Bundle and map it to
     * an error, and any other status reports TPC_SPAY_INTERNAL_ERROR.
     */
    @Override
    public final void onSuccess(int status, Bundle bundle) {
        // This is the default error for the status-0 branch and is kept when the Bundle code is
        // -350.
        TpcErrorCode code = TpcErrorCode.TPC_SPAY_NOT_SAMSUNG_DEVICE;
        int state = opState;
        int common = state & 0x5f;
        opSeed = Arithmetic.subtractMod(common, ~(state ^ 0x5f | common), 1, 128);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // cpuStep is 2 minus the sign of the CPU time, so a positive time gives 1 and a decode
        // offset of cpuStep - 1 = 0.
        int cpuStep = 1 - ~-(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        // marker and reference are decoded once and compared before each debug log below; logging
        // happens only when they differ.
        String marker = decrypt("", ~cpuStep + (cpuStep << 1),
                "", (char) View.getDefaultSize(0, 0))
                .intern();
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int specCommon = makeMeasureSpec & 0x5d93b35b;
        int specMixed = makeMeasureSpec ^ 0x5d93b35b | specCommon;
        // The offset reduces to the measure spec plus 0x5d93b35b, which is 0x5d93b35b for a spec
        // of 0.
        String reference = decrypt("", ((specCommon | specMixed) << 1) - (specMixed ^ specCommon),
                "", (char) (ViewConfiguration.getTapTimeout() >> 16)).intern();
        ResultCallback resultCallback = this.listener;
        if (status != 0) {
            TpcErrorCode internalError = TpcErrorCode.TPC_SPAY_INTERNAL_ERROR;
            if (status != 1) {
                if (status != 2) {
                    TPCSDKException error = new TPCSDKException(internalError.message());
                    error.i = internalError;
                    resultCallback.onError(error);
                    int current = opState;
                    int doubled = (current ^ 0xf | current & 0xf) << 1;
                    int negated = -(~current & 0xf | current & ~0xf);
                    // This reduces to opSeed = (opState + 15) % 128; for example, opState 3 gives
                    // 18.
                    opSeed = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
                } else {
                    if (!marker.equals(reference)) {
                        opState = (-2 - ~(opSeed + 44)) % 128;
                        SamsungPayProvisioner.advanceCounters();
                        Logger.logDebug(SamsungPayProvisioner.CLASS_NAME,
                                decrypt("", Drawable.resolveOpacity(0, 0),
                                "",
                                (char) View.MeasureSpec.getMode(0)).intern());
                        opSeed = (opState + 109) % 128;
                    }
                    // This is the only success path: the supplier yields true.
                    resultCallback.onSuccess(new TrueResultSupplier());
                    int current = opState;
                    // opSeed becomes (opState + 0x55) % 128.
                    opSeed = (((current | 0x55) << 1) - (current ^ 0x55)) % 128;
                }
            } else {
                float maxVolume = AudioTrack.getMaxVolume();
                int volumeSign = -(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                int volumeCommon = volumeSign & 0x692f289;
                int doubled = (volumeSign ^ 0x692f289 | volumeCommon) << 1;
                int negated = -((volumeSign | 0x692f289) & ~volumeCommon);
                // For status 1, the key offset works out to volumeSign + 0x692f289, which is
                // 0x692f288 when getMaxVolume is positive.
                int resultCode = bundle.getInt(decrypt("", ((doubled | negated) << 1) - (doubled ^ negated),
                        "", (char) Color.alpha(0))
                        .intern());
                if (!marker.equals(reference)) {
                    SamsungPayProvisioner.advanceCounters();
                    String tag = SamsungPayProvisioner.CLASS_NAME;
                    int resolveOpacity = Drawable.resolveOpacity(0, 0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int timeSign = -(-(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                    int timeCommon = timeSign & 0xab8a;
                    int timeRest = ~timeCommon & (timeSign | 0xab8a);
                    int timeCarry = -(-(timeCommon << 1));
                    // The log appends the raw resultCode. Its mask reduces to timeSign + 0xab8a,
                    // which is 0xab8b when the thread time is above -1.
                    Logger.logDebug(tag,
                            decrypt("", resolveOpacity,
                            "",
                            (char) (((timeRest | timeCarry) << 1) - (timeRest ^ timeCarry))).intern() + resultCode);
                    int current = opState;
                    int sum = ((current | 0x26) << 1) - (current ^ 0x26);
                    opSeed = (~sum + (sum << 1)) % 128;
                }
                Activity activity = this.activity;
                SamsungPayProvisioner payHelper = this.payHelper;
                // -357 asks for an app update and -356 for finishing setup; any other code is
                // reported as TPC_SPAY_INTERNAL_ERROR.
                if (resultCode != -357) {
                    if (resultCode != -356) {
                        TPCSDKException error = new TPCSDKException(internalError.message());
                        error.i = internalError;
                        resultCallback.onError(error);
                        int current = opState;
                        int low = current & 0x79;
                        int high = current ^ 0x79 | low;
                        opSeed = ((low & high) + (high | low)) % 128;
                    } else {
                        boolean equals = marker.equals(reference);
                        TpcErrorCode setupError = TpcErrorCode.TPC_SPAY_APP_SETUP_NOT_COMPLETED;
                        if (!equals) {
                            int current = opState;
                            int low = current & 0x11;
                            opSeed = Arithmetic.subtractMod(low, ~(current ^ 0x11 | low), 1, 128);
                            SamsungPayProvisioner.advanceCounters();
                            Logger.logDebug(SamsungPayProvisioner.CLASS_NAME, setupError.message());
                            int after = opState;
                            opSeed = (((after ^ 0x29 | after & 0x29) << 1) - (~after & 0x29 | after & ~0x29)) % 128;
                        }
                        // activateSamsungPay is called on the manager returned for payHelper and
                        // activity before onError delivers the setup error.
                        SamsungPayProvisioner.accessSamsungPay(payHelper, activity).activateSamsungPay();
                        TPCSDKException error = new TPCSDKException(setupError.message());
                        error.i = setupError;
                        resultCallback.onError(error);
                        int current = opState;
                        int low = current & 0xf;
                        int high = -(-(current | 0xf));
                        opSeed = ((low & high) + (high | low)) % 128;
                    }
                } else {
                    boolean equals = marker.equals(reference);
                    TpcErrorCode updateError = TpcErrorCode.TPC_SPAY_APP_NEED_TO_UPDATE;
                    if (!equals) {
                        int current = opSeed;
                        int mixed = current ^ 0x73;
                        int carry = (current & 0x73) << 1;
                        opState = (((mixed | carry) << 1) - (carry ^ mixed)) % 128;
                        SamsungPayProvisioner.advanceCounters();
                        Logger.logDebug(SamsungPayProvisioner.CLASS_NAME, updateError.message());
                        int after = opState;
                        opSeed = ((after ^ 0x49) + ((after & 0x49) << 1)) % 128;
                    }
                    // The update page is requested before the caller receives
                    // TPC_SPAY_APP_NEED_TO_UPDATE.
                    SamsungPayProvisioner.accessSamsungPay(payHelper, activity).goToUpdatePage();
                    TPCSDKException error = new TPCSDKException(updateError.message());
                    error.i = updateError;
                    resultCallback.onError(error);
                    int current = opSeed;
                    int sum = (current ^ 0x10) + ((current & 0x10) << 1);
                    opState = (~sum + (sum << 1)) % 128;
                }
            }
        } else {
            // For status 0, getPackedPositionChild(0) is -1 because packed position 0 is a group,
            // so packedChild is 0 and the key offset is 0x692f289 - 1 = 0x692f288.
            int packedChild = -~ExpandableListView.getPackedPositionChild(0L);
            int resultCode = bundle.getInt(decrypt("", -2 - ~((packedChild ^ 0x692f289) + ((packedChild & 0x692f289) << 1)),
                    "", (char) Color.red(0)).intern());
            if (!marker.equals(reference)) {
                SamsungPayProvisioner.advanceCounters();
                String tag = SamsungPayProvisioner.CLASS_NAME;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int timeoutSign = -(globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                int base = 43914 - ~-~TextUtils.indexOf("", "", 0, 0);
                Logger.logDebug(tag,
                        decrypt("", (timeoutSign ^ 1) + ((timeoutSign & 1) << 1),
                        "",
                        (char) (~base + (base << 1))).intern() + resultCode);
                int current = opState;
                int low = current & 0x5d;
                int high = -(-(current | 0x5d));
                opSeed = (((low | high) << 1) - (high ^ low)) % 128;
            }
            // -350 keeps TPC_SPAY_NOT_SAMSUNG_DEVICE, -351 selects TPC_SPAY_APP_NOT_FOUND, and any
            // other code selects TPC_INIT_FAILED.
            if (resultCode == -350) {
                int current = opSeed;
                int low = current & 9;
                int high = current ^ 9 | low;
                int sum = (low & high) + (high | low);
                // opState becomes (opSeed + 9) % 128.
                opState = sum % 128;
                if (sum % 2 != 0) {
                    throw null;
                }
            } else if (resultCode == -351) {
                int current = opSeed;
                int next = (-2 - ~((current ^ 0x6a) + ((current & 0x6a) << 1))) % 128;
                // This reduces to (opSeed + 105) % 128.
                opState = next;
                code = TpcErrorCode.TPC_SPAY_APP_NOT_FOUND;
                opSeed = Arithmetic.subtractMod((next ^ 0x13 | next & 0x13) << 1, ~-(~next & 0x13 | next & ~0x13), 1, 128);
            } else {
                code = TpcErrorCode.TPC_INIT_FAILED;
                int current = opSeed;
                // opState becomes (opSeed + 0x6d) % 128.
                opState = (((current | 0x6d) << 1) - (current ^ 0x6d)) % 128;
            }
            if (!marker.equals(reference)) {
                int current = opState;
                int sum = (current ^ 0x4e) + ((current & 0x4e) << 1);
                // next is opState + 77; for example, opState 1 gives 78.
                int next = ~sum + (sum << 1);
                opSeed = next % 128;
                if (next % 2 == 0) {
                    SamsungPayProvisioner.advanceCounters();
                    Logger.logDebug(SamsungPayProvisioner.CLASS_NAME, code.message());
                    int trap = 77 / 0;
                } else {
                    SamsungPayProvisioner.advanceCounters();
                    Logger.logDebug(SamsungPayProvisioner.CLASS_NAME, code.message());
                }
                int after = opState;
                int low = after & 0x1f;
                opSeed = Arithmetic.subtractMod(low, ~(after ^ 0x1f | low), 1, 128);
            }
            // The chosen code goes into both the message and field i.
            TPCSDKException error = new TPCSDKException(code.message());
            error.i = code;
            resultCallback.onError(error);
            int current = opSeed;
            opState = Arithmetic.subtractMod(current ^ 0x6b, ~-(-((current & 0x6b) << 1)), 1, 128);
        }
        int last = opSeed;
        int lastCommon = last & 0x6d;
        int lastMixed = last ^ 0x6d | lastCommon;
        int finalSum = (lastCommon ^ lastMixed) + ((lastMixed & lastCommon) << 1);
        // This closing step runs after every branch that returns normally: opState = (opSeed +
        // 0x6d) % 128, so opSeed 10 gives 119.
        opState = finalSum % 128;
        if (finalSum % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onFail(int errorCode, Bundle bundle) {
        int state = opState;
        // sum is opState + 0x71, for example 113 from opState 0. Its parity picks how the Bundle
        // key's offset and mask are derived.
        int sum = (state & 0x71) + (state | 0x71);
        opSeed = sum % 128;
        int parity = sum % 2;
        SamsungPayProvisioner payHelper2 = this.payHelper;
        ResultCallback resultCallback = this.listener;
        int offset;
        char mask;
        if (parity == 0) {
            float maxVolume = AudioTrack.getMaxVolume();
            // 110293641 equals 0x692f289, shifted by the sign of maxVolume - 1; Java treats a
            // shift count of -1 as 31.
            offset = 110293641 << (maxVolume > 1.0F ? 1 : maxVolume == 1.0F ? 0 : -1);
            SystemClock.elapsedRealtime();
            mask = (char) 0;
        } else {
            float maxVolume = AudioTrack.getMaxVolume();
            int volumeSign = -(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            int volumeCommon = volumeSign & 0x692f289;
            // The offset reduces to volumeSign + 0x692f289.
            offset = ((volumeSign | 0x692f289) & ~volumeCommon) + (volumeCommon << 1);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int timeSign = -(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            int doubled = (timeSign ^ 1 | timeSign & 1) << 1;
            int negated = -(timeSign & ~1 | ~timeSign & 1);
            // The mask reduces to ((timeSign | 1) << 1) - (timeSign ^ 1), which is 0 when
            // elapsedRealtime is positive (timeSign -1).
            mask = (char) (((doubled | negated) << 1) - (negated ^ doubled));
        }
        // The failure code and the Bundle int are passed unexamined to
        // SamsungPayProvisioner.accessBuildException, and the exception it returns goes to
        // onError.
        resultCallback.onError(SamsungPayProvisioner.accessBuildException(payHelper2, errorCode,
                bundle.getInt(decrypt("", offset,
                "", mask).intern())));
        int seed = opSeed;
        // opState becomes (opSeed + 0x75) % 128.
        opState = ((seed & ~0x75 | ~seed & 0x75) + ((seed & 0x75) << 1)) % 128;
    }
}
