package app.fragment

import androidx.fragment.app.FragmentManager

/**
 * Written from its caller (app.search.flow.SearchRoute, the on-demand search's destination): hands the hosting
 * activity's fragment manager to a Compose screen, for the dialogs and pickers that open as fragments.
 */
class FragmentManagerHolder(val fragmentManager: FragmentManager)
