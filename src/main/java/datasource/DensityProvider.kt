/*
 * Exposes one read-only DensityBucket that each implementer must supply.
 */
package datasource

import app.meep.domain.models.image.DensityBucket

interface DensityProvider {
    val densityBucket: DensityBucket
}
