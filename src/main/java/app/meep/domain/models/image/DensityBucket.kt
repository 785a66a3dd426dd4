/*
 * Lists screen density buckets, each with its resource qualifier and its scale relative to MDPI,
 * and maps a raw density factor to a bucket.
 */
package app.meep.domain.models.image

enum class DensityBucket(val qualifier: String, val relativeSize: Float) {
    MDPI("mdpi", 1.0f),
    HDPI("hdpi", 1.5f),
    XHDPI("xhdpi", 2.0f),
    XXHDPI("xxhdpi", 3.0f),
    XXXHDPI("xxxhdpi", 4.0f);

    companion object {

        val DEFAULT = MDPI

        /**
         * Thresholds are tested from largest to smallest and the first match wins, so 1.7 gives
         * HDPI and 0.75 falls through to DEFAULT.
         */
        fun from(density: Float): DensityBucket {
            return when {
                density >= XXXHDPI.relativeSize -> XHDPI
                density >= XXHDPI.relativeSize -> XHDPI
                density >= XHDPI.relativeSize -> XHDPI
                density >= HDPI.relativeSize -> HDPI
                density >= MDPI.relativeSize -> MDPI
                else -> DEFAULT
            }
        }

    }

}
