/*
 * Static helpers for a payment SDK's networking layer. They map request-type names to labels and
 * numeric codes, read OkHttp response bodies, turn I/O failures and error responses into a
 * TPCSDKException carrying a TpcErrorCode, and hex-encode bytes. Request-type methods go through
 * RequestType.valueOf and the ordinal table in SwitchMaps, so a name that is not a constant throws
 * IllegalArgumentException. Labels, JSON keys, log separators and the hex digit table are produced
 * at run time by decodeChars and untamper rather than kept as literals. Every method also advances
 * the shared roundIndex/roundState counters modulo 128, and several throw when a step has the
 * wrong parity.
 */
package tpc.core;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.thalesgroup.tpcsdk.manager.exception.TPCSDKException;

import util.Arithmetic;
import common.StringUtil;

import errors.TpcErrorCode;

import java.io.IOException;
import java.net.SocketTimeoutException;

import app.log.Logger;

import model.ErrorInfo;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import payment.wallet.RequestType;

import util.cipher.stream.ByteArrayUtils;

/**
 * 
 * Utils class
 *
 */
public final class TpcHelper {
	// State counters advanced on every call.
	public static int roundIndex;
	/**
	 * Source read by decodeChars: each call uses the run charTable[offset .. offset + length - 1].
	 */
	public static final char[] charTable;
	/**
	 * Digit table that toHex indexes with nibble values; built once during class initialization.
	 */
	public static final char[] hexDigits;
	/**
	 * Tag passed to Logger for every log line from this class.
	 */
	public static final String className;
	/**
	 * Paired with roundIndex: most steps read one counter and write the other, reducing the result
	 * modulo 128.
	 */
	public static int roundState;

