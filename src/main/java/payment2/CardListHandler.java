/*
 * Takes the result of a Samsung Pay card-list request and hands a card status, or an error, to a
 * ResultCallback through SamsungPayProvisioner. onFail builds an exception from the SDK error code
 * and an integer read from the failure bundle with accessBuildException, and passes it to onError.
 * onSuccess scans the cards in order, skips any without card info, reads a string from each info
 * bundle and compares it with the WalletConfig region; the first match supplies its card status.
 * That status, or a decoded default when nothing matches, goes to deliverResult. Both callbacks
 * and decode read and advance the static stepCounter and nextStep pair.
 */
package payment2;

import app.sync.callbacks.ResultCallback;
import util.Arithmetic;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.samsung.android.sdk.samsungpay.v2.card.Card;
import com.samsung.android.sdk.samsungpay.v2.card.GetCardListener;

import app.log.Logger;
import payment.wallet.WalletConfig;

import java.util.Iterator;
import java.util.List;

import util.text.cipher.CharCipher;

public final class CardListHandler
implements GetCardListener {
    // Control-flow state, updated on every call
    public static int stepCounter;
    public static int nextStep = 1;
    public final SamsungPayProvisioner manager;
    public final ResultCallback callback;
    /**
     * Only getRegion() is read, in onSuccess, as the value a card must match to supply its status.
     */
    public final WalletConfig tokenSource;

    public CardListHandler(SamsungPayProvisioner manager, ResultCallback callback, WalletConfig tokenSource) {
        this.manager = manager;
        this.callback = callback;
        this.tokenSource = tokenSource;
    }

    // Decodes an obfuscated string constant
    public static String decode(int key, String s) {
        int state = stepCounter + 15;
        nextStep = state % 128;
        if (state % 2 == 0) {
            int trap = 71 / 0;
        }
        char[] chars = CharCipher.scramble(3524079584718411762L, s.toCharArray(), key);
        int index = 4;
        // stepCounter is rewritten on every pass from nextStep, which the loop itself does not
        // change, so the parity test picks the same branch for every character of one call.
        while (index < chars.length) {
            int toggle = nextStep + 11;
            stepCounter = toggle % 128;
            if (toggle % 2 != 0) {
                long mixed = chars[index] ^ chars[index * 3];
                chars[index] = (char) (int) ((index << 5) / 3524079584718411762L + mixed);
                index += 36;
                continue;
            }
            chars[index] = (char) (int) (chars[index] ^ chars[index % 4] ^ (index - 4) * 3524079584718411762L);
            index++;
        }
        return new String(chars, 4, chars.length - 4);
    }

    @Override
    public final void onFail(int n, Bundle bundle) {
        int next = nextStep;
        // The expression equals (next ^ 0x67) + 2 * (next & 0x67), which is next + 103; with
        // nextStep at 1 this gives 104, so stepCounter becomes 104 and the even parity selects
        // resolveOpacity(0, 0) as the decode key.
        int mixed = (next & ~0x67 | ~next & 0x67) + ((next & 0x67) << 1);
        stepCounter = mixed % 128;
        int parity = mixed % 2;
        // Bundle.getInt returns 0 when the decoded key is absent, so accessBuildException still
        // receives an int alongside the SDK error code n.
        callback.onError(SamsungPayProvisioner.accessBuildException(manager, n,
                bundle.getInt(decode(parity != 0 ? Drawable.resolveOpacity(1, 1) : Drawable.resolveOpacity(0, 0),
                "").intern())));
        int current = stepCounter;
        int low = current & 0x6d;
        int high = -(-(current ^ 0x6d | low));
        nextStep = ((low ^ high) + ((high & low) << 1)) % 128;
    }

    @Override
    public final void onSuccess(List<Card> list) {
        int entryState = nextStep;
        int entryLow = entryState & 0x7b;
        int entryHigh = -(-(entryState ^ 0x7b | entryLow));
        stepCounter = ((entryLow & entryHigh) + (entryHigh | entryLow)) % 128;
        // status starts as a decoded default and is replaced only by a matching card, so a null
        // list, an empty list and a list with no match all deliver this default.
        String status = decode(TextUtils.indexOf("", "", 0, 0),
                "")
                .intern();
        ResultCallback resultCallback = this.callback;
        SamsungPayProvisioner provisioner = this.manager;
        if (list != null) {
            int listState = stepCounter;
            int listLow = listState & 0x33;
            int listHigh = listState ^ 0x33 | listLow;
            nextStep = ((listLow ^ listHigh) + ((listHigh & listLow) << 1)) % 128;
            if (!list.isEmpty()) {
                Iterator<Card> iterator = list.iterator();
                nextStep = (stepCounter + 105) % 128;
                while (iterator.hasNext()) {
                    int loopState = nextStep;
                    int loopMixed = (loopState ^ 0x1b) + ((loopState & 0x1b) << 1);
                    stepCounter = loopMixed % 128;
                    if (loopMixed % 2 != 0) {
                        iterator.next().getCardInfo();
                        throw null;
                    }
                    Card card = iterator.next();
                    // Cards with no info bundle cannot be compared with the region and are
                    // skipped.
                    if (card.getCardInfo() == null) {
                        int skipState = stepCounter;
                        nextStep = Arithmetic.subtractMod((skipState ^ 0x11 | skipState & 0x11) << 1, ~-(~skipState & 0x11 | skipState & ~0x11), 1, 128);
                        continue;
                    }
                    // If the info bundle lacks the decoded key, infoValue is null, and a String
                    // region's equals(null) is false, so such a card is skipped below.
                    String infoValue = card.getCardInfo()
                            .getString(decode(android.os.Process.myTid() >> 22,
                            "").intern());
                    // The value is logged only when the two decoded strings differ; logging does
                    // not affect which card is chosen.
                    if (!decode(TextUtils.getCapsMode("", 0, 0),
                            "")
                            .intern()
                            .equals(decode(android.os.Process.myPid() >> 22,
                            "").intern())) {
                        SamsungPayProvisioner.advanceCounters();
                        String tag = SamsungPayProvisioner.CLASS_NAME;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        // -~-x is 1 - x, and the decode key below reduces to timeoutSign, so a
                        // positive timeout gives sign 1, timeoutSign 0 and key 0.
                        int timeoutSign = -~-(globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        Logger.logInfo(tag,
                                decode((timeoutSign ^ 1) + ((timeoutSign & 1) << 1) - 1,
                                "")
                                .intern() + infoValue);
                        stepCounter = (nextStep + 79) % 128;
                    }
                    if (!tokenSource.getRegion().equals(infoValue)) {
                        int missState = nextStep;
                        stepCounter = ((missState ^ 0x27) + ((missState & 0x27) << 1)) % 128;
                        continue;
                    }
                    int matchState = nextStep;
                    int matchSum = (matchState & 0x52) + (matchState | 0x52);
                    int matchMixed = ~matchSum + (matchSum << 1);
                    stepCounter = matchMixed % 128;
                    if (matchMixed % 2 != 0) {
                        card.getCardStatus();
                        throw null;
                    }
                    // The first card whose value equals the region wins; the break leaves later
                    // cards unchecked.
                    status = card.getCardStatus();
                    break;
                }
                // Non-empty lists return here after delivery, so the delivery at the end runs only
                // for null or empty lists.
                SamsungPayProvisioner.deliverResult(provisioner, status, resultCallback);
                int doneState = stepCounter;
                nextStep = Arithmetic.subtractMod((doneState | 5) << 1, ~-(doneState ^ 5), 1, 128);
                return;
            }
        }
        SamsungPayProvisioner.deliverResult(provisioner, status, resultCallback);
        int exitState = stepCounter;
        int exitLow = exitState & 0x1f;
        int exitMixed = ((exitState | 0x1f) & ~exitLow) + (exitLow << 1);
        nextStep = exitMixed % 128;
        if (exitMixed % 2 == 0) {
            int trap = 37 / 0;
        }
    }
}
