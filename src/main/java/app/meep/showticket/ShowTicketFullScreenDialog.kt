/*
 * Shows a ticket full screen as a two-sided flip card. The front carries the logo, title, date,
 * number and an optional fare; the back carries a QR code drawn from the ticket's QR text and an
 * optional payment method line. The ticket and a finish-on-dismiss flag come from navigation
 * arguments. onViewCreated binds all content once, and any tap on either card face or on the
 * rotate label flips the card and reports to analytics.
 */
package app.meep.showticket

import analytics.AnalyticsScreen
import analytics.TicketAnalytics
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.meep.R
import app.meep.showticket.databinding.ViewTicketBinding
import base.BaseDialogFragment
import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.wajahatkarim3.easyflipview.EasyFlipView
import viewutils.gone
import by.kirich1409.viewbindingdelegate.viewBinding
import viewutils.visible
import logging.LoggerHolder
import org.koin.android.ext.android.inject
import screens.trackScreen
import ticket.TicketAnimation
import ticket.TicketDialogArgs
import viewbinding.context

class ShowTicketFullScreenDialog : BaseDialogFragment(R.layout.view_ticket) {

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return super.onCreateDialog(savedInstanceState).apply {
      window?.run {
        // FLAG_SECURE keeps the window, and so the QR code, out of screenshots, screen recordings
        // and non-secure displays.
        addFlags(WindowManager.LayoutParams.FLAG_SECURE)
      }
    }
  }

  private val args by navArgs<TicketDialogArgs>()

  internal val binding: ViewTicketBinding by viewBinding(ViewTicketBinding::bind)

  private val animation by inject<TicketAnimation>()
  val analytics by inject<TicketAnalytics>()

  init {
    trackScreen(AnalyticsScreen.ShowTicket)
  }

  override fun onDismiss(dialog: DialogInterface) {
    // When set, dismissing closes the whole hosting activity, and the base dismiss handling is
    // skipped.
    if (args.finishOnDismiss) {
      requireActivity().finish()
    } else {
      super.onDismiss(dialog)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
    super.onViewCreated(view, savedInstanceState)

    val ui = args.ticket

    // background
    view.setBackgroundColor(ui.backgroundColor)

    // bottom animations
    lottieAnimationView.run {
      // Darker ticket colours give a fainter animation (see calculateBackgroundContrastAlpha).
      val alpha = calculateBackgroundContrastAlpha(ui.backgroundColor)
      this.alpha = alpha

      // With no animation resource the Lottie view is hidden rather than left empty.
      animation.animationRes?.let {
        setAnimation(it)
        visible()
      } ?: gone()
    }

    // bottom gradient
    imageViewBottomGradient.setColorFilter(ui.backgroundColor)
    viewTicketFront.run {
      Glide.with(root)
          .load(ui.logoUrl)
          .into(imageViewLogo)

      textViewTitle.text = ui.title
      textViewDate.text = ui.date
      textViewNumber.text = ui.number
      // The elvis branch builds a lambda and calls it at once with (), so the price and its
      // divider are both hidden only when price is null.
      ui.price?.let {
        textViewPrice.visible()
        textViewPrice.fare = it
        priceDivider.visible()
      } ?: {
        textViewPrice.gone()
        priceDivider.gone()
      }()
    }

    // back
    viewTicketBack.run {
      try {
        // A 400x400 size is requested and the pixel array is sized from the matrix the encoder
        // returns. Each set module becomes a black pixel and every other module a white one,
        // stored row by row at index y * width + x.
        val bitMatrix = QRCodeWriter().encode(ui.qrInfo,
          BarcodeFormat.QR_CODE,
          400,
          400,
          null)
        val width = bitMatrix.width
        val height = bitMatrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
          val offset = y * width
          for (x in 0 until width) {
            pixels[offset + x] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
          }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The stride equals width because rows are packed with no padding in the pixel array.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        imageViewQr.setImageBitmap(bitmap)
      } catch (e: WriterException) {
        LoggerHolder.logger?.logException(e)
      }
      // The container is hidden for a null, empty or whitespace-only name, but the text below is
      // still assigned whenever the name is non-null.
      paymentMethodNameContainer.isVisible = ui.paymentMethodName.isNullOrBlank().not()
      paymentMethodName.text = ui.paymentMethodName?.let { name ->
        val text = getString(R.string.ticket_detail_code, name)
        buildSpannedString {
          append(text)
          // Only the first occurrence of the name inside the formatted string is coloured black.
          val start = text.indexOf(name)
          setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this@run.context, R.color.black)),
            start,
            start + name.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
          )
        }
      }
    }

    // flip view
    imageViewRotate.text = getFlipSideLabel(easyFlipView.currentFlipState)
    // The label starts from the initial side, and this listener keeps it in step after every flip.
    easyFlipView.setOnFlipListener { easyFlipView, newCurrentSide ->
      analytics.onSideChange()
      imageViewRotate.text = getFlipSideLabel(newCurrentSide)
    }

    viewTicketBack.materialCardViewTicketBack.setOnClickListener {
      analytics.onUseClick()
      easyFlipView.flipTheView()
    }
    viewTicketFront.materialCardViewTicketFront.setOnClickListener {
      analytics.onUseClick()
      easyFlipView.flipTheView()
    }
    imageViewRotate.setOnClickListener {
      analytics.onUseClick()
      easyFlipView.flipTheView()
    }
    imageViewClose.setOnClickListener {
      analytics.onCloseClick()
      // Allowing state loss lets the close button work even after the fragment's state has been
      // saved.
      dismissAllowingStateLoss()
    }
  }

  // Lower contrast between white and the ticket colour gives a more opaque animation, never below 0.2
  private fun calculateBackgroundContrastAlpha(@ColorInt backgroundColor: Int): Float {
    val contrast = ColorUtils.calculateContrast(
      ContextCompat.getColor(binding.context, R.color.white),
      backgroundColor
    )
    // White against black has a contrast of 21, so 1/21 ≈ 0.048 is raised to 0.2. White against
    // white has a contrast of 1, which gives an alpha of 1.
    return (1f / contrast.toFloat()).coerceAtLeast(0.2f)
  }

  fun getFlipSideLabel(flipState: EasyFlipView.FlipState): String {
    // BACK_SIDE gets the back label, and any other state gets the front label.
    return resources.getString(
      if (flipState == EasyFlipView.FlipState.BACK_SIDE) R.string.ticket_detail_back else R.string.ticket_detail_front)
  }

}
