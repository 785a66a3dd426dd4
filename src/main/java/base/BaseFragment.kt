package base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/** Base of the View-based screens' fragments: a Fragment that inflates the given layout. */
abstract class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId)
