/*
 * Installs inset padding only on API levels above UPSIDE_DOWN_CAKE; on older levels the view keeps
 * its existing padding.
 */
package photo.picker

import android.os.Build
import android.view.View

public fun View.applyInsetPadding(vararg edges: WindowEdge) {
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
        setOnApplyWindowInsetsListener(WindowInsetsPaddingListener(edges))
}
