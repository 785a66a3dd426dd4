/*
 * Adapts OkHttp's asynchronous Callback to a ResultCallback<byte[]>, making at most one onSuccess
 * or onError call per response or failure. Transport failures become SDK exceptions through
 * TpcHelper.toSdkException, and non-successful statuses through TpcHelper.fromResponse. A
 * successful response has its body parsed as JSON, and one string field is handed back as bytes.
 * Every message, JSON key and comparison string is built at run time by decode from encodedBytes,
 * with arguments assembled from platform calls. decode and both callbacks read and update two
 * static counters, decodeIndex and decodeSeed, so every instance shares them.
 */
package app.network;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.sync.callbacks.ResultCallback;
import com.thalesgroup.tpcsdk.manager.exception.TPCSDKException;

import errors.TpcErrorCode;

import java.io.IOException;

import app.log.Logger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import tpc.core.TpcHelper;

public class ResponseCallback implements Callback {
    public static final String tag = ResponseCallback.class.getSimpleName();

    /**
     * Receives the outcome of each call. It is set once in the constructor and used by both
     * onFailure and onResponse.
     */
    public final ResultCallback<byte[]> callback;

    public ResponseCallback(final ResultCallback<byte[]> callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(final Call call, final IOException e) {
        // decodeSeed is never negative, so taking the result modulo 128 keeps decodeIndex within
        // 0..127. The same holds for every counter update in this class.
        decodeIndex = (decodeSeed + 1) % 128;
        // Each decode argument is assembled from a platform value. The ternary sign idiom used
        // here and throughout maps a number to -1, 0 or 1, so only its sign reaches decode.
        byte key = (byte) TextUtils.getTrimmedLength("");
        int offset = -ExpandableListView.getPackedPositionType(0L) + 0x616ec810;
        int charBase = -(ViewConfiguration.getFadingEdgeLength() >> 16) + 0xe87bbeb5;
        int threadPriority = android.os.Process.getThreadPriority(0);
        // For any thread priority from -20 to 19, (threadPriority + 20) >> 6 is 0. For example, 19
        // gives 39 >> 6 = 0, so addend is 78 across that range.
        short addend = (short) (78 + ((threadPriority + 20) >> 6));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int frictionSign = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
        // The IOException is converted by TpcHelper together with a decoded message. intern()
        // returns the pooled instance of the decoded text.
        final TPCSDKException exception = TpcHelper.toSdkException(e,
                decode(key, offset, charBase, addend, frictionSign - 46).intern());
        callback.onError(exception);
        decodeIndex = (decodeSeed + 0x23) % 128;
    }

    @Override
    public final void onResponse(final Call call, final Response response) throws IOException {
        int check = decodeSeed + 0x75;
        decodeIndex = check % 128;
        if (check % 2 == 0) {
            response.isSuccessful();
            throw null;
        }
        // Only responses that OkHttp reports as successful (status 200 to 299) are parsed here.
        // Every other status goes to the else branch.
        if (response.isSuccessful()) {
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int keyTimeoutSign = keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1;
            String reference = decode(
                    (byte) (ViewConfiguration.getTapTimeout() >> 16),
                    1634650206 - AndroidCharacter.getMirror('0'),
                    -keyTimeoutSign + 0xe87bbeb4,
                    (short) (TextUtils.indexOf("", "") + 2),
                    -View.MeasureSpec.makeMeasureSpec(0, 0) - 45
            ).intern();
            long cpuTime = android.os.Process.getElapsedCpuTime();
            int cpuTimeSign = cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1;
            long uptime = SystemClock.uptimeMillis();
            int uptimeSign = uptime < 0L ? -1 : uptime == 0L ? 0 : 1;
            // Two decoded strings are compared. When they differ a warning is logged, and
            // processing continues either way.
            boolean matches = reference.equals(decode(
                    (byte) (1 - cpuTimeSign),
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 0x616ec838,
                    0xe87bbeb4 - uptimeSign,
                    (short) (-TextUtils.indexOf("", "", 0) + 0x74),
                    (ViewConfiguration.getFadingEdgeLength() >> 16) - 45
            ).intern());
            if (!matches) {
                decodeIndex = (decodeSeed + 0x33) % 128;
                float maxVolume = AudioTrack.getMaxVolume();
                int maxVolumeSign = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
                Logger.logWarn(tag, decode(
                        (byte) Color.blue(0),
                        1634650176 + TextUtils.indexOf("", '0', 0, 0),
                        -394543419 - AndroidCharacter.getMirror('0'),
                        (short) (49 - ExpandableListView.getPackedPositionChild(0L)),
                        maxVolumeSign - 46
                ).intern());
                decodeIndex = (decodeSeed + 0x57) % 128;
            }
            // Starting with an empty array means a response without a body still ends in
            // onSuccess, carrying zero bytes.
            byte[] bytes = new byte[0];
            if (response.body() != null) {
                try {
                    // The whole body is read as text and parsed. A body that is not a JSON object
                    // raises JSONException, and so does getString below when the key is absent;
                    // both cases take the catch path.
                    final JSONObject json = new JSONObject(TpcHelper.readBody(response));
                    long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    int childSign = childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1;
                    float minVolume = AudioTrack.getMinVolume();
                    int minVolumeSign = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                    float pointLength = PointF.length(0.0F, 0.0F);
                    int pointLengthSign = pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1;
                    // String.getBytes() encodes with the platform default charset, which is UTF-8
                    // on Android.
                    bytes = json.getString(decode(
                            (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            1634650206 + childSign,
                            0xe87bbea6 - minVolumeSign,
                            (short) (51 - (android.os.Process.myTid() >> 22)),
                            -45 - pointLengthSign
                    ).intern()).getBytes();
                    decodeIndex = (decodeSeed + 0x3f) % 128;
                } catch (JSONException e) {
                    int threadPriority = android.os.Process.getThreadPriority(0);
                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                    int groupSign = groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1;
                    String reason = decode(
                            (byte) View.resolveSize(0, 0),
                            ((threadPriority + 20) >> 6) + 0x616ec82e,
                            Color.red(0) + 0xe87bbeb3,
                            (short) (groupSign + 2),
                            -(ViewConfiguration.getFadingEdgeLength() >> 16) - 45
                    ).intern();
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int fractionSign = fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1;
                    // The caught exception's message is logged only when these two decoded strings
                    // differ. The error sent to the caller is the same in both cases.
                    if (!reason.equals(decode(
                            (byte) (KeyEvent.getMaxKeyCode() >> 16),
                            -ExpandableListView.getPackedPositionType(0L) + 0x616ec838,
                            (ViewConfiguration.getWindowTouchSlop() >> 8) - 394543437,
                            (short) (fractionSign + 0x74),
                            -(ViewConfiguration.getPressedStateDuration() >> 16) - 45
                    ).intern())) {
                        Logger.logError(tag, e.getMessage());
                        decodeSeed = (decodeIndex + 0x39) % 128;
                    }
                    // A fixed error code covers any unreadable or incomplete JSON body, whatever
                    // the parse failure was.
                    final TpcErrorCode errorCode = TpcErrorCode.TPC_SERVER_INVALID_SERVER_REQUEST;
                    final TPCSDKException exception = new TPCSDKException(errorCode.getMessage());
                    // The code is assigned after construction, because the constructor used here
                    // takes only the message.
                    exception.i = errorCode;
                    callback.onError(exception);
                    decodeIndex = (decodeSeed + 0x3b) % 128;
                    // Returning here skips onSuccess, so the caller receives only this error.
                    return;
                }
                if (bytes != null) {
                    decodeIndex = (decodeSeed + 0x79) % 128;
                }
                // An empty array arises when the JSON field holds an empty string. If the two
                // decoded strings below differ, an error is logged and reported through
                // TpcHelper.fromResponse. Otherwise control falls through to onSuccess with the
                // empty array.
                if ((bytes == null) || (bytes.length == 0)) {
                    long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    int childSign = childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1;
                    float maxVolume = AudioTrack.getMaxVolume();
                    int maxVolumeSign = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    // Unlike the other sign tests, this one is centred on -1. A thread time of 0
                    // therefore gives 1, not 0, and lengthBase becomes -45.
                    int threadTimeSign = threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1;
                    final String emptyReference = decode(
                            (byte) ExpandableListView.getPackedPositionType(0L),
                            1634650157 - childSign,
                            maxVolumeSign - 394543438,
                            (short) (Color.argb(0, 0, 0, 0) + 2),
                            -44 - threadTimeSign
                    ).intern();
                    float minVolume = AudioTrack.getMinVolume();
                    int minVolumeSign = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                    if (!emptyReference.equals(decode(
                            (byte) minVolumeSign,
                            1634650168 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            0xe87bbeb3 - Color.blue(0),
                            (short) (-(ViewConfiguration.getScrollDefaultDelay() >> 16) + 0x74),
                            -TextUtils.indexOf("", '0', 0, 0) - 46
                    ).intern())) {
                        decodeIndex = (decodeSeed + 0xd) % 128;
                        float volume = AudioTrack.getMaxVolume();
                        int volumeSign = volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1;
                        Logger.logError(tag, decode(
                                (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                                -ExpandableListView.getPackedPositionGroup(0L) + 0x616ec86e,
                                0xe87bbe6d - TextUtils.indexOf("", '0'),
                                (short) (AndroidCharacter.getMirror('0') + 0x1d),
                                -44 - volumeSign
                        ).intern());
                        long uptimeNow = SystemClock.uptimeMillis();
                        int uptimeNowSign = uptimeNow < 0L ? -1 : uptimeNow == 0L ? 0 : 1;
                        callback.onError(TpcHelper.fromResponse(response, decode(
                                (byte) (1 - uptimeNowSign),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 0x616ec8a4,
                                TextUtils.indexOf("", "", 0) + 0xe87bbe8f,
                                (short) (-(ViewConfiguration.getTapTimeout() >> 16) + 0x66),
                                -45 - View.resolveSize(0, 0)
                        ).intern()));
                        decodeSeed = (decodeIndex + 0x57) % 128;
                        // Returning keeps onSuccess from also running after the error has been
                        // reported.
                        return;
                    }
                }
            }
            // This line is reached only when the body handling reported no error, and it wraps the
            // bytes in a supplier.
            final byte[] result = bytes;
            // The lambda captures the final copy of the array, so every call on the supplier
            // returns that same array.
            callback.onSuccess(() -> result);
            decodeIndex = (decodeSeed + 5) % 128;
        } else {
            // A non-successful status is turned into an SDK exception by TpcHelper.fromResponse
            // with a decoded message. The body is not parsed in this branch.
            String message = decode(
                    (byte) TextUtils.getTrimmedLength(""),
                    1634650276 + ((android.os.Process.getThreadPriority(0) + 20) >> 6),
                    Color.green(0) - 394543473,
                    (short) (-(ViewConfiguration.getTapTimeout() >> 16) + 0x66),
                    (ViewConfiguration.getEdgeSlop() >> 16) - 45
            ).intern();
            final TPCSDKException responseException = TpcHelper.fromResponse(response, message);
            callback.onError(responseException);
            decodeSeed = (decodeIndex + 0x55) % 128;
        }
        int finalCheck = decodeIndex + 0x69;
        decodeSeed = finalCheck % 128;
        if (finalCheck % 2 != 0) {
            throw null;
        }
    }

    // Rolling counters shared by decode() and the callbacks
    public static int decodeIndex = 1;
    /**
     * decodeIndex starts at 1, so the static block sets this to (1 + 113) % 128 = 114 before any
     * callback runs.
     */
    public static int decodeSeed;

    static {
        decodeSeed = (decodeIndex + 0x71) % 128;
    }

    /**
     * The source table for decode. It is only ever read, from a computed start index moving
     * downwards.
     */
    public static final byte[] encodedBytes = {
        -14, -104, -61, -77, 117, -91, -81,
        -69, -75, -70, -51, -118, -79, -13,
        114, -79, -72, -88, -68, -91, -71,
        -81, -44, -102, -89, -80, -41, -102,
        -89, -79, -34, 15, 31, -35, -16, 16,
        -6, -9, 5, -15, -37, 126, -98,
        -120, -123, -109, 127, -14, -119,
        -50, -36, -48, -50, -68, -48, 33,
        -123, -57, -3, -17, -128, -51, -44,
        -60, -40, -63, -43, -53, -16, -74,
        -61, -52, -45, 30, -90, -61, -51,
        -27, -70, -32, -22, -98, -51, -33,
        -34, -71, -52, -66, -47, -60, -44,
        -36, -62, -42, 10, -78, -71, -87,
        -67, -90, -70, -80, -43, -101, -88,
        -79, -72, 3, -117, -88, -78, -25,
        97, -74, -68, -7, 114, -96, -58,
        -80, -9, 110, -91, -72, -78, -78,
        -80, -63, -90, 5, 122, -72, -73,
        -74, -69, -40, -127, -74, -30, 103,
        -77, -86, -38, -31, -107, -60, -77,
        -77, 1, -128, -85, -101, 93, -116,
        -97, -103, -103, -105, -88, -83, 126,
        -103, -37, 90, -103, -96, -112, -92,
        -115, -95, -105, -68, -126, -113, -104,
        -65, -126, -113, -103, -18, 78, -111,
        -87, -115, -102, -88, -100, -102, -120,
        -68, 127, -103, -69
    };

    // Builds a string by walking encodedBytes backwards from the given offset
    public static String decode(byte xorKey, int offset, int charBase, short addend, int lengthBase) {
        StringBuilder builder = new StringBuilder();
        // lengthBase + 44 is the number of characters produced. For example, lengthBase -40 gives
        // 4: one character from charBase and three from the table. Zero or negative lengths yield
        // an empty string, unless the length is -1 and the table path below supplies a new length.
        int length = lengthBase + 44;
        int position = 1;
        int shift = 0;
        boolean fromTable;
        // A length of -1 selects the table path only when decodeIndex + 101 is even. In that case
        // the result depends on the shared counters as well as the arguments.
        if (length == -1) {
            int next = decodeIndex + 101;
            decodeSeed = next % 128;
            fromTable = next % 2 == 0;
        } else {
            fromTable = false;
        }
        if (fromTable) {
            int seed = decodeSeed = (decodeIndex + 77) % 128;
            byte[] array = encodedBytes;
            int next = seed + 43;
            decodeIndex = next % 128;
            length = (byte) (next % 2 == 0 ? array[offset >> -1634650128] >>> 44 : array[-1634650128 + offset] + 44);
        }
        if (length > 0) {
            // start converts offset into an index into encodedBytes. The arguments must keep start
            // + shift, and the length - 2 indexes below it, inside the array, or reading a byte
            // throws ArrayIndexOutOfBoundsException.
            int start = offset + length - 1634650130;
            if (fromTable) {
                decodeIndex = (decodeSeed + 5) % 128;
                shift = 1;
            }
            int index = start + shift;
            // The first character comes only from charBase. Casting the sum to char keeps its low
            // 16 bits.
            char c = (char) (charBase + 394543551);
            builder.append(c);
            while (position < length) {
                int next = decodeSeed + 35;
                int counter = next % 128;
                decodeIndex = counter;
                if (next % 2 == 0) {
                    throw null;
                }
                // Each further character is the previous one plus a delta. The delta is the table
                // byte plus addend, wrapped to a signed byte and then XORed with xorKey. For
                // example, 120 + 10 = 130 wraps to -126, and XOR with a key of 0 leaves -126,
                // which lowers the character by 126 with char wraparound.
                c += (byte) (encodedBytes[index] + addend) ^ xorKey;
                counter += 55;
                decodeSeed = counter % 128;
                builder.append(c);
                position++;
                // Because the index moves downwards, characters are produced in the reverse of the
                // order in which their bytes are stored.
                index--;
            }
        }
        return builder.toString();
    }
}
