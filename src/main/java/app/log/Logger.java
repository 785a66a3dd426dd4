package app.log;

import util.Arithmetic;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Calendar;

/**
 * Writes log lines prefixed with a timestamp, the current thread name and a level label.
 */
public final class Logger {
    public static final String[] primaryLabels;
    public static final String[] secondaryLabels;
    public static final char[] keyTableA = {};
    public static final char[] keyTableB = {};
    // Scrambled counters, updated on every call.
    public static int rotor = 1;
    public static int cursor = 0;

    static {
        String[] labels = new String[12];
        labels[0] = decodeLabel("", new int[]{}, true).intern();
        labels[1] = decodeLabel("", new int[]{}, false).intern();
        labels[2] = decodeLabel("", new int[]{}, false).intern();
        int rgb = -Color.rgb(0, 0, 0);
        labels[3] = decodeWithShift((rgb & ~0xffff80) + (rgb | 0xff00007f), "").intern();
        labels[4] = decodeLabel("", new int[]{}, false).intern();
        int defaultSize = View.getDefaultSize(0, 0);
        labels[5] = decodeWithShift((defaultSize ^ 0x7f) + ((defaultSize & 0x7f) << 1), "").intern();
        labels[6] = decodeLabel("\u0001\u0001\u0001\u0001", new int[]{}, false).intern();
        labels[7] = decodeLabel("", new int[]{}, false).intern();
        int red = -~-(-Color.red(0));
        int redShift = (red & 0x7f) + (red | 0x7f);
        labels[8] = decodeWithShift(~redShift + (redShift << 1), "").intern();
        labels[9] = decodeLabel("", new int[]{}, false).intern();
        labels[10] = decodeLabel("", new int[]{}, false).intern();
        labels[11] = decodeLabel("", new int[]{}, false).intern();
        primaryLabels = labels;

        String[] levelLabels = new String[6];
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        levelLabels[0] = decodeWithShift(125 - ~(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), "").intern();
        int pressed = -(ViewConfiguration.getPressedStateDuration() >> 16);
        int pressedLow = pressed & 0x7f;
        int pressedRest = (pressed | 0x7f) & ~pressedLow;
        int pressedCarry = pressedLow << 1;
        levelLabels[1] = decodeWithShift(((pressedRest | pressedCarry) << 1) - (pressedRest ^ pressedCarry), "").intern();
        int opacity = -Drawable.resolveOpacity(0, 0);
        int opacityLow = opacity & 0x7f;
        int opacityCarry = (opacity ^ 0x7f | opacityLow) << 1;
        int opacityRest = -((opacity | 0x7f) & ~opacityLow);
        levelLabels[2] = decodeWithShift((opacityCarry ^ opacityRest) + ((opacityRest & opacityCarry) << 1), "").intern();
        levelLabels[3] = decodeLabel("", new int[]{}, false).intern();
        levelLabels[4] = decodeLabel("", new int[]{}, false).intern();
        levelLabels[5] = decodeLabel("", new int[]{}, false).intern();
        secondaryLabels = levelLabels;

        int initial = rotor;
        int initialSum = initial ^ 0x29;
        int initialCarry = -(-((initial & 0x29) << 1));
        cursor = ((initialSum ^ initialCarry) + ((initialCarry & initialSum) << 1)) % 128;
    }

    public static void logError(String tag, String message) {
        int next = rotor + 95;
        cursor = next % 128;
        logWithLevel(0, tag, message);
        int current = cursor;
        int common = current & 0x5d;
        int rest = (current | 0x5d) & ~common;
        int carry = common << 1;
        rotor = ((rest ^ carry) + ((rest & carry) << 1)) % 128;
    }

