package base

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/** Base of the View-based screens' dialogs: a DialogFragment that inflates the given layout. */
abstract class BaseDialogFragment(@LayoutRes contentLayoutId: Int) : DialogFragment(contentLayoutId)
