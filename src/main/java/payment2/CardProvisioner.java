/*
 * Wallet provider that turns WalletConfig requests into provisioning work. activateCard checks the
 * provider note, the token and the card argument, then queues a LaunchProvisioningTask on the
 * payment component's TaskRunner. addCard fetches the active wallet through a TokenCallback and
 * ProvisionStartCallback pair, getDigitizedStatus and launchProvisioning go through paymentClient,
 * and listener registration is passed on to the ProvisioningState. Each method except the
 * constructor steps the shared static counters stateFlag and stateIndex modulo 128, and their
 * parity picks between two code paths. paymentClient is never assigned in this class, so it must
 * be set before getDigitizedStatus or launchProvisioning runs.
 */
package payment2;

import tpc.core.TpcHelper;
import app.sync.callbacks.ResultCallback;
import payment.wallet.ProviderType;
import payment.wallet.WalletConfig;

import android.app.Activity;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;


import util.cipher.block.CharCipher;

import errors.TpcErrorCode;

import util.Arithmetic;

import tapandpay.PaymentComponent;

import runner.TaskRunner;

import provisioning.LaunchProvisioningTask;


import provisioning.BaseProvider;

import app.log.Logger;

import app.sync.callbacks.DataChangedListener;

public class CardProvisioner extends BaseProvider<String> {
    /**
     * Shared counters reduced with % 128 at each update, so non-negative sums stay in 0..127;
     * their parity, not their value, chooses branches.
     */
    public static int stateFlag = 1;
    public static int stateIndex = 0;
    public static final String className = CardProvisioner.class.getName();
    // Key schedule for decodeString (placeholder values).
    public static final int[] encodedKeys = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Held by this provisioner; the provisioning work itself uses the activity stored on the
     * ProvisioningState.
     */
    public final Activity activity;
    /**
     * Not assigned in this class; getDigitizedStatus and launchProvisioning dereference it
     * directly.
     */
    public PayRequestHelper paymentClient;
    /**
     * ProvisioningState obtained for the activity at construction; activateCard, addCard and
     * addDataChangedListener all go through it.
     */
    public ProvisioningState service;

    static {
        // Computes stateIndex + 59 as (i ^ 59) + 2 * (i & 59); with stateIndex still 0 this moves
        // stateFlag from its initial 1 to 59.
        int i = stateIndex;
        int i2 = i & 59;
        int i3 = (i | 59) & ~i2;
        int i4 = i2 << 1;
        stateFlag = ((i3 & i4) + (i3 | i4)) % 128;
    }

    public CardProvisioner(Activity activity) {
        this.activity = activity;
        this.service = ProvisioningState.getInstance(activity);
    }

    /**
     * Static accessor for a provisioner's service field; it also sets stateFlag to (stateIndex +
     * 71) % 128, because the second assignment computes i2 - 1 with i2 = stateIndex + 72 and
     * overwrites the first.
     */
    public static ProvisioningState getService(CardProvisioner cardProvisioner) {
        int i = stateIndex;
        stateFlag = ((i ^ 51) + ((i & 51) << 1)) % 128;
        ProvisioningState provisioningState = cardProvisioner.service;
        int i2 = (i ^ 72) + ((i & 72) << 1);
        stateFlag = (~i2 + (i2 << 1)) % 128;
        return provisioningState;
    }

    /**
     * Forwards to launchProvisioning; before the call stateFlag becomes (stateIndex + 111) % 128,
     * and when that sum is even the method throws null after the call returns.
     */
    public static void callLaunchProvisioning(CardProvisioner cardProvisioner, WalletConfig walletConfig, String str, String str2, ResultCallback inApp$showInAppProvisioning$1) {
        int i = stateIndex;
        int i2 = i & 111;
        int i3 = i | 111;
        int i4 = (i2 & i3) + (i3 | i2);
        stateFlag = i4 % 128;
        int i5 = i4 % 2;
        cardProvisioner.launchProvisioning(walletConfig, str, str2, inApp$showInAppProvisioning$1);
        if (i5 == 0) {
            throw null;
        }
    }