    public static void logInfo(String tag, String message) {
        int current = rotor;
        int common = current & 0x19;
        cursor = Arithmetic.subtractMod((current | 0x19) & ~common, ~-(-(common << 1)), 1, 128);
        logWithLevel(3, tag, message);
        int after = rotor;
        int afterCommon = after & 0x3b;
        int afterEither = -(-(after ^ 0x3b | afterCommon));
        int next = (afterCommon & afterEither) + (afterEither | afterCommon);
        cursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public static void logDebug(String tag, String message) {
        int current = cursor;
        rotor = ((current ^ 0x65) + ((current & 0x65) << 1)) % 128;
        logWithLevel(2, tag, message);
        int after = cursor;
        rotor = (((after | 0x41) << 1) - (~after & 0x41 | after & ~0x41)) % 128;
    }

    public static void logWarn(String tag, String message) {
        logWithLevel(1, tag, message);
    }

    public static String decodeLabel(String input, int[] params, boolean reverse) {
        try {
            byte[] encodedBytes = input.getBytes("");
            int index = 0;
            int start = params[0];
            int len = params[1];
            int offset = params[2];
            int rotation = params[3];

            char[] decoded = new char[len];
            System.arraycopy(keyTableA, start, decoded, 0, len);

            if (encodedBytes != null) {
                char[] output = new char[len];
                char state = '\0';
                for (int i = 0; i < len; i++) {
                    int current = rotor;
                    cursor = (current + 61) % 128;
                    if (encodedBytes[i] == 1) {
                        output[i] = (char) ((decoded[i] << 1) + 1 - state);
                    } else {
                        output[i] = (char) ((decoded[i] << 1) - state);
                        current += 3;
                        cursor = current % 128;
                    }
                    state = output[i];
                }
                decoded = output;
            }

            if (rotation > 0) {
                int next = rotor + 123;
                cursor = next % 128;
                if (next % 2 != 0) {
                    char[] temp = new char[len];
                    System.arraycopy(decoded, 1, temp, 1, len);
                    int cut = len + rotation;
                    System.arraycopy(temp, 1, decoded, cut, rotation);
                    System.arraycopy(temp, rotation, decoded, 1, cut);
                } else {
                    char[] temp = new char[len];
                    System.arraycopy(decoded, 0, temp, 0, len);
                    int cut = len - rotation;
                    System.arraycopy(temp, 0, decoded, cut, rotation);
                    System.arraycopy(temp, rotation, decoded, 0, cut);
                }
            }

            if (reverse) {
                char[] temp = new char[len];
                for (int i = 0; i < len; i++) {
                    cursor = (rotor + 119) % 128;
                    temp[i] = decoded[len - i - 1];
                }
                decoded = temp;
            }

            if (offset > 0) {
                cursor = (rotor + 91) % 128;
                while (index < len) {
                    int next = cursor + 5;
                    rotor = next % 128;
                    if (next % 2 == 0) {
                        decoded[index] >>>= params[2];
                        index += 35;
                        continue;
                    }
                    decoded[index] -= params[2];
                    index++;
                }
            }

            return new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String decodeWithShift(int shift, String input) {
        try {
            rotor = (cursor + 59) % 128;
            byte[] raw = input.getBytes("");
            char[] lookup = keyTableB;
            int length = raw.length;

            char[] output = new char[length];
            for (int i = 0; i < length; i++) {
                rotor = (cursor + 83) % 128;
                output[i] = (char) (lookup[raw[length - 1 - i] + shift] - 184);
            }
            return new String(output);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void logWithLevel(int level, String tag, String message) {
        int entry = rotor;
        int entryCommon = entry & 0x7b;
        cursor = (((entry ^ 0x7b | entryCommon) << 1) - ((entry | 0x7b) & ~entryCommon)) % 128;
        if (!decodeLabel("", new int[]{}, false).intern()
                .equals(decodeLabel("", new int[]{}, false).intern())) {
            StringBuilder builder = new StringBuilder()
                    .append(decodeWithShift(126 - TextUtils.indexOf("", '0', 0, 0), "").intern());
            Calendar now = Calendar.getInstance();
            String month = primaryLabels[now.get(2)];
            int day = now.get(5);
            int year = now.get(1);
            int hour = now.get(11);
            int minute = now.get(12);
            int second = now.get(13);
            float complexToFloat = TypedValue.complexToFloat(0);
            int floatShift = 126 - ~-~-(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            String daySeparator = decodeWithShift(~floatShift + (floatShift << 1), "").intern();
            int deadChar = -KeyEvent.getDeadChar(0, 0);
            int deadSum = ~deadChar & 0x7f | deadChar & ~0x7f;
            int deadCarry = -(-((deadChar & 0x7f) << 1));
            String yearSeparator = decodeWithShift((deadSum & deadCarry) + (deadCarry | deadSum), "").intern();
            String hourSeparator = decodeLabel("", new int[]{}, true).intern();
            int argb = -Color.argb(0, 0, 0, 0);
            String minuteSeparator = decodeWithShift(((argb | 0x7f) << 1) - (argb ^ 0x7f), "").intern();
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int fractionSign = -~-(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            String timestamp = month + daySeparator + day + yearSeparator + year + hourSeparator + hour + minuteSeparator + minute
                    + decodeWithShift((fractionSign & 0x7f) + (fractionSign | 0x7f) - 1, "").intern() + second;

            int state = rotor;
            int stateSum = (state ^ 0x55 | state & 0x55) << 1;
            int stateDiff = -(~state & 0x55 | state & ~0x55);
            int check = (stateSum & stateDiff) + (stateDiff | stateSum);
            cursor = check % 128;
            if (check % 2 != 0) {
                throw null;
            }

            StringBuilder withThread = builder.append(timestamp)
                    .append(decodeLabel("", new int[]{}, true).intern())
                    .append(Thread.currentThread().getName())
                    .append(decodeLabel("", new int[]{}, true).intern())
                    .append(decodeLabel("", new int[]{}, true).intern());
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int packedSign = packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1;
            int packedLow = packedSign & 0x7f;
            StringBuilder withLevel = withThread.append(decodeWithShift(((packedSign ^ 0x7f | packedLow) << 1) - ((packedSign | 0x7f) & ~packedLow),
                    "").intern()).append(secondaryLabels[level]);
            int rgb = -Color.rgb(0, 0, 0);
            int rgbMixed = rgb ^ 0xff00007f;
            String fullMessage = withLevel.append(decodeWithShift(((rgb & ~0xffff80 | rgbMixed) << 1) - ~-rgbMixed - 1, "")
                    .intern()).append(message).toString();

            int branch = cursor + 85;
            rotor = branch % 128;
            if (branch % 2 == 0) {
                int fault = 59 / 0;
                switch (level) {
                    case 0: {
                        Log.e(tag, fullMessage);
                        int value = cursor;
                        int mixed = value ^ 3;
                        int doubled = (value & 3 | mixed) << 1;
                        int negated = -mixed;
                        rotor = ((doubled & negated) + (doubled | negated)) % 128;
                        break;
                    }
                    case 1: {
                        Log.w(tag, fullMessage);
                        int value = cursor;
                        int common = value & 9;
                        int either = -(-(value | 9));
                        rotor = (((common | either) << 1) - (either ^ common)) % 128;
                        break;
                    }
                    case 2: {
                        Log.d(tag, fullMessage);
                        int value = rotor;
                        int mixed = value & ~0x6b | ~value & 0x6b;
                        int carry = -(-((value & 0x6b) << 1));
                        cursor = ((mixed ^ carry) + ((carry & mixed) << 1)) % 128;
                        break;
                    }
                    case 4: {
                        Log.v(tag, fullMessage);
                        int value = rotor;
                        cursor = ((value & 0x59) + (value | 0x59)) % 128;
                        break;
                    }
                    default: {
                        Log.i(tag, fullMessage);
                        int value = cursor;
                        rotor = ((value ^ 0x34) + ((value & 0x34) << 1) - 1) % 128;
                        break;
                    }
                }
            } else {
                switch (level) {
                    case 0: {
                        Log.e(tag, fullMessage);
                        int value = cursor;
                        int mixed = value ^ 3;
                        int doubled = (value & 3 | mixed) << 1;
                        int negated = -mixed;
                        rotor = ((doubled & negated) + (doubled | negated)) % 128;
                        break;
                    }
                    case 1: {
                        Log.w(tag, fullMessage);
                        int value = cursor;
                        int common = value & 9;
                        int either = -(-(value | 9));
                        rotor = (((common | either) << 1) - (either ^ common)) % 128;
                        break;
                    }
                    case 2: {
                        Log.d(tag, fullMessage);
                        int value = rotor;
                        int mixed = value & ~0x6b | ~value & 0x6b;
                        int carry = -(-((value & 0x6b) << 1));
                        cursor = ((mixed ^ carry) + ((carry & mixed) << 1)) % 128;
                        break;
                    }
                    case 4: {
                        Log.v(tag, fullMessage);
                        int value = rotor;
                        cursor = ((value & 0x59) + (value | 0x59)) % 128;
                        break;
                    }
                    default: {
                        Log.i(tag, fullMessage);
                        int value = cursor;
                        rotor = ((value ^ 0x34) + ((value & 0x34) << 1) - 1) % 128;
                        break;
                    }
                }
            }

            int settled = rotor;
            int settledCommon = settled & 0x77;
            int settledEither = settled ^ 0x77 | settledCommon;
            int settledResult = ((settledCommon ^ settledEither) + ((settledEither & settledCommon) << 1)) % 128;
            cursor = settledResult;
            int settledLow = settledResult & 0xb;
            rotor = Arithmetic.subtractMod(settledLow, ~-(-(settledResult ^ 0xb | settledLow)), 1, 128);
        }
        rotor = (cursor + 39) % 128;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
