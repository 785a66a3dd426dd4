/*
 * Composes the sheet: it derives a capped sheet height from the inset states, hands that height to
 * a SheetHeightEffect, and passes a body lambda (BottomSheetBox1) and a content lambda
 * (PaddedSheetContent) to androidx.compose.material J_2.a together with sheetConfig.scaffoldState.
 * Below that call it places an animated footer slot driven by footerVisibility, which
 * FooterContent draws using ContentTransitionSpec. SheetHeightSetter writes the footer's measured
 * height into handleInsetState. That same state feeds the height math, the body and the padded
 * content on later passes.
 */
package app.booking

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import android.content.Context
import kotlin.Unit
import kotlin.jvm.functions.Function3
import u0.M0_2

class BottomSheetBoxContent(
    val minHeight: Float,
    val maxHeight: Float,
    val sheetConfig: BottomSheetController,
    val sheetType: BottomSheetActionState,
    val containerColor: Long,
    val modifier: androidx.compose.ui.d_2,
    val shapeBrush: M0_2,
    val elevation: Float,
    val contentColor: Long,
    val scrimColor: Long,
    val topInsetState: MutableState<j1.h_2>,
    val bottomInsetState: MutableState<j1.h_2>,
    val footerInsetState: MutableState<j1.h_2>,
    val handleInsetState: MutableState<j1.h_2>,
    val dragState: MutableState<*>,
    val heightState: State<j1.h_2>,
    val isDraggable: Boolean,
    val sheetContent: i0.b_2,
    val coroutineScope: kotlinx.coroutines.CoroutineScope,
    val insets: j1.t_2,
    val footerContent: i0.b_2,
    val footerVisibility: MutableState<FooterContent2>,
    val context: Context
): Function3<E.j_2, Composer, Int, Unit> {
    override fun invoke(p1: E.j_2, p2: Composer, p3: Int) {
        var p3 = p3
        // When the bits under mask 14 are all zero, p3 gets 4 or 2 depending on p2.K(p1). The
        // 91/18 test below reads these bits.
        if ((p3 and 14) == 0) {
            p3 = p3 or if (p2.K(p1)) 4 else 2
        }
        // The body is skipped in favor of p2.y() only when the bits under mask 91 equal 18 and
        // p2.t() is true.
        if ((p3 and 91) == 18 && p2.t()) {
            p2.y()
        } else {
            val maxHeightPx = p1.f() - TopMargin
            val topInset = topInsetState.value.i

            // Takes the larger of minHeight and the top inset, then adds the bottom and footer
            // insets and maxHeight. The result is capped so the handle inset still fits within
            // maxHeightPx. For example, minHeight 100, top 40, bottom 20, footer 30, maxHeight
            // 300, maxHeightPx 700 and handle 24 give min(450, 676) = 450.
            val dynamicMaxHeight = kotlin.math.min(
                kotlin.math.max(minHeight, topInset) + bottomInsetState.value.i +
                    footerInsetState.value.i + maxHeight,
                maxHeightPx - handleInsetState.value.i
            )
            // Adding the handle inset back means sheetHeight never exceeds maxHeightPx. In the
            // example, 24 + 450 = 474, which stays within 700.
            val sheetHeight = handleInsetState.value.i + dynamicMaxHeight
            val dynamicMaxHeightDp = j1.h_2(sheetHeight)
            // p2 and the wrapped height go to a0.S_2.e along with a SheetHeightEffect built from
            // sheetConfig, the unwrapped height and dragState.
            a0.S_2.e(p2, dynamicMaxHeightDp, SheetHeightEffect(sheetConfig, sheetHeight, dragState, null))
            // Only HiddenButtonState uses containerColor for the sheet background. Every other
            // state gets u0.f0_2.h.
            val sheetBackgroundColor =
                if (sheetType is BottomSheetActionState.HiddenButtonState) containerColor else u0.f0_2.h
            // Comes from heightState, the same state PaddedSheetContent uses for its bottom
            // padding.
            val peekHeight = heightState.value.i
            val sheetBody = i0.c_2.c(
                1410855196, p2,
                BottomSheetBox1(
                    maxHeight,
                    dynamicMaxHeight,
                    maxHeightPx,
                    containerColor,
                    shapeBrush,
                    isDraggable,
                    sheetContent,
                    sheetType,
                    handleInsetState,
                    footerInsetState,
                    coroutineScope
                )
            )
            val scaffoldContent = i0.c_2.c(
                685110227, p2,
                PaddedSheetContent(
                    heightState,
                    insets,
                    footerContent,
                    sheetConfig,
                    dynamicMaxHeight,
                    containerColor,
                    shapeBrush,
                    handleInsetState
                )
            )
            androidx.compose.material.J_2.a(
                sheetBody,
                modifier,
                sheetConfig.scaffoldState,
                null,
                null,
                null,
                0,
                false,
                shapeBrush,
                elevation,
                sheetBackgroundColor,
                contentColor,
                peekHeight,
                0L,
                scrimColor,
                scaffoldContent,
                p2,
                6,
                196608
            )
            val footer = footerVisibility.value
            // The footer target is passed only while sheetConfig.bottomSheetState().b() is true.
            // Otherwise null reaches FooterContent, which then emits nothing. The same check gates
            // the extra element in PaddedSheetContent.
            val lastContent = if (sheetConfig.bottomSheetState().b()) footer else null

            // Aligns the footer inside p1 with n0.e_2.a_2.h and attaches SheetHeightSetter, so the
            // footer's IntSize ends up in handleInsetState.
            val footerModifier = androidx.compose.ui.layout.e_2.a(
                p1.a(androidx.compose.ui.d_2.a_2.a, n0.e_2.a_2.h),
                SheetHeightSetter(context, handleInsetState)
            )
            val footerBody = i0.c_2.c(358998086, p2, FooterContent(containerColor))
            // lastContent is the animated target. ContentTransitionSpec supplies the enter and
            // exit sides, and footerBody draws each target.
            androidx.compose.animation.m_2.a(
                lastContent,
                footerModifier,
                ContentTransitionSpec,
                null,
                "DynamicallySizedBottomSheetFooterContent",
                null,
                footerBody,
                p2,
                1597824,
                40
            )
        }
    }
}
