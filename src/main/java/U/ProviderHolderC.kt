@file:JvmName("ProviderHolderC")

package U

import A0.VectorImage

/**
 * Null until assigned, so every reader must handle null.
 */
@JvmField
var defaultSpecC: VectorImage? = null
