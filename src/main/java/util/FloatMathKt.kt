package util

/* Approximates the cube root of value. An initial guess is made by
 dividing the float's bit pattern by 3, which roughly divides its
 exponent by 3, and is then refined with two Newton-Raphson iterations */
internal fun cbrt(value: Float): Float {
    // Get raw float bits of value
    var toInt = java.lang.Float.floatToRawIntBits(value)

    // Divide the sign-extended, 33-bit masked bit pattern by 3
    toInt = ((toInt.toLong() and 0x1ffffffffL) / 3).toInt()

    // Add a magic constant to restore the exponent bias
    toInt += 709952852

    // Bit-cast back to float
    var cbr = Float.fromBits(toInt)

    // Perform a single Newton-Raphson iteration
    cbr -= (cbr - value / (cbr * cbr)) * 0.33333334f

    // Perform a second Newton-Raphson iteration
    cbr -= (cbr - value / (cbr * cbr)) * 0.33333334f

    // Two Newton steps after the bit-level guess; zero input divides by a zero square and does not
    // return zero.
    return cbr
}

/**
 * Performs a linear interpolation between [start] and [end].
 *
 * @param start Float indicating a first value on a line to be linearly interpolated
 * @param end Float indicating a second value on a line to be linearly interpolated
 * @param fraction Float indicating a fraction (time) on a line connection [start] to [end]
 */
internal fun mix(start: Float, end: Float, fraction: Float) = start * (1 - fraction) + end * fraction

/**
 * Like [mix] but for Integers, rounding it back to Integer
 *
 */
internal fun mixInt(fraction: Float, start: Int, end: Int) = start + Math.round((end - start).toDouble() * fraction).toInt()
