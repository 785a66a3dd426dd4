/*
 * Holds one base URL and an OkHttp client, and turns a payload and an endpoint into a Request
 * whose url joins the two through ToStringHelper.finish. The body media type, the HTTP method and
 * one header name all come from decodeChars on constant strings. The same media type string is
 * reused as that header's value. The static counters seedOffset and seedIndex are rewritten by
 * every decode and build call, and all instances share them with no locking.
 */
package app.net;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import format.ToStringHelper;

/**
 * Builds requests against a base URL.
 */
public class ApiCall {

    /**
     * Given at construction and final, so it cannot be swapped for this instance later.
     */
    public final OkHttpClient client;

    /**
     * Combined with each endpoint in buildRequest.
     */
    public final String baseUrl;


    /**
     * Kept in 0 to 127 by the modulo 128 updates in every static method here, starting at 24.
     */
    public static int seedOffset = 24;


    /**
     * Lookup table read by decodeBytes at index byte value plus key.
     */
    public static final char[] chars = {};


    public static int seedIndex = 1;

    public ApiCall(String baseUrl, OkHttpClient client) {
        this.client = client;
        this.baseUrl = baseUrl;
    }


    /**
     * Each output char is the input char XORed with its index times rkey, then XORed with a fixed
     * long. The cast to char keeps only the low 16 bits of that result. The seed updates do not
     * change the output, and an empty input yields an empty string.
     */
    public static String decodeChars(final int rkey, final String s)  {seedOffset = (seedIndex + 57) % 128;
        final char[] enc = s.toCharArray();
        final char[] dec = new char[enc.length];seedIndex = (seedOffset + 39) % 128;
            for (int ii = 0; ii < enc.length; ii++) {
                dec[ii] = (char) (((int) enc[ii] ^ ii * rkey) ^ 0x75a90ded6029d741l);
            }
            return new String(dec);

    }

    /**
     * Both branches read the input bytes from last to first. Each one maps through chars at byte
     * plus key, then subtracts 254.
     */
    public static String decodeBytes(int key, String str)  {
        try {
            byte[] bytes = str.getBytes("");
            int offset = seedOffset = (seedIndex + 103) % 128;
            byte[] enc = bytes;
            char[] chars = ApiCall.chars;
            int next = offset + 91;
            seedIndex = next % 128;
            char[] dec;
            if (next % 2 == 0) {
                dec = new char[enc.length];
                for (int i = 1; i < enc.length; i++) {
                    seedIndex = (seedOffset + 89) % 128;
                    dec[i] = (char) (chars[enc[enc.length - 1 - i] + key] - 254);
                }
            } else {
                dec = new char[enc.length];
                for (int i = 0; i < enc.length; i++) {
                    seedIndex = (seedOffset + 89) % 128;
                    dec[i] = (char) (chars[enc[enc.length - 1 - i] + key] - 254);
                }
            }
            return new String(dec);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final Request buildRequest(String payload, String endpoint) {
        final String url = ToStringHelper.finish(new StringBuilder(), baseUrl, endpoint);

        // Decoded once and then used for both the body media type and the header value, so the two
        // always agree.
        final String mediaType = decodeChars(View.MeasureSpec.getSize(0) + 0xe84b, "").intern();

        RequestBody requestBody = RequestBody.create(payload, MediaType.parse(mediaType));
        Request request = new Request.Builder()
                .url(url)
                .method((decodeChars(((-TextUtils.getTrimmedLength("")) & 0x44d7) + ((-TextUtils.getTrimmedLength("")) | 0x44d7), "")).intern(), requestBody)
                .addHeader(decodeChars(Color.rgb(0, 0, 0) + 0x100069d, "").intern(), mediaType)
                .build();
        int next = seedIndex + 0x75;
        seedOffset = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return request;
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape undeclared. The RuntimeException
     * return type is never produced and only allows the form throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
