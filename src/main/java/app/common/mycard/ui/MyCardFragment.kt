package app.common.mycard.ui

import androidx.fragment.app.Fragment

/**
 * The card list's host fragment that [app.common.mycard.ui.MyCardActivity] adds, written from that caller (it sets only
 * `arguments`): its body, the View-era list `app.common.mycard.ui.list.MyCardListFragment`, can't compile.
 */
class MyCardFragment : Fragment()