    // Decodes a string packed as pairs of ints, two chars per int.
    public static String decodeString(int[] iArr, int i) {
        // i2 = stateIndex + 107; with an odd i2 the whole input is unpacked from index 0 into a
        // buffer twice its length.
        int i2 = stateIndex + 107;
        char[] cArr;
        int[] iArr2;
        char[] cArr2;
        int i3 = 1;
        stateFlag = i2 % 128;
        if (i2 % 2 != 0) {
            cArr = new char[4];
            cArr2 = new char[(iArr.length << 1)];
            // The cipher gets a copy of encodedKeys, so decoding never changes the shared table.
            iArr2 = (int[]) encodedKeys.clone();
            i3 = 0;
        } else {
            cArr = new char[3];
            cArr2 = new char[(iArr.length - 1)];
            iArr2 = (int[]) encodedKeys.clone();
        }
        // Each step reads two ints and yields four chars, high 16 bits then low 16 bits of each;
        // for a 6-int input, i3 = 0, 2, 4 fills chars 0-3, 4-7 and 8-11 of a 12-char buffer, so
        // the input length must be even.
        while (i3 < iArr.length) {
            stateFlag = (stateIndex + 23) % 128;
            int i4 = iArr[i3];
            cArr[0] = (char) (i4 >> 16);
            cArr[1] = (char) i4;
            int i5 = iArr[i3 + 1];
            cArr[2] = (char) (i5 >> 16);
            cArr[3] = (char) i5;
            CharCipher.transform(cArr, iArr2, false);
            int i6 = i3 << 1;
            cArr2[i6] = cArr[0];
            cArr2[i6 + 1] = cArr[1];
            cArr2[i6 + 2] = cArr[2];
            cArr2[i6 + 3] = cArr[3];
            i3 += 2;
        }
        // Only the first i decoded chars form the result, so i must not exceed the buffer length.
        return new String(cArr2, 0, i);
    }

