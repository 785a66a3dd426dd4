/*
 * Wraps the holder's view in a function that, each time it is invoked, saves the view hierarchy's
 * state into a new SparseArray and returns it.
 */
package app.layout

import android.os.Parcelable
import android.util.SparseArray
import android.view.View

private class SaveHierarchyState(
  private val holder: ApplicationScope<View>
) : () -> SparseArray<Parcelable> {
  override fun invoke(): SparseArray<Parcelable> {
    val sparseArray = SparseArray<Parcelable>()
    holder.view.saveHierarchyState(sparseArray)
    return sparseArray
  }
}
