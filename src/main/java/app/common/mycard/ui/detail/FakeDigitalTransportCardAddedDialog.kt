/*
 * Dialog shown after a digital transport card is added, offering either a top-up or closing. Three
 * paths end it: the continue button, the close button and back press. Each path dismisses first
 * and then runs its callback. Continue and close also log an analytics event, while back press
 * logs none.
 */
package app.common.mycard.ui.detail

import analytics.DigitalCardAnalytics
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.common.databinding.DialogFakeDigitalCardAddedBinding
import app.meep.R
import base.BaseDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.android.ext.android.inject

class FakeDigitalTransportCardAddedDialog(
    private val onTopUpClick: () -> Unit,
    private val onCloseClick: (() -> Unit)? = null
) : BaseDialogFragment(R.layout.dialog_fake_digital_card_added) {

    /**
     * A fragment created through this constructor gets a top-up action that does nothing and no
     * close action.
     */
    constructor() : this({})

    private val binding by viewBinding(DialogFakeDigitalCardAddedBinding::bind)

    private val analytics: DigitalCardAnalytics by inject()

    /**
     * Back press is overridden so leaving the dialog that way still reaches onCloseClick, the same
     * as the close button.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) =
        object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                dismiss()
                onCloseClick?.invoke()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            continueButton.setOnClickListener {
                analytics.trackTopUp()
                dismiss()
                onTopUpClick()
            }
            closeButton.setOnClickListener {
                analytics.trackClose()
                dismiss()
                onCloseClick?.invoke()
            }
        }
    }

    companion object {

        /**
         * Passes a null tag, so this dialog cannot later be looked up by tag.
         */
        fun show(fragmentManager: FragmentManager, onTopUpClick: () -> Unit, onCloseClick: (() -> Unit)? = null) {
            FakeDigitalTransportCardAddedDialog(onTopUpClick, onCloseClick).show(fragmentManager, null)
        }
    }
}
