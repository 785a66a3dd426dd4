/*
 * Inflates a progress bar and an error text and keeps at most one of them visible: showProgress
 * and showError each hide the other, and the hide methods turn off one or both.
 */
package app.meep.customviews.loading

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.meep.R

class LoadingAndErrorView(context: Context, attrs: AttributeSet?) :
	ConstraintLayout(context, attrs, 0) {

	/**
	 * Looked up on first use, after the inflate in init; the !! throws if the layout has no view
	 * with this id.
	 */
	private val progressBar: ProgressBar by lazy { findViewById<ProgressBar>(R.id.progressBar)!! }

	private val errorTv: TextView by lazy { findViewById<TextView>(R.id.errorTv)!! }

	init {
		inflate(context, R.layout.view_loading_error, this)
		hideAll()
	}

	fun hideAll() {
		progressBar.isVisible = false
		errorTv.isVisible = false
	}

	fun hideError() {
		errorTv.isVisible = false
	}

	fun hideProgress() {
		progressBar.isVisible = false
	}

	fun showError(error: String?) {
		progressBar.isVisible = false
		errorTv.isVisible = true
		errorTv.text = error
	}

	fun showProgress() {
		progressBar.isVisible = true
		errorTv.isVisible = false
	}
}
