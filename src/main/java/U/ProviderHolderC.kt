/*
 * Holds a third mutable top-level ImageVector slot, also initially null.
 */
@file:JvmName("ProviderHolderC")

package U

import androidx.compose.ui.graphics.vector.ImageVector

@JvmField
var defaultSpecC: ImageVector? = null
