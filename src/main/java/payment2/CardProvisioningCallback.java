/*
 * Turns the result of a card-list request into follow-up tasks that are handed to the wrapped
 * callback. An error with code TPC_SERVER_CARD_IS_NOT_DIGITIZED becomes a success carrying one
 * task, and any other error is passed on unchanged. A null or empty card array may log a debug
 * line and always yields one success with a second kind of task. Otherwise the UTF-8 bytes of the
 * session's openResult are hashed with MessageDigest and hex-encoded, and each card whose label
 * equals that hex gets one task kind while each other card gets another. Two static counters,
 * checkState and checkToggle, are advanced by sum identities at nearly every step, and their
 * parity picks branches here and in decodeString.
 */
package payment2;

import tpc.core.TpcHelper;
import util.Arithmetic;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.sync.callbacks.ResultCallback;

import com.thalesgroup.tpcsdk.manager.exception.TPCSDKException;


import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.log.Logger;

import errors.TpcErrorCode;

import payment.wallet.CardInfo;
import payment.wallet.ValueSupplier;

public final class CardProvisioningCallback implements ResultCallback<CardInfo[]> {
    // Counters that alternate on every step; their parity selects the branches below.
    public static int checkState;
    public static int checkToggle = 1;
    // Source table for decodeString.
    public static final char[] ENCODED_CHARS = {};
    /**
     * Supplies openResult, whose bytes are the only input to the digest built in onSuccess.
     */
    public final OpenSession paymentService;
    /**
     * Receives exactly one onSuccess or onError per onError call and per empty result, and one
     * onSuccess per card otherwise.
     */
    public final ResultCallback callback;

    public CardProvisioningCallback(OpenSession paymentService, ResultCallback callback) {
        this.paymentService = paymentService;
        this.callback = callback;
    }

    // Builds a string of the given length from ENCODED_CHARS, starting at offset and mixed with key.
    public static String decodeString(char key, int length, int offset) {
        // With the initial checkToggle of 1, next is 48, which is even, so filling starts at index
        // 0; an odd next starts at index 1 and leaves chars[0] as the zero char.
        int next = checkToggle + 47;
        checkState = next % 128;
        char[] chars;
        int index;
        if (next % 2 != 0) {
            chars = new char[length];
            index = 1;
        } else {
            chars = new char[length];
            index = 0;
        }
        // checkState is not written inside this loop, so step and parity are the same on every
        // pass and one formula fills the whole array.
        while (index < length) {
            int step = checkState + 91;
            checkToggle = step % 128;
            int parity = step % 2;
            char[] table = CardProvisioningCallback.ENCODED_CHARS;
            if (parity == 0) {
                chars[index] = (char) (int) ((table[offset % index] | index - 791118091317406802L) / key);
                index += 7;
                continue;
            }
            // Reads table[offset + index], so offset + length must not exceed ENCODED_CHARS.length
            // or the read throws ArrayIndexOutOfBoundsException; the long result is cut to its low
            // 16 bits by the char cast.
            chars[index] = (char) (int) (table[offset + index] ^ index * 791118091317406802L ^ key);
            index++;
        }
        return new String(chars);
    }

    @Override
    public final void onError(TPCSDKException exception) {
        int toggle = checkToggle;
        int both = toggle & 0x79;
        int either = toggle | 0x79;
        // Both terms use the identity (a ^ b) + ((a & b) << 1) = a + b, so this is (checkToggle +
        // 0x79) % 128; for a checkToggle of 1 that gives 122.
        checkState = ((both ^ either) + ((both & either) << 1)) % 128;
        TpcErrorCode code = exception.i;
        TpcErrorCode notDigitized = TpcErrorCode.TPC_SERVER_CARD_IS_NOT_DIGITIZED;
        ResultCallback target = callback;
        // Enum constants are compared by identity, so only this exact code is turned into a
        // success; every other code, including null, is forwarded as an error.
        if (code == notDigitized) {
            int hitBoth = toggle & 0x5d;
            int hitMixed = toggle ^ 0x5d | hitBoth;
            checkState = ((hitBoth ^ hitMixed) + ((hitBoth & hitMixed) << 1)) % 128;
            target.onSuccess(new HuaweiPayTaskFirst(this));
            int afterToggle = checkToggle;
            // (a & b) + (a | b) equals a + b, so this stores (checkToggle + 31) % 128.
            checkState = ((afterToggle & 0x20) + (afterToggle | 0x20) - 1) % 128;
        } else {
            target.onError(exception);
            int afterState = checkState;
            int low = afterState & 1;
            int high = afterState | 1;
            // The same sum identity with 1, so checkToggle becomes (checkState + 1) % 128.
            checkToggle = ((low ^ high) + ((high & low) << 1)) % 128;
        }
        int endState = checkState;
        // Runs on both paths and stores (checkState + 0x4b) % 128.
        checkToggle = ((endState & 0x4b) + (endState | 0x4b)) % 128;
    }

