/*
 * Shows the transaction history as a list of dated header rows and item rows, with a date filter
 * button and a toolbar navigation icon. The view model's history stream is observed by
 * HistoryObserver and its date-filter stream by ErrorObserver. Both observers receive the view
 * binding, or its button, together with this fragment. Both clicks go to one
 * TransactionsHistoryClickListener class, which is told apart by an integer argument. A
 * screen-tracking event is registered when the fragment is constructed.
 */
package app.meep.transactions

import app.tracking.events.TransactionHistoryScreenEvent
import adapters.headerListAdapter
import analytics.AnalyticsPaymentMethod
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.meep.R
import app.meep.common.models.date.DateRangeUI
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.TransactionItemHeaderBinding
import databinding.TransactionItemRowBinding
import databinding.TransactionsHistoryFragmentBinding
import viewutils.loadImage
import extensions.trackScreen
import fragments.observe
import fragments.setupScreen
import models.RowItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import transactionshistory.ErrorObserver
import transactionshistory.HistoryObserver
import transactionshistory.TransactionsHistoryClickListener
import transactionshistory.TransactionsHistoryViewModel

class TransactionsHistoryFragment : Fragment(R.layout.transactions_history_fragment) {

    private val viewModel: TransactionsHistoryViewModel
        by viewModel()
    private val binding by viewBinding(
        TransactionsHistoryFragmentBinding::bind
    )

    private val analyticsPaymentMethodDelegate by inject<AnalyticsPaymentMethod>()

    /**
     * Must stay declared above the init block. Kotlin runs initializers in textual order, so
     * moving it below would pass null to trackScreen.
     */
    private val screenName = TransactionHistoryScreenEvent

    init {
        trackScreen(screenName)
    }

    /**
     * Public accessor to the injected delegate, which is resolved by Koin on its first call.
     */
    fun getAnalyticsPaymentMethod() = analyticsPaymentMethodDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScreen()
        val toolbar = binding.materialToolbar
        toolbar.navigationIcon?.setTint(Color.BLACK)
        // The integer is all that separates this listener from the date button's: 0 here, 1 there.
        toolbar.setNavigationOnClickListener(TransactionsHistoryClickListener(this, 0))
        // This first read of the lazy delegate builds the adapter.
        binding.recyclerViewTransactions.adapter = adapter
        observe(viewModel.history, HistoryObserver(binding, this))
        val button = binding.buttonDateFilter
        button.setOnClickListener(TransactionsHistoryClickListener(this, 1))
        observe(viewModel.dateFilter, ErrorObserver(button, this))
    }

    val dateRanges = arrayOf(
        DateRangeUI.TODAY,
        DateRangeUI.LAST_WEEK,
        DateRangeUI.LAST_MONTH,
        DateRangeUI.LAST_TWO_MONTHS
    )

    /**
     * Rows are diffed by RowItem::id. Headers and rows each inflate their own binding, which
     * serves as the receiver inside headerBind and rowBinder.
     */
    private val adapter by headerListAdapter(
        TransactionItemHeaderBinding::inflate, TransactionItemRowBinding::inflate,
        null,
        RowItem::id,
        headerBind = { header ->
            textViewDate.text = header.title
        },
        rowBinder = { item ->
            textViewTitle.text = item.title
            imageView.loadImage(item.imageUrl)
            textViewPrice.setFare(item.fare)
            textViewHour.text = item.hour
        }
    )
}
