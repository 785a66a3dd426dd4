/*
 * Lazily creates one shared OkHttpClient and gives it to every ApiCall made by newCall.
 * createClient sets 60-second timeouts and pins certificates for two host patterns. It adds
 * body-level logging under a condition, and it adds an interceptor that stamps each request with a
 * fresh random token plus further headers, one of them a DeviceHelper value. Host patterns, pins
 * and header names come from decode routines. Static seed counters are rewritten throughout these
 * methods.
 */
package app.net;

import device.DeviceHelper;
import tpc.core.TpcHelper;
import app.log.Logger;
import util.Arithmetic;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Creates the HTTP client and the API calls.
 */
public final class HttpHelper {


    /**
     * Source table that decode slices by params[0] and params[1].
     */
    public static final char[] chars = {};

    public static int seedIndex = 1;


    public static int seedOffset;

    /**
     * Null until the first newCall, then reused, so timeouts, pins and interceptors stay fixed
     * after that.
     */
    public static OkHttpClient client;


    /**
     * params must hold at least four ints: start, length, delta and rotation. start plus length
     * must fit inside chars, and s must yield at least length bytes. Otherwise the copy or the
     * loop fails, and rethrow passes that failure on.
     */
    public static String decode(String s, int[] params, boolean reverse) {
        try {
            seedIndex = ((seedOffset = (seedIndex + 7) % 128) + 103) % 128;
            byte[] bytes = s.getBytes("");
            int i = 0;
            int start = params[0];
            int length = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] chars = HttpHelper.chars;
            char[] cs = new char[length];
            System.arraycopy(chars, start, cs, 0, length);
            if (bytes != null) {
                char[] decoded = new char[length];
                char previous = '\0';
                // Each char is rebuilt as twice the table char minus the previous output, plus one
                // where the matching byte equals 1. Example: table chars 3 and 5 with bytes 1 and
                // 0 give 7, then 10 minus 7, which is 3.
                for (int j = 0; j < length; j++) {
                    if (bytes[j] == 1) {
                        decoded[j] = (char) ((cs[j] << 1) + 1 - previous);
                        seedIndex = (seedOffset + 111) % 128;
                    } else {
                        decoded[j] = (char) ((cs[j] << 1) - previous);
                    }
                    previous = decoded[j];
                }
                seedIndex = (seedOffset + 53) % 128;
                cs = decoded;
            }
            // A left rotation by rotation places, so length 5 with rotation 2 turns abcde into
            // cdeab. rotation must not exceed length.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(cs, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, cs, split, rotation);
                System.arraycopy(copy, rotation, cs, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (int j = 0; j < length; j++) {
                    reversed[j] = cs[length - j - 1];
                }
                cs = reversed;
            }
            // params[2] is subtracted only when it is positive, and a zero or negative delta
            // leaves the chars unchanged.
            if (delta > 0) {
                for (; i < length; i++) {
                    cs[i] -= params[2];
                }
            }
            return new String(cs);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static ApiCall newCall(String baseUrl) {
        int offset = seedOffset;
        seedIndex = (offset + 3) % 128;
        // Only the first call builds the client, and every later ApiCall shares that instance.
        if (client == null) {
            offset += 55;
            seedIndex = offset % 128;
            if (offset % 2 == 0) {
                client = createClient();
                throw null;
            }
            client = createClient();
        }
        ApiCall call = new ApiCall(baseUrl, client);
        seedOffset = (seedIndex + 51) % 128;
        return call;
    }

    public static OkHttpClient createClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Each timeout applies separately, so a stalled connect, read or write fails after a
        // minute each.
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        // add certificate pinner
        builder.certificatePinner(new CertificatePinner
                .Builder()
                .add(decode("",
                        new int[]{},
                        true).intern(), decode("", new int[]{}, false).intern())
                .add(decode("",
                        new int[]{},
                        false).intern(), decode("", new int[]{}, false).intern())
                .build());
        // add logs
        if (!decode("", new int[]{}, true).intern().equals(decode("", new int[]{}, false).intern())) {
            // Added only when the two decoded strings differ. At Level.BODY the logger prints
            // headers and full bodies of each request and response.
            HttpLoggingInterceptor loginInterceptor = new HttpLoggingInterceptor();
            loginInterceptor.level(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loginInterceptor);
            seedOffset = (seedIndex + 33) % 128;
        }
        builder.addInterceptor(new Interceptor() {
            public static int seedIndex = 1;

            public static final char[] chars = {};


            public static int seedOffset;

            // Within one call seedIndex is never reassigned, so the parity of seedIndex plus 53
            // picks the same step on every pass. On the even step, output is table at byte plus
            // seed minus 208, and the bytes are read from the end backwards.
            public static String decodeChars(int seed, String input) {
                try {
                    byte[] bytes = input.getBytes("");
                    char[] table = chars;
                    int next = seedIndex = (seedOffset + 119) % 128;
                    int length = bytes.length;
                    char[] dec = new char[length];
                    seedOffset = (next + 111) % 128;
                    int ii = 0;
                    while (ii < length) {
                        int step = seedIndex + 53;
                        seedOffset = step % 128;
                        if (step % 2 != 0) {
                            dec[ii] = (char) (table[bytes[length * ii] / seed] % 208);
                            ii += 79;
                            continue;
                        }
                        dec[ii] = (char) (table[bytes[length - 1 - ii] + seed] - 208);
                        ii++;
                    }
                    return new String(dec);
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            @Override
            public final Response intercept(Chain chain) throws IOException {
                seedIndex = (seedOffset + 5) % 128;
                // newBuilder copies the url, method, headers and body, so the headers added here
                // join those ApiCall already set.
                Request oldRequest = chain.request();
                Request.Builder builder = oldRequest.newBuilder();
                char[] alphabet = TpcHelper.hexDigits;

                // random value sent with every request
                SecureRandom random = new SecureRandom();
                byte[] randomBytes = new byte[32];
                random.nextBytes(randomBytes);
                String token = TpcHelper.toHex(randomBytes);
                int encoderState = TpcHelper.roundIndex + 79;
                TpcHelper.roundState = encoderState % 128;
                if (encoderState % 2 == 0) {
                    throw null;
                }

                // The token is passed to Logger.logDebug only when the two decoded strings differ.
                String expected = decodeChars(android.os.Process.getGidForName("") + 0x80, "").intern();
                if (!expected.equals(decodeChars(-View.resolveSize(0, 0) + 0x7f, "").intern())) {
                    String tag = decodeChars(TextUtils.getOffsetBefore("", 0) + 0x7f, "").intern();
                    Logger.logDebug(tag, decodeChars(-TextUtils.getOffsetBefore("", 0) + 0x7f, "").intern() + token);
                    seedOffset = (seedIndex + 33) % 128;
                }
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // Sends the random token under a decoded header name.
                builder.addHeader(decodeChars(-(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 0x7f, "").intern(), token);
                float maxVolume = AudioTrack.getMaxVolume();
                String headerName = decodeChars(-(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 0x80, "").intern();
                builder.addHeader(headerName, decodeChars((ViewConfiguration.getScrollDefaultDelay() >> 16) + 0x7f, "").intern());
                // The last header carries the value that DeviceHelper reports for this device.
                builder.addHeader(decodeChars(TextUtils.indexOf("", '0') + 0x80, "").intern(), DeviceHelper.getInstance().getInfo().getValue());
                // proceed sends the rebuilt request, and its response is returned unchanged.
                Response response = chain.proceed(builder.build());
                seedIndex = (seedOffset + 25) % 128;
                return response;
            }
        });
        OkHttpClient client = builder.build();
        seedIndex = Arithmetic.subtractMod(seedOffset & ~0x31 | ~seedOffset & 0x31, ~-(-((seedOffset & 0x31) << 1)), 1, 128);
        return client;
    }

    /**
     * Same generic rethrow as in ApiCall, letting checked failures from decode escape without a
     * throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
