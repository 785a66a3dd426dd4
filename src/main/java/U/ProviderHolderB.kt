/*
 * Holds a second mutable top-level ImageVector slot, initially null.
 */
@file:JvmName("ProviderHolderB")

package U

import androidx.compose.ui.graphics.vector.ImageVector

@JvmField
var defaultSpecB: ImageVector? = null
