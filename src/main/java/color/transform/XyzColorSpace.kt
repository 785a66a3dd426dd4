/*
 * Converts colors into and out of a model whose first channel spans [0, 1] and whose other two
 * span [-0.5, 0.5]. toLinear and convert apply forwardMatrix, then a per-channel cube root, then
 * inverseMatrix. fromLinear, luminanceOf and packXyz first clamp into those ranges, then undo the
 * steps in reverse order with the two inverted matrices and cubing. The companion builds every
 * matrix once, and all instances share them.
 */
package color.transform

import color.convert.ColorConverter
import util.cbrt

/**
 * Color model built from two 3x3 matrices with a cube root applied between them.
 * The first channel ranges over [0, 1], the other two over [-0.5, 0.5].
 */
class XyzColorSpace(name: String, id: Long, ordinal: Int) : ColorModel(name, id, ordinal) {

    companion object {
        @JvmField
        val forwardMatrix = MatrixMath.multiply(
            floatArrayOf(
                0.818933f, 0.032984544f, 0.0482003f,
                0.36186674f, 0.9293119f, 0.26436627f,
                -0.12885971f, 0.03614564f, 0.6338517f
            ),
            MatrixMath.adaptation(
                Illuminant.D50.xyz,
                ColorPrimaries.ROMM.matrix(),
                ColorPrimaries.SRGB.matrix()
            )
        )

        @JvmField
        val inverseMatrix = floatArrayOf(
            0.21045426f, 1.9779985f, 0.025904037f,
            0.7936178f, -2.4285922f, 0.78277177f,
            -0.004072047f, 0.4505937f, -0.80867577f
        )

        /**
         * This must stay declared after forwardMatrix, because companion initializers run in
         * declaration order and the inverse needs the finished product.
         */
        @JvmField
        val xyzToLinearMatrix = MatrixMath.invert(forwardMatrix)

        @JvmField
        val linearToXyzMatrix = MatrixMath.invert(inverseMatrix)
    }

    /**
     * Index 0 gets scale 1 and offset 0; every other index, including an out-of-range one, gets
     * 0.5 and -0.5.
     */
    override fun channelScale(channelIndex: Int) = if (channelIndex == 0) 1f else 0.5f
    override fun channelOffset(channelIndex: Int) = if (channelIndex == 0) 0f else -0.5f

    /**
     * The cube roots overwrite color's three entries and the same array is returned, so the
     * caller's input is changed.
     */
    override fun toLinear(color: FloatArray): FloatArray {
        MatrixMath.multiplyVector(forwardMatrix, color)
        color[0] = cbrt(color[0])
        color[1] = cbrt(color[1])
        color[2] = cbrt(color[2])
        MatrixMath.multiplyVector(inverseMatrix, color)
        return color
    }

    override fun fromLinear(color: FloatArray): FloatArray {
        // Clamping into the model ranges comes first, so (1.2, -0.7, 0.3) becomes (1, -0.5, 0.3)
        // before the matrix steps.
        if (color[0] < 0) color[0] = 0f
        if (color[0] > 1) color[0] = 1f
        if (color[1] < -0.5) color[1] = -0.5f
        if (color[1] > 0.5) color[1] = 0.5f
        if (color[2] < -0.5) color[2] = -0.5f
        if (color[2] > 0.5) color[2] = 0.5f

        MatrixMath.multiplyVector(linearToXyzMatrix, color)
        color[0] = color[0] * color[0] * color[0]
        color[1] = color[1] * color[1] * color[1]
        color[2] = color[2] * color[2] * color[2]
        MatrixMath.multiplyVector(xyzToLinearMatrix, color)
        return color
    }

    override fun luminanceOf(x: Float, y: Float, z: Float): Float {
        val chromaX = x.coerceIn(0f, 1f)
        val chromaY = y.coerceIn(-0.5f, 0.5f)
        val chromaZ = z.coerceIn(-0.5f, 0.5f)
        // These inline products read the arrays column-major: output i sums input j times element
        // i + 3j.
        val x2 = chromaX * linearToXyzMatrix[0] + chromaY * linearToXyzMatrix[3] + chromaZ * linearToXyzMatrix[6]
        val y2 = chromaX * linearToXyzMatrix[1] + chromaY * linearToXyzMatrix[4] + chromaZ * linearToXyzMatrix[7]
        val z2 = chromaX * linearToXyzMatrix[2] + chromaY * linearToXyzMatrix[5] + chromaZ * linearToXyzMatrix[8]
        // Only elements 2, 5 and 8 are read, so the result is the third component of the final
        // product.
        return x2 * x2 * x2 * xyzToLinearMatrix[2] + y2 * y2 * y2 * xyzToLinearMatrix[5] + z2 * z2 * z2 * xyzToLinearMatrix[8]
    }

    override fun packXyz(nx: Float, ny: Float, nz: Float): Long {
        val cx = nx.coerceIn(0f, 1f)
        val cy = ny.coerceIn(-0.5f, 0.5f)
        val cz = nz.coerceIn(-0.5f, 0.5f)
        val x = cx * linearToXyzMatrix[0] + cy * linearToXyzMatrix[3] + cz * linearToXyzMatrix[6]
        val y = cx * linearToXyzMatrix[1] + cy * linearToXyzMatrix[4] + cz * linearToXyzMatrix[7]
        val z = cx * linearToXyzMatrix[2] + cy * linearToXyzMatrix[5] + cz * linearToXyzMatrix[8]
        val x2 = x * x * x; val y2 = y * y * y; val z2 = z * z * z
        val x3 = x2 * xyzToLinearMatrix[0] + y2 * xyzToLinearMatrix[3] + z2 * xyzToLinearMatrix[6]
        // The return masks y3's bits to the low 32 because toLong sign-extends a negative Int,
        // which would otherwise set every high bit over x3.
        val y3 = x2 * xyzToLinearMatrix[1] + y2 * xyzToLinearMatrix[4] + z2 * xyzToLinearMatrix[7]
        // First value in the high 32 bits, second in the low 32 bits
        return (x3.toRawBits().toLong() shl 32) or (y3.toRawBits().toLong() and 0xffffffffL)
    }

    override fun convert(a: Float, b: Float, c: Float, alpha: Float, model: ColorModel): Long {
        // These are the same forward, cube-root and inverse steps as toLinear, done on scalars
        // with no array; the three results go with alpha and model to ColorConverter.pack.
        val rx = cbrt(a * forwardMatrix[0] + b * forwardMatrix[3] + c * forwardMatrix[6])
        val ry = cbrt(a * forwardMatrix[1] + b * forwardMatrix[4] + c * forwardMatrix[7])
        val rz = cbrt(a * forwardMatrix[2] + b * forwardMatrix[5] + c * forwardMatrix[8])
        return ColorConverter.pack(
            rx * inverseMatrix[0] + ry * inverseMatrix[3] + rz * inverseMatrix[6],
            rx * inverseMatrix[1] + ry * inverseMatrix[4] + rz * inverseMatrix[7],
            rx * inverseMatrix[2] + ry * inverseMatrix[5] + rz * inverseMatrix[8],
            alpha,
            model
        )
    }
}