    @Override
    public final void onSuccess(ValueSupplier<CardInfo[]> valueSupplier) {
        int state = checkState;
        // -2 - ~x equals x - 1, and x is checkState + 0x5e, so next is checkState + 93; from the
        // initial checkState of 0 this is 93, which is odd.
        int next = -2 - ~((state & 0x5e) + (state | 0x5e));
        checkToggle = next % 128;
        int parity = next % 2;
        ResultCallback target = callback;
        boolean noCards;
        if (parity == 0) {
            Object result = valueSupplier.get();
            int crash = 73 / 0;
            noCards = result == null;
        } else {
            noCards = valueSupplier.get() == null;
        }
        if (!noCards) {
            // A non-null array still counts as no cards when its length is 0.
            noCards = !(valueSupplier.get().length > 0);
        }
        if (noCards) {
            // TextUtils.lastIndexOf returns -1 when the char is absent, and the empty string
            // contains nothing, so the key becomes -1 + 0xcf48 through the identity (a & b) + (a |
            // b) = a + b.
            int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
            // getPackedPositionGroup(0L) is 0, so this string is 10 chars long.
            String decoded = decodeString((char) ((lastIndexOf & 0xcf48) + (lastIndexOf | 0xcf48)),
                    10 - ExpandableListView.getPackedPositionGroup(0L),
                    ViewConfiguration.getMinimumFlingVelocity() >> 16).intern();
            int notFound = -(-TextUtils.indexOf("", '0'));
            int notFoundMask = notFound & 0x8e8e;
            int cacheBits = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
            int cacheLow = cacheBits & 7;
            int cacheHigh = -(-(cacheBits | 7));
            int black = -Color.rgb(0, 0, 0);
            // The debug line is written only when the two decoded strings differ; the task below
            // is reported in either case.
            if (!decoded.equals(decodeString((char) (((notFound ^ 0x8e8e | notFoundMask) << 1) - ((notFound | 0x8e8e) & ~notFoundMask)), (cacheLow ^ cacheHigh) + ((cacheHigh & cacheLow) << 1),
                    (black ^ 0xff00000a) + ((black & ~0xfffff5) << 1)).intern())) {
                int logToggle = checkToggle;
                int logBoth = logToggle & 0x7b;
                int logDiff = (logToggle | 0x7b) & ~logBoth;
                int logCarry = logBoth << 1;
                checkState = ((logDiff ^ logCarry) + ((logDiff & logCarry) << 1)) % 128;
                int drawingCacheBits = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                int drawingCacheMask = drawingCacheBits & 0x617;
                int fade = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                int fadeMask = fade & 9;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int cpuSign = -(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                String logTag = decodeString((char) (((drawingCacheBits | 0x617) & ~drawingCacheMask) + (drawingCacheMask << 1)), fadeMask - ~-(-(fade ^ 9 | fadeMask)) - 1,
                        ((cpuSign | 0x12) << 1) - (cpuSign ^ 0x12)).intern();
                int doubleTap = ViewConfiguration.getDoubleTapTimeout() >> 16;
                int doubleTapMask = doubleTap & 0x1dab;
                int doubleTapMixed = doubleTap ^ 0x1dab | doubleTapMask;
                int emptyIndex = -TextUtils.indexOf("", "", 0);
                int emptyXor = emptyIndex ^ 0x30;
                int emptyCarry = (emptyIndex & 0x30) << 1;
                float minVolume = AudioTrack.getMinVolume();
                int volumeSign = -(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                int volumeMask = volumeSign & 0x1a;
                Logger.logDebug(logTag,
                        decodeString((char) ((doubleTapMask ^ doubleTapMixed) + ((doubleTapMixed & doubleTapMask) << 1)), (emptyXor ^ emptyCarry) + ((emptyCarry & emptyXor) << 1),
                        ((volumeSign ^ 0x1a | volumeMask) << 1) - ((volumeSign | 0x1a) & ~volumeMask)).intern());
                int loggedState = checkState;
                int loggedBoth = loggedState & 0x3f;
                int loggedDiff = (loggedState | 0x3f) & ~loggedBoth;
                int loggedCarry = -(-(loggedBoth << 1));
                checkToggle = ((loggedDiff ^ loggedCarry) + ((loggedDiff & loggedCarry) << 1)) % 128;
            }
            // A null or empty result always ends here with a single success, and the method
            // returns before any hashing.
            target.onSuccess(new HuaweiPayTaskSecond(this));
            int emptyToggle = checkToggle;
            int emptyBoth = emptyToggle & 0x6f;
            checkState = Arithmetic.subtractMod((emptyToggle | 0x6f) & ~emptyBoth, ~-(-(emptyBoth << 1)), 1, 128);
            return;
        }
        CardInfo[] cards = valueSupplier.get();
        // openResult must be non-null since getBytes is called on it directly; parts has one
        // entry, so the check loop and the digest loop each cover index 0 only.
        byte[][] parts = {paymentService.openResult.getBytes(StandardCharsets.UTF_8)};
        int hashState = CardProvisioningCallback.checkState;
        // The terms reduce to checkState + 0x59, and its parity decides whether the method goes
        // on.
        int hashNext = (hashState & ~0x59 | ~hashState & 0x59) - ~-(-((hashState & 0x59) << 1)) - 1;
        int hashToggle = hashNext % 128;
        CardProvisioningCallback.checkToggle = hashToggle;
        if (hashNext % 2 == 0) {
            throw null;
        }
        int hashBoth = hashToggle & 0x37;
        int hashMixed = -(-(hashToggle ^ 0x37 | hashBoth));
        CardProvisioningCallback.checkState = (((hashBoth | hashMixed) << 1) - (hashMixed ^ hashBoth)) % 128;
        int partIndex = 0;
        while (partIndex < 1) {
            int loopState = CardProvisioningCallback.checkState;
            // Equals checkState + 0x52 - 1, since ((a | b) << 1) - (a ^ b) is a + b.
            int loopNext = ((loopState | 0x52) << 1) - (loopState ^ 0x52) - 1;
            int loopToggle = loopNext % 128;
            CardProvisioningCallback.checkToggle = loopToggle;
            if (loopNext % 2 == 0) {
                byte[] part = parts[partIndex];
                throw null;
            }
            // A null entry stops the method with an IllegalArgumentException whose message comes
            // from decodeString.
            if (parts[partIndex] == null) {
                int lastZero = -~-(-TextUtils.lastIndexOf("", '0', 0, 0));
                int keyBase = (lastZero & 0x4e15) + (lastZero | 0x4e15);
                int capsMode = TextUtils.getCapsMode("", 0, 0);
                int capsXor = capsMode ^ 0x12;
                int capsCarry = (capsMode & 0x12) << 1;
                int pidBits = -(-(android.os.Process.myPid() >> 22));
                int pidOr = pidBits | 0x36;
                int pidShift = pidOr << 1;
                int pidMask = -(~(pidBits & 0x36) & pidOr);
                throw new IllegalArgumentException(CardProvisioningCallback.decodeString((char) (~keyBase + (keyBase << 1)),
                        (capsXor & capsCarry) + (capsCarry | capsXor),
                        (pidShift & pidMask) + (pidMask | pidShift)).intern());
            }
            partIndex += 109;
            // 0xffffff94 is -108 and the expression is a sum, so with the 109 above the net step
            // is +1: index 0 becomes 109, then 1, ending the loop after one pass.
            partIndex = ((partIndex | 0xffffff94) << 1) - (partIndex ^ 0xffffff94);
            CardProvisioningCallback.checkState = ((loopToggle & 0x6a) + (loopToggle | 0x6a) - 1) % 128;
        }
        // Hash of the service text, compared with each card's label below.
        String digestHex;
        try {
            int resolveOpacity = Drawable.resolveOpacity(0, 0);
            // The algorithm name comes from decryptString; if no provider knows it, the catch
            // below sets digestHex to null.
            MessageDigest digest = MessageDigest.getInstance(SamsungPayProvisioner.decryptString("",
                    (resolveOpacity & 0xa23aa73) + (resolveOpacity | 0xa23aa73),
                    "", (char) TextUtils.getOffsetAfter("", 0))
                    .intern());
            int digestState = CardProvisioningCallback.checkState;
            CardProvisioningCallback.checkToggle = Arithmetic.subtractMod(digestState & 0x5b, ~-(-(digestState | 0x5b)), 1, 128);
            int updateIndex = 0;
            while (updateIndex < 1) {
                int updateState = CardProvisioningCallback.checkState;
                int updateNext = (updateState ^ 0x29) + ((updateState & 0x29) << 1);
                CardProvisioningCallback.checkToggle = updateNext % 128;
                int updateParity = updateNext % 2;
                if (updateParity == 0) {
                    digest.update(parts[updateIndex]);
                    // The terms reduce to updateIndex + 0xe1, so 0 becomes 225.
                    int advanced = (updateIndex & ~0xe1 | ~updateIndex & 0xe1) - ~((updateIndex & 0xe1) << 1) - 1;
                    // (a & m) | (~a & ~m) is ~(a ^ m), and the whole sum is a - 0x7c - 1, so 225
                    // becomes 100 and the loop ends.
                    updateIndex = (advanced & 0x7c | ~advanced & ~0x7c) + ((advanced & ~0x7c) << 1);
                    continue;
                }
                digest.update(parts[updateIndex]);
                updateIndex--;
                int low = updateIndex & 2;
                int mixed = updateIndex ^ 2 | low;
                // low plus mixed is updateIndex + 2, so after the decrement index 0 goes to -1 and
                // then to 1; both branches digest the single part once.
                updateIndex = (low & mixed) + (mixed | low);
            }
            digestHex = TpcHelper.toHex(digest.digest());
            int doneState = CardProvisioningCallback.checkState;
            int doneBoth = doneState & 0x4b;
            int doneDiff = (doneState | 0x4b) & ~doneBoth;
            int doneCarry = doneBoth << 1;
            CardProvisioningCallback.checkToggle = (((doneDiff | doneCarry) << 1) - (doneDiff ^ doneCarry)) % 128;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // With a null digestHex, equals on each label returns false under the equals contract,
            // so every card takes the non-matching branch.
            digestHex = null;
        }
        int length = cards.length;
        int endToggle = checkToggle;
        int endLow = endToggle & 3;
        int endHigh = -(-(endToggle | 3));
        // ((a | b) << 1) - (a ^ b) equals a + b, so checkState becomes (checkToggle + 3) % 128.
        checkState = (((endLow | endHigh) << 1) - (endHigh ^ endLow)) % 128;
        int cardIndex = 0;
        while (cardIndex < length) {
            int cardToggle = checkToggle;
            int cardNext = (cardToggle & 0x17) + (cardToggle | 0x17);
            checkState = cardNext % 128;
            if (cardNext % 2 != 0) {
                cards[cardIndex].getLabelHolder().getLabel().equals(digestHex);
                throw null;
            }
            // Cards are handled in array order, and each card causes one onSuccess on the wrapped
            // callback.
            if (cards[cardIndex].getLabelHolder().getLabel().equals(digestHex)) {
                target.onSuccess(new HuaweiPayTaskThird(this));
                int matchToggle = checkToggle;
                checkState = ((matchToggle ^ 0x51) + ((matchToggle & 0x51) << 1)) % 128;
            } else {
                target.onSuccess(new HuaweiPayTaskFourth(this));
                int missState = checkState;
                int missBoth = missState & 0x4f;
                int missShift = (missState ^ 0x4f | missBoth) << 1;
                int missNeg = -((missState | 0x4f) & ~missBoth);
                checkToggle = (((missShift | missNeg) << 1) - (missNeg ^ missShift)) % 128;
            }
            int step = (cardIndex & 0x61) + (cardIndex | 0x61);
            // 0xffffffa0 is ~0x5f, so (a & ~m) + (a | ~m) is a - 0x60; with the 0x61 added above,
            // index 0 goes to 97 and then to 1.
            cardIndex = (step & ~0x5f) + (step | 0xffffffa0);
            int stepState = checkState;
            // Stores (checkState + 0x5a - 1) % 128 before the next card is checked.
            checkToggle = ((stepState ^ 0x5a) + ((stepState & 0x5a) << 1) - 1) % 128;
        }
        int finalToggle = checkToggle;
        int finalBoth = finalToggle & 0x6b;
        int finalDiff = (finalToggle | 0x6b) & ~finalBoth;
        int finalCarry = -(-(finalBoth << 1));
        // The same sum identity, so checkState ends as (checkToggle + 0x6b) % 128.
        int finalNext = (finalDiff ^ finalCarry) + ((finalDiff & finalCarry) << 1);
        checkState = finalNext % 128;
        if (finalNext % 2 != 0) {
            int crash = 86 / 0;
        }
    }
}
