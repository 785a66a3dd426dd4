@file:JvmName("ProviderHolderA")

package U

import A0.VectorImage

/**
 * Null until assigned, so every reader must handle null.
 */
@JvmField
var defaultSpecA: VectorImage? = null
