package json.adapter;

import static java.lang.Boolean.parseBoolean;
import static java.lang.Double.doubleToLongBits;
import static java.util.Objects.requireNonNull;

import java.io.Serializable;
import java.math.BigInteger;

import numbers.LazyNumber;

/**
 * Wrapper for a primitive value: a boolean, a number or a string.
 */
public final class PrimitiveValue extends UpReference {
	/**
	 * Always a Boolean, Number or String; the constructors reject null, so the null checks in
	 * equals and hashCode never match for instances built here.
	 */
	public final Serializable value;

	public PrimitiveValue(Boolean value) {
		this.value = requireNonNull(value);
	}

	public PrimitiveValue(Number value) {
		this.value = requireNonNull(value);
	}

	public PrimitiveValue(String value) {
		this.value = requireNonNull(value);
	}

	/**
	 * Only BigInteger, Long, Integer, Short and Byte count as integral; a String holding digits
	 * never does, even though asNumber parses it.
	 */
	public static boolean isIntegral(PrimitiveValue value) {
		if (value.value instanceof Number) {
			Number number = (Number) value.value;
			return number instanceof BigInteger
							|| number instanceof Long
							|| number instanceof Integer
							|| number instanceof Short
							|| number instanceof Byte;
		}
		return false;
	}

	@Override
	public String asString() {
		if (value instanceof String) return (String) value;
		// Goes through asNumber so the text form comes from the Number's own toString.
		if (value instanceof Number) return asNumber().toString();
		if (value instanceof Boolean) return value.toString();
		throw new AssertionError("Unexpected value type: " + value.getClass());
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		// The exact class must match, so a subclass never equals an instance of this class.
		if (other == null || PrimitiveValue.class != other.getClass()) return false;
		PrimitiveValue right = (PrimitiveValue) other;
		if (value == null) return right.value == null;
		// Integral values compare by their long value
		if (isIntegral(this) && isIntegral(right)) {
			// A BigInteger beyond the long range is truncated by longValue, so two different big
			// values can compare equal.
			return asNumber().longValue() == right.asNumber().longValue();
		}
		// Other numbers compare by their double value, with NaN equal to NaN
		if (value instanceof Number && right.value instanceof Number) {
			double a = asNumber().doubleValue();
			double b = right.asNumber().doubleValue();
			// NaN equals NaN here, unlike ==, so hashCode and equals stay consistent for NaN; 1
			// and 1.0 compare equal through the double path.
			return a == b || Double.isNaN(a) && Double.isNaN(b);
		}
		return value.equals(right.value);
	}

	@Override
	public int hashCode() {
		if (value == null) return 31;
		// Hashes the long value as a double, matching the long comparison in equals and giving 1
		// and 1.0 the same hash.
		if (isIntegral(this)) {
			long value = doubleToLongBits((double) asNumber().longValue());
			return (int) (value ^ (value >>> 32));
		}
		if (value instanceof Number) {
			// Hashes the double's bit pattern; adding 0.0 turns -0.0 into 0.0, as they are equal
			// under ==.
			long value = doubleToLongBits(asNumber().doubleValue() + 0.0);
			return (int) (value ^ (value >>> 32));
		}
		return value.hashCode();
	}

	public boolean asBoolean() {
		return value instanceof Boolean
						? (Boolean) value
						: parseBoolean(asString());
	}

	public Number asNumber() {
		if (value instanceof Number) return (Number) value;
		// Strings are parsed lazily as numbers
		if (value instanceof String) {
			// No parsing happens here, so a String that is not numeric fails only later, when the
			// LazyNumber is used.
			return new LazyNumber((String) value);
		}
		throw new UnsupportedOperationException("Primitive is neither a number nor a string");
	}
}
