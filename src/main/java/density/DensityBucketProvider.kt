/*
 * Maps the display density from the context's resources to a density bucket, recomputed on every
 * read.
 */
package density

import datasource.DensityProvider
import android.content.Context
import app.meep.domain.models.image.DensityBucket

class DensityBucketProvider(private val context: Context) : DensityProvider {
    override val densityBucket: DensityBucket
        get() = DensityBucket.from(context.resources.displayMetrics.density)
}