	static {
		roundState = 1;
		charTable = new char[]{};
		// The key, length and offset for hexDigits combine fixed constants with the signs or
		// values of platform calls made with fixed arguments.
		long elapsedRealtime = SystemClock.elapsedRealtime();
		int sign = -~-(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
		int childOffset = -ExpandableListView.getPackedPositionChild(0L);
		float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		int fractionSign = -(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
		hexDigits = decodeChars((char) ((sign ^ 0xb772) + ((sign & 0xb772) << 1) - 1), (childOffset ^ 0xf) + ((childOffset & 0xf) << 1),
				(~fractionSign & 0x48 | fractionSign & ~0x48) - ~((fractionSign & 0x48) << 1) - 1).intern().toCharArray();
		className = TpcHelper.class.getName();
		int index = roundIndex;
		int low = index & 0x71;
		int high = index ^ 0x71 | low;
		// (low & high) + (high | low) reduces to roundIndex + 0x71. With roundIndex still 0 this
		// is 113, which is odd, so loading proceeds; an even sum would raise ArithmeticException.
		int sum = (low & high) + (high | low);
		roundState = sum % 128;
		if (sum % 2 == 0) {
			int trap = 23 / 0;
		}
	}

	/**
	 * The constructor always throws IllegalStateException with a decoded message, so only the
	 * static members are usable.
	 */
	public TpcHelper() {
		int timeoutBits;
		throw new IllegalStateException(untamper("",
				(((timeoutBits = -(-(ViewConfiguration.getLongPressTimeout() >> 16))) | 0x8d9bb27e) << 1) - (timeoutBits ^ 0x8d9bb27e),
				"", (char) Color.green(0)).intern());
	}

	public static String labelOf(String strRequestType) {
		// Returns a label for a request-type name, or null for a null name. Each of the four
		// mapped cases decodes its own label with untamper, and unmapped ordinals return null.
		int index = roundIndex;
		roundState = (((index | 0x53) << 1) - (index ^ 0x53)) % 128;
		if (strRequestType == null) {
			// Works out to the entry value of roundIndex plus 71. For example, 0 gives 71, which
			// is odd, so null is returned; an even step throws instead.
			int step = ((index ^ 0x47 | index & 0x47) << 1) - ~-(~index & 0x47 | index & ~0x47) - 1;
			roundState = step % 128;
			if (step % 2 == 0) {
				throw null;
			}
			return null;
		}
		// Ordinal 1 selects case 1, ordinal 0 selects case 2, ordinal 3 selects case 3 and ordinal
		// 2 selects case 4, via SwitchMaps.
		switch (SwitchMaps.$SwitchMap$request$RequestType[RequestType.valueOf(strRequestType).ordinal()]) {
		case 1: {
			int slop = ViewConfiguration.getTouchSlop() >> 8;
			float complexToFloat = TypedValue.complexToFloat(0);
			int floatSign = -(-(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
			int common = floatSign & 0xd3c5;
			int merged = floatSign ^ 0xd3c5 | common;
			// Each case passes untamper its own hashCode and check pair, computed from constants
			// and platform calls with fixed arguments.
			String label = untamper("", slop, "", (char) ((common ^ merged) + ((merged & common) << 1)))
					.intern();
			int state = roundState;
			int diff = state ^ 0x39;
			roundIndex = Arithmetic.subtractMod((state & 0x39 | diff) << 1, ~-diff, 1, 128);
			return label;
		}
		case 2: {
			long uptimeMillis = SystemClock.uptimeMillis();
			int uptimeSign = -(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
			long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
			int cpuSign = -~(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
			String label = untamper("", (uptimeSign & 1) + (uptimeSign | 1), "",
					(char) (-2 - ~((cpuSign ^ 0x8ba7) + ((cpuSign & 0x8ba7) << 1)))).intern();
			int state = roundState;
			// roundState + 0x65; only an even step returns the label.
			int step = (state ^ 0x65) + ((state & 0x65) << 1);
			roundIndex = step % 128;
			if (step % 2 != 0) {
				throw null;
			}
			return label;
		}
		case 3: {
			int slop = ViewConfiguration.getEdgeSlop() >> 16;
			int lastIndex = -(-TextUtils.lastIndexOf("", '0', 0));
			int common = lastIndex & 0x5eab;
			String label = untamper("", slop, "",
					(char) (((lastIndex | 0x5eab) & ~common) + (common << 1))).intern();
			int state = roundState;
			// (s & 0x78) + (s | 0x78) - 1 equals s + 119.
			roundIndex = ((state & 0x78) + (state | 0x78) - 1) % 128;
			return label;
		}
		case 4: {
			int lastIndex = -TextUtils.lastIndexOf("", '0', 0);
			int inverted = ~lastIndex;
			int doubled = (lastIndex | inverted) << 1;
			int negated = -inverted;
			int offsetAfter = -(-TextUtils.getOffsetAfter("", 0));
			int common = offsetAfter & 0x20ea;
			int merged = -(-(offsetAfter | 0x20ea));
			String label = untamper("", (doubled & negated) + (doubled | negated), "",
					(char) ((common ^ merged) + ((merged & common) << 1))).intern();
			int currentIndex = roundIndex;
			roundState = (-2 - ~(((currentIndex | 8) << 1) - (currentIndex ^ 8))) % 128;
			return label;
		}
		default: {
			int state = roundState;
			roundIndex = ((state ^ 0x25) + ((state & 0x25) << 1)) % 128;
			return null;
		}
		}
	}

	/**
	 * Maps ordinal 1 to 3, ordinal 0 to 4 and ordinal 3 to 2; other ordinals and a null name give
	 * -1.
	 */
	public static int codeOf(String strRequestType) {
		int index = roundIndex;
		roundState = ((index ^ 0x5f) + ((index & 0x5f) << 1)) % 128;
		if (strRequestType == null) {
			int common = index & 0x5b;
			int diff = (index | 0x5b) & ~common;
			int carry = -(-(common << 1));
			// roundState is rewritten as roundIndex + 0x5b, then 113 is added for the parity
			// check. From index 0: 91 + 113 = 204, which is even, so -1 is returned; an odd step
			// divides by zero.
			int step = (roundState = (((diff | carry) << 1) - (carry ^ diff)) % 128) + 113;
			roundIndex = step % 128;
			if (step % 2 != 0) {
				int trap = 16 / 0;
			}
			return -1;
		}
		switch (SwitchMaps.$SwitchMap$request$RequestType[RequestType.valueOf(strRequestType).ordinal()]) {
		case 1: {
			int currentIndex = roundIndex;
			roundState = ((currentIndex & 0x19) + (currentIndex | 0x19)) % 128;
			return 3;
		}
		case 2: {
			int state = roundState;
			int common = state & 0xd;
			// common - ~x - 1 equals common + x, which here is roundState + 13; an odd step
			// throws.
			int step = common - ~(state ^ 0xd | common) - 1;
			roundIndex = step % 128;
			if (step % 2 != 0) {
				throw null;
			}
			return 4;
		}
		case 3: {
			// roundIndex + 33; an even step divides by zero before 2 is returned.
			int step = roundIndex + 33;
			roundState = step % 128;
			if (step % 2 == 0) {
				int trap = 6 / 0;
			}
			return 2;
		}
		default: {
			int state = roundState;
			int common = state & 0x11;
			int diff = (state | 0x11) & ~common;
			int carry = -(-(common << 1));
			// roundState + 17; an odd step divides by zero.
			int step = (diff & carry) + (diff | carry);
			roundIndex = step % 128;
			if (step % 2 != 0) {
				int trap = 15 / 0;
			}
			return -1;
		}
		}
	}

	/**
	 * A SocketTimeoutException becomes TPC_HTTP_TIMEOUT, any other non-null exception becomes
	 * TPC_NETWORK_ERROR, and null stays TPC_INTERNAL_ERROR. The chosen code is also stored in the
	 * exception's i field.
	 */
	public static TPCSDKException toSdkException(IOException exception, String messageLog) {
		int index = roundIndex;
		int common = index & 0x49;
		roundState = Arithmetic.subtractMod((index | 0x49) & ~common, ~-(-(common << 1)), 1, 128);
		int timeoutBits = -~-(ViewConfiguration.getLongPressTimeout() >> 16);
		float length = PointF.length(0.0F, 0.0F);
		int lengthSign = -(length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
		int low = lengthSign & 0xa;
		int high = lengthSign ^ 0xa | low;
		// The error line is logged only when this decoded marker differs from the decoded string
		// it is compared with.
		String marker = decodeChars((char) ((timeoutBits & 0x38c1) + (timeoutBits | 0x38c1) - 1), (low & high) + (high | low), View.resolveSize(0, 0))
				.intern();
		int measuredSize = -(-View.MeasureSpec.getSize(0));
		if (!marker.equals(untamper("", ((measuredSize | 0x48d5d46) << 1) - (measuredSize ^ 0x48d5d46),
				"", (char) (ViewConfiguration.getJumpTapTimeout() >> 16))
				.intern())) {

			// messageLog is a bare prefix; the exception message follows it with no separator.
			String errorMessage = StringUtil.builderOf(messageLog).append(exception.getMessage()).toString();

			Logger.logError(className, errorMessage);
			int state = roundState;
			int mask = state & 0x5f;
			roundIndex = (mask + (state ^ 0x5f | mask)) % 128;
		}

		TpcErrorCode errorCode;
		// Default result, replaced below when an exception is present.
		TPCSDKException sdkException = new TPCSDKException((errorCode = TpcErrorCode.TPC_INTERNAL_ERROR).description());
		sdkException.i = errorCode;

		// The timeout test comes first because SocketTimeoutException is itself an IOException and
		// would otherwise match the general branch.
		if (exception instanceof SocketTimeoutException) {
			TpcErrorCode timeoutCode;
			sdkException = new TPCSDKException((timeoutCode = TpcErrorCode.TPC_HTTP_TIMEOUT).description());
			sdkException.i = timeoutCode;
			int state = roundState;
			int sum = (state ^ 0x34) + ((state & 0x34) << 1);
			roundIndex = (~sum + (sum << 1)) % 128;
		} else if (exception != null) {
			TpcErrorCode networkCode;
			sdkException = new TPCSDKException((networkCode = TpcErrorCode.TPC_NETWORK_ERROR).description());
			sdkException.i = networkCode;
			int currentIndex = roundIndex;
			int diff = currentIndex & ~0x77 | ~currentIndex & 0x77;
			int carry = -(-((currentIndex & 0x77) << 1));
			roundState = (((diff | carry) << 1) - (carry ^ diff)) % 128;
		}
		int state = roundState;
		// roundState + 0x71; an odd step divides by zero instead of returning.
		int step = (state ^ 0x71) + ((state & 0x71) << 1);
		roundIndex = step % 128;
		if (step % 2 != 0) {
			int trap = 16 / 0;
		}
		return sdkException;
	}

	/**
	 * Same dispatch as codeOf with other results: ordinal 1 gives 3, ordinal 0 gives 4, ordinal 3
	 * gives 1, and other ordinals or a null name give -1.
	 */
	public static int statusOf(String strCode) {
		// Unlike the sibling methods, this starts from roundState: (roundState + 121) % 128 also
		// becomes the local index.
		int index = (roundState + 121) % 128;
		roundIndex = index;
		if (strCode == null) {
			int low = index & 1;
			roundState = (low + (index ^ 1 | low)) % 128;
			return -1;
		}
		switch (SwitchMaps.$SwitchMap$request$RequestType[RequestType.valueOf(strCode).ordinal()]) {
		case 1: {
			// roundState + 111; an odd step throws.
			int step = roundState + 111;
			roundIndex = step % 128;
			if (step % 2 != 0) {
				throw null;
			}
			return 3;
		}
		case 2: {
			int currentIndex = roundIndex;
			// Reduces to roundIndex + 77; an even step throws.
			int step = (currentIndex & ~0x4d | ~currentIndex & 0x4d) - ~-(-((currentIndex & 0x4d) << 1)) - 1;
			roundState = step % 128;
			if (step % 2 == 0) {
				throw null;
			}
			return 4;
		}
		case 3: {
			int state = roundState;
			int diff = state & ~0x37 | ~state & 0x37;
			int carry = -(-((state & 0x37) << 1));
			roundIndex = (((diff | carry) << 1) - (carry ^ diff)) % 128;
			return 1;
		}
		default: {
			int currentIndex = roundIndex;
			int low = currentIndex & 0x47;
			roundState = Arithmetic.subtractMod(low, ~(currentIndex ^ 0x47 | low), 1, 128);
			return -1;
		}
		}
	}

	// Decodes a run of the character table with the given key.
	public static String decodeChars(char key, int length, int offset) {
		// The output char at position p is charTable[offset + p] XOR (p times a fixed 64-bit
		// multiplier) XOR key, cut to 16 bits by the char cast.
		char[] decoded = new char[length];
		for (int position = 0; position < length; position++) {
			roundState = (roundIndex + 75) % 128;
			decoded[position] = (char) (int) (charTable[offset + position] ^ position * -7650857335215103215L ^ key);
		}
		String result = new String(decoded);
		// roundIndex + 73 is tested before reduction. roundIndex 0 gives 73 and returns;
		// roundIndex 1 gives 74 and throws.
		int step = roundIndex + 73;
		roundState = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return result;
	}

	// Decodes an obfuscated string.
	public static String untamper(String expectedClassName, int hashCode, String expectedClassName2, char check) {
		// check is XORed into the first key char and hashCode is added to counter slot 2. For each
		// position i, ByteArrayUtils.advance updates key and counter, then the source char is
		// XORed with key slot (i + 3) % 4 and with 21681. The result has the same length as
		// expectedClassName2.
		roundState = (roundIndex + 73) % 128;
		char[] emptyChars = "".toCharArray();
		roundIndex = (roundState + 119) % 128;
		char[] sourceChars = expectedClassName2.toCharArray();
		roundIndex = (roundState + 27) % 128;
		char[] array = sourceChars;
		// Both working arrays are clones, so advance changes private copies rather than the arrays
		// they came from.
		char[] hashCodeArray = expectedClassName.toCharArray().clone();
		char[] counterArray = emptyChars.clone();
		hashCodeArray[0] = (char) (check ^ hashCodeArray[0]);
		counterArray[2] += (char) hashCode;
		final int length = array.length;
		final char[] buf = new char[length];
		for (int i = 0; i < length; ++i) {
			ByteArrayUtils.advance(hashCodeArray, counterArray, i);
			buf[i] = (char) (int) ((long) (array[i] ^ hashCodeArray[(i + 3) % 4]) ^ 0 ^ 21681);
		}
		return new String(buf);
	}

	public static String readBody(Response response) throws IOException {
		int index = roundIndex;
		// (i & 0x18) + (i | 0x18) - 1 equals roundIndex + 23.
		roundState = ((index & 0x18) + (index | 0x18) - 1) % 128;
		// OkHttp's ResponseBody.string() consumes the body, so the same response cannot be read
		// again after this call.
		String result = response.body().string();
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		int groupSign = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
		int keyLow = groupSign & 0x38c1;
		int keyHigh = -(-(groupSign | 0x38c1));
		int charIndex = -TextUtils.indexOf("", '0', 0, 0);
		int lengthLow = charIndex & 9;
		int threadPriority = android.os.Process.getThreadPriority(0);
		int offsetLow = threadPriority & 0x14;
		int offsetHigh = -(-(threadPriority ^ 0x14 | offsetLow));
		// The body is logged at debug level only when the two decoded strings differ; the returned
		// text is the same either way.
		if (!decodeChars((char) ((keyLow ^ keyHigh) + ((keyHigh & keyLow) << 1)), ((charIndex | 9) & ~lengthLow) - ~-(-(lengthLow << 1)) - 1,
				((offsetLow | offsetHigh) << 1) - (offsetHigh ^ offsetLow) >> 6).intern()
				.equals(untamper("", 76373317 - ~-(ViewConfiguration.getMinimumFlingVelocity() >> 16),
				"", (char) TextUtils.getCapsMode("", 0, 0)).intern()))
		{
			int currentIndex = roundIndex;
			roundState = Arithmetic.subtractMod((currentIndex | 0x15) << 1, ~-(~currentIndex & 0x15 | currentIndex & ~0x15), 1, 128);
			Logger.logDebug(className, result);
			int state = roundState;
			int common = state & 0x49;
			int doubled = (state ^ 0x49 | common) << 1;
			int negated = -((state | 0x49) & ~common);
			roundIndex = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
		}
		int state = roundState;
		// roundState + 0x48 - 1, i.e. + 71.
		roundIndex = ((state ^ 0x48) + ((state & 0x48) << 1) - 1) % 128;
		return result;
	}

	public static TPCSDKException fromResponse(Response response, String errorLog) throws IOException {
		// The code comes from the JSON body's int field, with a message from a string field, when
		// a body exists and parses. It falls back to the HTTP status when the body is null, and to
		// -1 when the response is null. An unparsable body returns
		// TPC_SERVER_INVALID_SERVER_RESPONSE at once and skips the mapping below.
		final ErrorInfo info = new ErrorInfo();
		readCode: {
			if (response != null) {
				int index = roundIndex;
				int doubled = (index | 0x35) << 1;
				int negated = -(index ^ 0x35);
				// roundIndex + 0x35; an even step throws before the body is read.
				int step = (doubled ^ negated) + ((negated & doubled) << 1);
				roundState = step % 128;
				if (step % 2 == 0) {
					response.body();
					throw null;
				}
				if (response.body() != null) {
					try {
						JSONObject json = new JSONObject(response.body().string());
						float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						// Both JSON key names are decoded at run time.
						info.setCode(json.getInt(untamper("",
								-2 - (0xffffffff
								^ 520741583 - ~-~-(-(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))),
								"",
								(char) (ViewConfiguration.getFadingEdgeLength() >> 16)).intern()));
						char key = (char) TextUtils.indexOf("", "", 0);
						int charIndex = -TextUtils.indexOf("", '0', 0, 0);
						int common = charIndex & 0xb;
						int merged = -(-(charIndex ^ 0xb | common));
						String message = json.getString(decodeChars(key, (common & merged) + (merged | common),
								10 - ~-(-TextUtils.lastIndexOf("", '0', 0, 0))).intern());
						int infoIndex = ErrorInfo.roundIndex;
						info.message = message;
						int low = infoIndex & 0x5d;
						int diff = (infoIndex | 0x5d) & ~low;
						int carry = low << 1;
						// Only ErrorInfo's counters move on this path: its roundIndex + 0x5d, and
						// an even step throws.
						int infoStep = ((diff | carry) << 1) - (carry ^ diff);
						ErrorInfo.roundState = infoStep % 128;
						if (infoStep % 2 == 0) {
							throw null;
						}
					} catch (JSONException e) {
						char key = (char) (14527 - ~-~-ExpandableListView.getPackedPositionGroup(0L));
						int offsetBefore = TextUtils.getOffsetBefore("", 0);
						int low = offsetBefore & 0xa;
						int high = offsetBefore ^ 0xa | low;
						String marker = decodeChars(key, (low ^ high) + ((high & low) << 1), KeyEvent.getDeadChar(0, 0)).intern();
						int tidBits = android.os.Process.myTid() >> 22;
						int common = tidBits & 0x48d5d46;
						int diff = (tidBits | 0x48d5d46) & ~common;
						int carry = -(-(common << 1));
						long uptimeMillis = SystemClock.uptimeMillis();
						int uptimeSign = -(-(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
						int inverted = ~uptimeSign;
						int doubledSign = -(-(uptimeSign << 1));
						if (!marker.equals(untamper("", ((diff | carry) << 1) - (diff ^ carry),
								"", (char) ((inverted ^ doubledSign) + ((doubledSign & inverted) << 1)))
								.intern())) {
							// The parse error is logged only when the two decoded markers differ.
							Logger.logError(className, e.getMessage());
							int currentIndex = roundIndex;
							int shifted = (currentIndex | 0x15) << 1;
							int negatedIndex = -(currentIndex ^ 0x15);
							roundState = (((shifted | negatedIndex) << 1) - (negatedIndex ^ shifted)) % 128;
						}
						TpcErrorCode invalidCode;
						TPCSDKException sdkException = new TPCSDKException((invalidCode = TpcErrorCode.TPC_SERVER_INVALID_SERVER_RESPONSE).description());
						sdkException.i = invalidCode;
						int currentIndex = roundIndex;
						roundState = Arithmetic.subtractMod((currentIndex | 9) << 1, ~-(currentIndex ^ 9), 1, 128);
						return sdkException;
					}
					int currentIndex = roundIndex;
					int common = currentIndex & 0x37;
					roundState = Arithmetic.subtractMod((currentIndex | 0x37) & ~common, ~-(-(common << 1)), 1, 128);
					// After a successful parse, this jumps past the status fallback so the JSON
					// code is kept.
					break readCode;
				}
			}
			// Reached when the body is null or there is no response.
			if (response != null) {
				int state = roundState;
				int common = state & 0x67;
				int merged = state | 0x67;
				int step = (common & merged) + (merged | common);
				roundIndex = step % 128;
				if (step % 2 != 0) {
					// An odd step throws after setting the code; only an even step keeps the HTTP
					// status.
					info.setCode(response.code());
					throw null;
				}
				info.setCode(response.code());
				int index = roundIndex;
				roundState = (((index | 0x14) << 1) - (index ^ 0x14) - 1) % 128;
			} else {
				info.setCode(-1);
				int state = roundState;
				int diff = state ^ 0x77;
				int carry = -(-((state & 0x77) << 1));
				roundIndex = (((diff | carry) << 1) - (carry ^ diff)) % 128;
			}
		}
		int redShift = -Color.red(0);
		int keyLow = redShift & 0x38c1;
		int keyDiff = (redShift | 0x38c1) & ~keyLow;
		int keyCarry = keyLow << 1;
		int slopBits = -(ViewConfiguration.getWindowTouchSlop() >> 8);
		int lengthLow = slopBits & 0xa;
		int lengthHigh = slopBits | 0xa;
		float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		String marker = decodeChars((char) ((keyDiff & keyCarry) + (keyDiff | keyCarry)), ((lengthLow | lengthHigh) << 1) - (lengthHigh ^ lengthLow),
				complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1).intern();
		int pidBits = 76373316 - ~-~-(android.os.Process.myPid() >> 22);
		long elapsedRealtime = SystemClock.elapsedRealtime();
		int elapsedSign = -(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
		if (!marker.equals(untamper("", pidBits, "",
				(char) (((elapsedSign | 1) << 1) - ~-(elapsedSign & ~1 | ~elapsedSign & 1) - 1)).intern())) {
			// Log line: errorLog, then the code, then a decoded separator, then info.message.
			StringBuilder builder = StringUtil.builderOf(errorLog).append(info.getCode());
			int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
			int common = bitsPerPixel & 0xe75956a8;
			StringBuilder messageBuilder = builder.append(untamper("", common + (bitsPerPixel ^ 0xe75956a8 | common),
					"", (char) Color.red(0)).intern());
			// Reading info.message is bracketed by updates to ErrorInfo's counters.
			int infoIndex = ErrorInfo.roundIndex;
			int infoState = Arithmetic.subtractMod(infoIndex & 0x59, ~-(-(infoIndex | 0x59)), 1, 128);
			ErrorInfo.roundState = infoState;
			String message = info.message;
			int diff = infoState ^ 0x1d;
			int carry = -(-((infoState & 0x1d) << 1));
			ErrorInfo.roundIndex = ((diff & carry) + (carry | diff)) % 128;
			String errorMessage = messageBuilder.append(message).toString();
			Logger.logError(className, errorMessage);
			int state = roundState;
			int mask = state & 0x2d;
			roundIndex = (mask + (state ^ 0x2d | mask)) % 128;
		}

		int code = info.getCode();
		int index = roundIndex;
		int state = ((index & 0x2b) + (index | 0x2b)) % 128;
		roundState = state;
		final TpcErrorCode errorCode;
		// The labeled blocks route each branch to a counter update before leaving mapped; only
		// errorCode affects the result. Anything not listed, including -1 and 500, ends in
		// TPC_HTTP_INTERNAL_ERROR at the innermost default.
		mapped: {
			int shiftedIndex;
			int flippedIndex;
			int stepIndex;
			if (code != 116) {
				if (code != 161) {
					if (code != 431) {
						int newState;
						updateState: {
							addIndex: {
								if (code != 911) {
									int newIndex;
									storeIndex: {
										int left;
										int right;
										combine: {
											if (code != 921) {
												if (code != 400) {
													if (code != 401) {
														int sumLow;
														int sumHigh;
														int mixLeft;
														int mixRight;
														mixIndex: switch (code) {
														case 111:
															errorCode = TpcErrorCode.TPC_SERVER_MISSING_PARAM;
															break mapped;
														case 112:
															errorCode = TpcErrorCode.TPC_SERVER_BAD_PARAM;
															mixLeft = index ^ 0x37;
															mixRight = (index & 0x37) << 1;
															break;
														case 113: {
															errorCode = TpcErrorCode.TPC_SERVER_UNKNOWN_ISSUER;
															int maskLow = state & 0x63;
															int maskHigh = -(-(state ^ 0x63 | maskLow));
															sumLow = maskLow ^ maskHigh;
															sumHigh = (maskLow & maskHigh) << 1;
															newIndex = sumLow + sumHigh;
															break storeIndex;
														}
														default: {
															int maskLow;
															int maskHigh;
															mergeState: {
																int common;
																int inverse;
																int merged;
																switch (code) {
																case 403:
																	errorCode = TpcErrorCode.TPC_HTTP_FORBIDDEN;
																	mixLeft = index & 9;
																	mixRight = -(-(index | 9));
																	break mixIndex;
																case 404:
																	errorCode = TpcErrorCode.TPC_HTTP_NOT_FOUND;
																	break mapped;
																case 405:
																	errorCode = TpcErrorCode.TPC_HTTP_BAD_METHOD;
																	common = index & 0x33;
																	inverse = ~common;
																	merged = index | 0x33;
																	newState = Arithmetic.subtractMod(merged & inverse, ~-(-(common << 1)), 1, 128);
																	break updateState;
																case 406:
																	errorCode = TpcErrorCode.TPC_HTTP_NOT_ACCEPTABLE;
																	break mapped;
																case 407:
																	errorCode = TpcErrorCode.TPC_HTTP_PROXY_AUTH;
																	maskLow = state & 0x7b;
																	maskHigh = state ^ 0x7b;
																	break mergeState;
																case 408:
																	errorCode = TpcErrorCode.TPC_HTTP_CLIENT_TIMEOUT;
																	// 408 and the catch-all share the roundIndex update
																	// after the switches. Their own break exits only the
																	// innermost switch, and the plain break below exits
																	// the next one.
																	state += 9;
																	break;
																case 409:
																	errorCode = TpcErrorCode.TPC_HTTP_CONFLICT;
																	// break addIndex skips the 911 branch's own code and
																	// its +25, so 409 leaves roundState at roundIndex +
																	// 67.
																	index += 67;
																	break addIndex;
																case 410:
																	errorCode = TpcErrorCode.TPC_HTTP_GONE;
																	left = state & 0x25;
																	right = state | 0x25;
																	break combine;
																default:
																	switch (code) {
																	case 501:
																		errorCode = TpcErrorCode.TPC_HTTP_NOT_IMPLEMENTED;
																		common = index & 0x25;
																		inverse = ~common;
																		merged = index | 0x25;
																		newState = Arithmetic.subtractMod(merged & inverse, ~-(-(common << 1)), 1, 128);
																		break updateState;
																	case 502:
																		errorCode = TpcErrorCode.TPC_HTTP_BAD_GATEWAY;
																		maskLow = state & 0x39;
																		maskHigh = state ^ 0x39;
																		break mergeState;
																	case 503: {
																		errorCode = TpcErrorCode.TPC_HTTP_UNAVAILABLE;
																		int lowBits = index & 0x75;
																		int highBits = -(-(index ^ 0x75 | lowBits));
																		roundState = ((lowBits & highBits) + (highBits | lowBits)) % 128;
																		break mapped;
																	}
																	default:
																		errorCode = TpcErrorCode.TPC_HTTP_INTERNAL_ERROR;
																		state += 97;
																		break;
																	}
																	break;
																}
																roundIndex = state % 128;
																break mapped;
															}
															int combined = -(-(maskHigh | maskLow));
															sumLow = maskLow & combined;
															sumHigh = maskLow | combined;
															newIndex = sumLow + sumHigh;
															break storeIndex;
														}
														}
														newState = Arithmetic.subtractMod(mixLeft, ~mixRight, 1, 128);
														break updateState;
													}
													errorCode = TpcErrorCode.TPC_HTTP_UNAUTHORIZED;
													int orBits = index | 0x27;
													int orDoubled = orBits << 1;
													int negDiff = -(~(index & 0x27) & orBits);
													shiftedIndex = (orDoubled | negDiff) << 1;
													flippedIndex = negDiff ^ orDoubled;
													stepIndex = shiftedIndex - flippedIndex;
													roundState = stepIndex % 128;
													break mapped;
												}
												errorCode = TpcErrorCode.TPC_HTTP_BAD_REQUEST;
												break mapped;
											}
											errorCode = TpcErrorCode.TPC_SERVER_UNEXPECTED_ERROR;
											left = (state ^ 0x4d | state & 0x4d) << 1;
											right = -(~state & 0x4d | state & ~0x4d);
										}
										// ((left|right)<<1) - (left^right) equals left + right;
										// for 410 that is roundState + 0x25, and for 921
										// roundState + 0x4d.
										newIndex = ((left | right) << 1) - (left ^ right);
									}
									roundIndex = newIndex % 128;
									break mapped;
								}
								errorCode = TpcErrorCode.TPC_SERVER_OPERATION_FAIL;
								index += 25;
							}
							newState = index % 128;
						}
						roundState = newState;
					} else {
						errorCode = TpcErrorCode.TPC_SERVER_INVALID_DATA;
						roundIndex = ((state ^ 0x22) + ((state & 0x22) << 1) - 1) % 128;
					}
				} else {
					errorCode = TpcErrorCode.TPC_SERVER_WRONG_AUTHENTICATION;
					index += 12;
					// ~x + 2x equals x - 1, so 161 leaves roundState at roundIndex + 11.
					stepIndex = ~index + (index << 1);
					roundState = stepIndex % 128;
				}
			} else {
				errorCode = TpcErrorCode.TPC_SERVER_CARD_IS_NOT_DIGITIZED;
				// 2*(i | 0x63) - (i ^ 0x63) equals i + 99.
				shiftedIndex = (index ^ 0x63 | index & 0x63) << 1;
				flippedIndex = ~index & 0x63 | index & ~0x63;
				stepIndex = shiftedIndex - flippedIndex;
				roundState = stepIndex % 128;
			}
		}

		final TPCSDKException sdkException = new TPCSDKException(errorCode.description());
		sdkException.i = errorCode;
		int currentIndex = roundIndex;
		// roundState comes from Arithmetic.subtractMod, then 89 is added for the parity test; an
		// odd step throws instead of returning.
		int step = (roundState = Arithmetic.subtractMod((currentIndex | 0xd) << 1, ~-(~currentIndex & 0xd | currentIndex & ~0xd), 1, 128)) + 89;
		roundIndex = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		return sdkException;
	}

	/**
	 * Hex-encodes bytes into a string twice as long, high nibble first, with hexDigits as the
	 * digit table.
	 */
	public static String toHex(byte[] bytes) {
		int state = roundState;
		int common = state & 0x69;
		int merged = -(-(state ^ 0x69 | common));
		roundIndex = ((common & merged) + (common | merged)) % 128;
		char[] hexChars = new char[bytes.length * 2];
		// roundIndex becomes roundState + 27, replacing the value stored just above.
		roundIndex = ((state & 0x1b) + (state | 0x1b)) % 128;
		int j = 0;
		while (j < bytes.length) {
			int index = roundIndex;
			// The step is roundIndex + 25, and roundIndex does not change in the loop, so every
			// byte takes the same branch. Its parity matches roundState on entry, because 27 + 25
			// = 52 and reducing modulo 128 keeps parity.
			int step = ((index ^ 0x19 | index & 0x19) << 1) - ~-(index & ~0x19 | ~index & 0x19) - 1;
			roundState = step % 128;
			int parity = step % 2;
			char[] digits = hexDigits;
			if (parity == 0) {
				byte value = bytes[j];
				int flipped = ~value & 0x10bd ^ value & ~0x10bd;
				hexChars[j / 4] = digits[flipped << 2];
				hexChars[(j + 2) / 0] = digits[flipped & 0x5b];
				int doubled = (j ^ 0xffffffbd | j & ~0x42) << 1;
				int negated = -(~j & ~0x42 | j & 0x42);
				int sum = (doubled & negated) + (negated | doubled);
				j = (sum ^ 0x47) + ((sum & 0x47) << 1) - 1;
			} else {
				byte value = bytes[j];
				int position = j * 2;
				// The & 0xff stops sign extension, so a byte of -1 gives nibble 15 rather than a
				// negative index.
				hexChars[position] = digits[(value & 0xff) >>> 4];
				int xorOne = position ^ 1;
				int carry = (position & 1) << 1;
				// (p ^ 1) + ((p & 1) << 1) equals p + 1. For example, byte 0xA3 at j = 2 writes
				// hexDigits[10] at 4 and hexDigits[3] at 5.
				hexChars[(xorOne ^ carry) + ((xorOne & carry) << 1)] = digits[value & 0xf];
				int low = j & 1;
				int mergedBits = -(-(j ^ 1 | low));
				// (j & 1) + (j | 1) equals j + 1.
				j = (low ^ mergedBits) + ((mergedBits & low) << 1);
			}
			// Replaces the step value with roundIndex + 0x65 before the next byte.
			roundState = ((index ^ 0x65) + ((index & 0x65) << 1)) % 128;
		}
		String result = new String(hexChars);
		int index = roundIndex;
		// roundIndex + 0x79, reduced modulo 128.
		roundState = ((index ^ 0x79) + ((index & 0x79) << 1)) % 128;
		return result;
	}
}