    @Override
    public final void activateCard(WalletConfig walletConfig, String str, ResultCallback callback) {
        // stateFlag becomes (stateIndex + 29) % 128, since i2 is i ^ 29, i3 is twice i & 29 and i4
        // is their sum; an even sum throws null before any input is checked.
        int i = stateIndex;
        int i2 = i & ~29 | ~i & 29;
        int i3 = (i & 29) << 1;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        stateFlag = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        // An empty provider note, token or str leaves the labelled blocks and ends in the
        // missing-parameter failure at the bottom.
        boolean isTextEmpty = TextUtils.isEmpty(walletConfig.getProvider().getNote());
        TpcErrorCode errorCode = TpcErrorCode.TPC_SERVER_MISSING_PARAM;
        missingParam: {
            if (!isTextEmpty) {
                int i5 = stateFlag;
                int i6 = i5 & 101;
                int i7 = ((i5 | 101) & ~i6) + (i6 << 1);
                stateIndex = i7 % 128;
                // The branch depends on the parity of stateFlag + 101; both branches test the
                // token.
                if (i7 % 2 != 0) {
                    boolean isTokenEmpty = TextUtils.isEmpty(walletConfig.getToken());
                    int i8 = 71 / 0;
                    if (isTokenEmpty) {
                        break missingParam;
                    }
                } else if (TextUtils.isEmpty(walletConfig.getToken())) {
                    break missingParam;
                }
                stateIndex = (stateFlag + 71) % 128;
                if (!TextUtils.isEmpty(str)) {
                    ProvisioningState provisioningState = service;
                    int i9 = ProvisioningState.tick;
                    int i10 = i9 & 105;
                    // Steps ProvisioningState's own static counters: counter is set by
                    // Arithmetic.subtractMod, then tick becomes (counter + 29) % 128.
                    int i11 = (ProvisioningState.counter = Arithmetic.subtractMod((i9 | 105) & ~i10, ~(i10 << 1), 1, 128)) + 29;
                    ProvisioningState.tick = i11 % 128;
                    request: {
                        if (i11 % 2 != 0) {
                            boolean isProviderTextEmpty = TextUtils.isEmpty(walletConfig.getProvider().getNote());
                            int i12 = 43 / 0;
                            if (isProviderTextEmpty) {
                                break request;
                            }
                        } else if (TextUtils.isEmpty(walletConfig.getProvider().getNote())) {
                            break request;
                        }
                        int i13 = ProvisioningState.counter + 73;
                        ProvisioningState.tick = i13 % 128;
                        if (i13 % 2 != 0) {
                            TextUtils.isEmpty(walletConfig.getToken());
                            throw null;
                        }
                        // Note, token and str are checked again; the task is queued only when all
                        // three are non-empty, otherwise control reaches the
                        // IllegalArgumentException below.
                        if (!TextUtils.isEmpty(walletConfig.getToken()) && !TextUtils.isEmpty(str)) {
                            PaymentComponent component = provisioningState.client;
                            // The token yields both a code and a status through TpcHelper; the
                            // task also receives the note text, str and the provisioning state's
                            // activity.
                            int code = TpcHelper.codeOf(walletConfig.getToken());
                            String text = walletConfig.getProvider().getNote();
                            int status = TpcHelper.statusOf(walletConfig.getToken());
                            Activity stateActivity = provisioningState.activity;
                            TaskRunner taskRunner = component.taskRunner;
                            taskRunner.execute(new LaunchProvisioningTask(taskRunner, stateActivity, code, str, text, status));
                            int i14 = ProvisioningState.counter;
                            int i15 = i14 & 35;
                            int i16 = (i14 ^ 35 | i15) << 1;
                            int i17 = -((i14 | 35) & ~i15);
                            int i18 = (i16 ^ i17) + ((i17 & i16) << 1);
                            ProvisioningState.tick = i18 % 128;
                            if (i18 % 2 != 0) {
                                throw null;
                            }
                            int i19 = stateFlag;
                            int i20 = ((i19 | 43) << 1) - (i19 ^ 43);
                            stateIndex = i20 % 128;
                            if (i20 % 2 != 0) {
                                throw null;
                            }
                            // This return is the only normal exit; every other path ends in an
                            // exception.
                            return;
                        }
                    }
                    throw new IllegalArgumentException(errorCode.getMessage());
                }
            }
        }
        // The decode length is i21 + 10, because ((a & 10) | (a ^ 10)) * 2 - (a ^ 10) equals a +
        // 10; that gives 10 chars while the window touch slop is below 256.
        int i21 = -(ViewConfiguration.getWindowTouchSlop() >> 8);
        int i22 = i21 ^ 10;
        String str2 = decodeString(new int[]{-1934820916, 1697854892, -1723328672, -1007171583, 821903174, 349705982}, ((i21 & 10 | i22) << 1) - i22).intern();
        // The second length works out to i23 + 6: i24 = i23 + 7, and ~i24 + 2 * i24 is i24 - 1.
        int i23 = -~TextUtils.indexOf("", "");
        int i24 = (i23 & 7) + (i23 | 7);
        // If the two decoded strings differ, the missing-parameter message is logged first; equal
        // strings skip the log but still throw.
        if (!str2.equals(decodeString(new int[]{-1934820916, 1697854892, 805054005, 2062785400}, ~i24 + (i24 << 1)).intern())) {
            int i25 = stateFlag;
            int i26 = i25 & 25;
            int i27 = (i25 | 25) & ~i26;
            int i28 = i26 << 1;
            int i29 = (i27 ^ i28) + ((i27 & i28) << 1);
            stateIndex = i29 % 128;
            int i30 = i29 % 2;
            String tag = className;
            if (i30 != 0) {
                Logger.logError(tag, errorCode.getMessage());
                throw null;
            }
            Logger.logError(tag, errorCode.getMessage());
            int i31 = stateIndex;
            int i32 = i31 & 55;
            stateFlag = (i32 + (i31 ^ 55 | i32)) % 128;
        }
        throw new IllegalArgumentException(errorCode.getMessage());
    }

