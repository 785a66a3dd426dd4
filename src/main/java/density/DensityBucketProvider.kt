package density

import datasource.DensityProvider
import android.content.Context
import app.meep.domain.models.image.DensityBucket

class DensityBucketProvider(private val context: Context) : DensityProvider {
    override fun getDensityBucket(): DensityBucket {
        // Density is read on every call, so the bucket follows the current configuration rather
        // than a cached value.
        return DensityBucket.from(context.resources.displayMetrics.density)
    }
}