    @Override
    public final void addCard(WalletConfig walletConfig, ResultCallback inApp$showInAppProvisioning$1) {
        // stateIndex becomes (stateFlag + 7) % 128; an odd sum throws null before any work.
        int i = stateFlag;
        String tag = className;
        int i2 = i & 7;
        int i3 = (i | 7) & ~i2;
        int i4 = i2 << 1;
        int i5 = (i3 & i4) + (i3 | i4);
        stateIndex = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        int i6 = -(-ExpandableListView.getPackedPositionType(0L));
        int i7 = i6 & 10;
        int i8 = -(-(i6 ^ 10 | i7));
        // The decode length is the packed position type plus 10, since (a & 10) + (a | 10) equals
        // a + 10.
        String str = decodeString(new int[]{-1934820916, 1697854892, -1723328672, -1007171583, 821903174, 349705982}, ((i7 | i8) << 1) - (i8 ^ i7)).intern();
        float length = PointF.length(0.0f, 0.0f);
        // PointF.length(0, 0) is 0, so the sign term is 0, i9 = 7 - ~0 = 8, and the second decode
        // length is 8 - 1 = 7.
        int i9 = 7 - ~-(-(length > 0.0f ? 1 : length == 0.0f ? 0 : -1));
        if (!str.equals(decodeString(new int[]{-1934820916, 1697854892, 805054005, 2062785400}, ~i9 + (i9 << 1)).intern())) {
            int i10 = stateIndex;
            int i11 = i10 & ~29 | ~i10 & 29;
            int i12 = (i10 & 29) << 1;
            int i13 = (i11 & i12) + (i12 | i11);
            stateFlag = i13 % 128;
            String str2;
            // The parity of stateIndex + 29 picks how the warning text is decoded; the else branch
            // uses a length of the caps mode plus 30.
            if (i13 % 2 == 0) {
                str2 = decodeString(new int[]{-972953591, -1745826871, 755788045, -137058107, 476425096, 1075309188, 637875943, -466067130, 983320086, -1451684834, 2106795230, -1113835938, -335513645, -1754156237, -1151001052, -41847190}, 46 >> TextUtils.getCapsMode("", 0, 1));
            } else {
                int i14 = -(-TextUtils.getCapsMode("", 0, 0));
                int i15 = ~i14 & 30 | i14 & ~30;
                int i16 = (i14 & 30) << 1;
                str2 = decodeString(new int[]{-972953591, -1745826871, 755788045, -137058107, 476425096, 1075309188, 637875943, -466067130, 983320086, -1451684834, 2106795230, -1113835938, -335513645, -1754156237, -1151001052, -41847190}, (i15 & i16) + (i16 | i15));
            }
            Logger.logWarn(tag, str2.intern());
        }
        // One mutable String slot handed to both callbacks so they share the same reference.
        String[] result = {null};
        ProvisionStartCallback mapState = new ProvisionStartCallback(this, inApp$showInAppProvisioning$1, walletConfig, result);
        // TokenCallback is built around mapState, and only listState is passed to
        // fetchActiveWallet.
        TokenCallback listState = new TokenCallback(this, inApp$showInAppProvisioning$1, result, mapState);
        service.fetchActiveWallet(listState);
        // stateFlag = (stateIndex + 49) % 128, because 2 * (i | 49) - (i ^ 49) equals i + 49; an
        // even sum throws null after the fetch has started.
        int i17 = stateIndex;
        int i18 = i17 & 49;
        int i19 = ((i17 ^ 49 | i18) << 1) - ((i17 | 49) & ~i18);
        stateFlag = i19 % 128;
        if (i19 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void getDigitizedStatus(WalletConfig walletConfig, ResultCallback inApp$canProvisioning$1) {
        // stateFlag = (stateIndex + 71) % 128 by the same 2 * (a | b) - (a ^ b) identity; an even
        // sum throws null.
        int i = stateIndex;
        int i2 = ((i | 71) << 1) - (i ^ 71);
        stateFlag = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        String tag = className;
        int i3 = -~-(-(ViewConfiguration.getMinimumFlingVelocity() >> 16));
        String str = decodeString(new int[]{-1934820916, 1697854892, -1723328672, -1007171583, 821903174, 349705982}, (i3 ^ 10) + ((i3 & 10) << 1) - 1).intern();
        int i4 = -(ViewConfiguration.getDoubleTapTimeout() >> 16);
        int i5 = i4 ^ 7;
        int i6 = -(-((i4 & 7) << 1));
        // The second length is the tap-timeout term plus 7, since (a ^ 7) + 2 * (a & 7) equals a +
        // 7.
        if (!str.equals(decodeString(new int[]{-1934820916, 1697854892, 805054005, 2062785400}, (i5 ^ i6) + ((i6 & i5) << 1)).intern())) {
            int i7 = stateFlag + 53;
            stateIndex = i7 % 128;
            String str2;
            if (i7 % 2 != 0) {
                float maxVolume = AudioTrack.getMaxVolume();
                str2 = decodeString(new int[]{-972953591, -1745826871, 639243162, 145111815, 1180251825, -1553309587, -697093714, -1414097851, 2086094347, 749773997, 599174160, 1608534256, 1164857490, 1138533004, 1957962272, 1706943560, -2084587573, -1467500944, 1596966113, 1549076725, -1219362351, 453095806, 1466727436, 605604702}, 38 >> (maxVolume > 1.0f ? 1 : maxVolume == 1.0f ? 0 : -1));
            } else {
                float maxVolume = AudioTrack.getMaxVolume();
                int i8 = -(maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1);
                str2 = decodeString(new int[]{-972953591, -1745826871, 639243162, 145111815, 1180251825, -1553309587, -697093714, -1414097851, 2086094347, 749773997, 599174160, 1608534256, 1164857490, 1138533004, 1957962272, 1706943560, -2084587573, -1467500944, 1596966113, 1549076725, -1219362351, 453095806, 1466727436, 605604702}, (i8 ^ 49) + ((i8 & 49) << 1));
            }
            Logger.logWarn(tag, str2.intern());
        }
        // The callback wraps inApp$canProvisioning$1, this provisioner and the config, and is
        // handed to paymentClient.submitPayment.
        CardProvisionCallback cardProvisionCallback = new CardProvisionCallback(this, inApp$canProvisioning$1, walletConfig);
        paymentClient.submitPayment(walletConfig, cardProvisionCallback);
        // stateIndex = (stateFlag + 73) % 128, as 2 * (i | 73) - (i ^ 73) is i + 73; an odd sum
        // throws null after submission.
        int i9 = stateFlag;
        int i10 = (i9 ^ 73 | i9 & 73) << 1;
        int i11 = -(~i9 & 73 | i9 & ~73);
        int i12 = (i10 ^ i11) + ((i11 & i10) << 1);
        stateIndex = i12 % 128;
        if (i12 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void addDataChangedListener(DataChangedListener errorEvent) {
        // -2 - ~x equals x - 1, so stateFlag becomes (stateIndex + 49) % 128; both branches
        // register the listener with the ProvisioningState.
        int i = -2 - ~(stateIndex + 50);
        stateFlag = i % 128;
        if (i % 2 == 0) {
            service.register(errorEvent);
            int i2 = 44 / 0;
        } else {
            service.register(errorEvent);
        }
    }

    public final void launchProvisioning(WalletConfig walletConfig, String str, String str2, ResultCallback inApp$showInAppProvisioning$1) {
        // The parity of stateIndex + 69 decides how the two compared strings are decoded; a match
        // leaves the check block early and skips the warning.
        int i = stateIndex + 69;
        stateFlag = i % 128;
        check: {
            if (i % 2 == 0) {
                int offsetBefore = TextUtils.getOffsetBefore("", 0);
                String str3 = decodeString(new int[]{-1934820916, 1697854892, -1723328672, -1007171583, 821903174, 349705982}, (~offsetBefore & 74 | offsetBefore & ~74) + ((offsetBefore & 74) << 1)).intern();
                long uptimeMillis = SystemClock.uptimeMillis();
                if (str3.equals(decodeString(new int[]{-1934820916, 1697854892, 805054005, 2062785400}, 24 >>> (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                    break check;
                }
            } else {
                String str3 = decodeString(new int[]{-1934820916, 1697854892, -1723328672, -1007171583, 821903174, 349705982}, 10 - TextUtils.getOffsetBefore("", 0)).intern();
                long uptimeMillis = SystemClock.uptimeMillis();
                int i2 = -(-(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                int i3 = i2 & 6;
                if (str3.equals(decodeString(new int[]{-1934820916, 1697854892, 805054005, 2062785400}, i3 + (i2 ^ 6 | i3)).intern())) {
                    break check;
                }
            }
            String tag = className;
            long uptimeMillis = SystemClock.uptimeMillis();
            int i4 = -(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            int i5 = ~i4 & 34 | i4 & ~34;
            int i6 = -(-((i4 & 34) << 1));
            // The warning is logged only when the strings differ, and afterwards stateIndex is
            // recomputed with Arithmetic.subtractMod.
            Logger.logWarn(tag, decodeString(new int[]{-972953591, -1745826871, -1249905668, 952654703, 69380649, 271676045, 101844401, -269932261, 1531218516, 80486335, -517424420, -1851404832, 483928726, 1496481961, 1908848034, -1562831733, -56986200, -1194694327}, (i5 ^ i6) + ((i6 & i5) << 1)).intern());
            int i7 = stateFlag;
            int i8 = i7 & 83;
            stateIndex = Arithmetic.subtractMod(i8, ~(i7 ^ 83 | i8), 1, 128);
        }
        // Every path ends by submitting with ProviderType.GOOGLE_PAY and a ProvisionCallback that
        // wraps the caller's callback and the config.
        paymentClient.submitPaymentWithType(ProviderType.GOOGLE_PAY, walletConfig, str, str2, new ProvisionCallback(this, inApp$showInAppProvisioning$1, walletConfig));
        // -2 - ~x is x - 1, so stateIndex ends as (stateFlag + 33) % 128.
        stateIndex = (-2 - ~(stateFlag + 34)) % 128;
    }
}
