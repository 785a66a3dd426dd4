/*
 * Lays out the zone card purchase screen as two columns inside a constraint scope, and only when
 * the screen state holds a product. The upper column is pinned to the top by ConstrainCenterLayout
 * and shows a title, a subtitle, a product card and the formatted price. The lower column is
 * pinned to the bottom by ConstrainEndLayout and holds a payment method spinner and the purchase
 * button. The spinner writes the chosen token into tokenState through PaymentTokenSetter, and the
 * button's PurchaseZoneCardAction reads it from there, so both must get the same state object.
 */
package app.meep.zonecard

import a0.J1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.meep.common.models.toHuman
import app.meep.domain.models.fares.PriceUI
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import buttons.PrimaryButton
import chargecard.ChargeCardViewModel
import chargecard.ZoneCardScreenState
import filters.OrganizationFilterSpinner
import kotlin.Unit
import kotlin.jvm.functions.Function2
import app.state.o_2
import app.ui.TitleText as PriceText
import productcard.ProductCard
import spacers.VerticalSpacer
import app.title.SubtitleText
import app.ui.TitleText
import app.theme.colors
import theme.icons
import app.theme.spacing
import u0.I0_2

internal class ZoneCardProductContent (
    private val scope: o_2,
    private val onRetry: () -> Unit,
    private val uiState: ZoneCardScreenState,
    private val tokenState: MutableState<PaymentMethodToken>,
    private val viewModel: ChargeCardViewModel
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped through composer.y() only when changed masked with 0xB equals 2 and
        // composer.t() returns true. Changed values 2 and 6 both mask to 2, while 3 masks to 3 and
        // always draws.
        if ((changed and 0xB) == 2 && composer.t()) {
            composer.y()
        } else {
            scope.d()
            composer.L(-1416863219)
            val constraintSet = scope.c().`this$0`
            // label and priceLabel come from two separate constraintSet.b() calls, and each one
            // ties its column to its own constraint block.
            val label = constraintSet.b()
            val priceLabel = constraintSet.b()
            val uiState = uiState
            val products = uiState.product
            composer.L(-876987491)
            // Without a product, none of the layout is emitted and only the two closing
            // composer.D() calls run.
            if (products != null) {
                // Product details column
                val modifier = androidx.compose.ui.d_2.a_2.a
                // ConstrainCenterLayout links this column to the parent's top, start and end and
                // fills the width.
                val labelModifier = o_2.a(modifier, label, ConstrainCenterLayout.instance)
                val itemSpacing = spacing(composer).itemSpacing
                val labelColumnModifier = androidx.compose.foundation.layout.r_2.j(
                    labelModifier,
                    spacing(composer).screenPadding,
                    itemSpacing,
                    spacing(composer).screenPadding,
                    0.0f,
                    8
                )
                // The second column's measure policy reuses verticalArrangement and
                // horizontalAlignment, so changing them here affects both columns.
                val verticalArrangement = E.b_2.c
                val horizontalAlignment = n0.e_2.a_2.m
                val measurePolicy = E.l_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                val compoundKey = composer.F()
                val localMap = composer.B()
                val materializedModifier = androidx.compose.ui.c_2.c(composer, labelColumnModifier)
                val nodeFactory = M0.g_2.a_2.b_5
                if (composer.u() == null) {
                    a0.j_2.a()
                }
                composer.s()
                if (composer.n()) {
                    composer.v(nodeFactory)
                } else {
                    composer.C()
                }
                val setMeasurePolicy = M0.g_2.a_2.f_4
                J1_2.b(composer, measurePolicy, setMeasurePolicy)
                val setLocalMap = M0.g_2.a_2.e_4
                J1_2.b(composer, localMap, setLocalMap)
                val setCompoundKey = M0.g_2.a_2.g_4
                // setCompoundKey is applied through w.r_2.a only when composer.n() is true or the
                // value from composer.g() differs from compoundKey.
                if (composer.n() || composer.g() != compoundKey) {
                    w.r_2.a(compoundKey, composer, compoundKey, setCompoundKey)
                }
                val setModifier = M0.g_2.a_2.d_4
                J1_2.b(composer, materializedModifier, setModifier)
                TitleText(R0.d_2.b(composer, 2131952951), null, 0L, null, null, 0, composer, 0, 62)
                VerticalSpacer(spacing(composer).textSpacing, composer, 0)
                SubtitleText(R0.d_2.b(composer, 2131952950), null, 0L, null, null, 0, composer, 0, 62)
                VerticalSpacer(spacing(composer).screenPadding, composer, 0)
                val painter = icons(composer).productIcon.painter(composer)
                val name = products.name
                composer.L(366283364)
                // The badge text is fetched only when the product is flagged lastStock; otherwise
                // ProductCard receives null.
                val badge = if (products.lastStock) R0.d_2.b(composer, 2131952785) else null
                composer.D()
                // PriceUI is built from finalPrice even when that is null, whereas the separate
                // price text below appears only when a formatted value exists.
                ProductCard(
                    painter,
                    name,
                    badge,
                    null,
                    null,
                    products.htmlDescription,
                    PriceUI(products.finalPrice),
                    composer,
                    2097160,
                    24
                )
                VerticalSpacer(spacing(composer).itemSpacing, composer, 0)
                // humanPrice is null when finalPrice or its price is null, and then no PriceText
                // is drawn; a product without finalPrice shows only the card.
                val humanPrice = products.finalPrice?.price?.toHuman()
                composer.L(366295271)
                if (humanPrice != null) {
                    PriceText(humanPrice, composer, 0)
                }
                composer.D()
                composer.J()

                // Payment method selection and purchase button column
                val priceLabelModifier = o_2.a(modifier, priceLabel, ConstrainEndLayout.instance)
                // This column's modifier comes from priceLabel and ConstrainEndLayout, so it sits
                // at the parent's bottom, spanning start to end. containerColors.p and the shape
                // are applied to it through androidx.compose.foundation.b_2.a.
                val containerColors = colors(composer).containerColors
                val shape = I0_2.a
                val priceLabelColumnModifier = androidx.compose.foundation.layout.r_2.j(
                    androidx.compose.foundation.b_2.a(priceLabelModifier, containerColors.p, shape),
                    0.0f,
                    0.0f,
                    0.0f,
                    spacing(composer).screenPadding,
                    7
                )
                // These steps repeat the details column's sequence with this column's own measure
                // policy, local map, compound key and modifier, reusing nodeFactory and the setter
                // values taken above.
                val priceMeasurePolicy = E.l_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                val priceCompoundKey = composer.F()
                val priceLocalMap = composer.B()
                val priceMaterializedModifier = androidx.compose.ui.c_2.c(composer, priceLabelColumnModifier)
                if (composer.u() == null) {
                    a0.j_2.a()
                }
                composer.s()
                if (composer.n()) {
                    composer.v(nodeFactory)
                } else {
                    composer.C()
                }
                J1_2.b(composer, priceMeasurePolicy, setMeasurePolicy)
                J1_2.b(composer, priceLocalMap, setLocalMap)
                if (composer.n() || composer.g() != priceCompoundKey) {
                    w.r_2.a(priceCompoundKey, composer, priceCompoundKey, setCompoundKey)
                }
                J1_2.b(composer, priceMaterializedModifier, setModifier)
                VerticalSpacer(spacing(composer).screenPadding, composer, 0)
                // The spinner receives a one-element list holding only the product's
                // companyZoneId.
                val companyZoneIds = listOf(products.companyZoneId)
                composer.L(366319197)
                var remembered = composer.g()
                val empty = Composer.a_2.a
                // A PaymentTokenSetter is created and passed to composer.E only when composer.g()
                // returns the Composer.a_2.a value. Its captured tokenState is the one that
                // PurchaseZoneCardAction reads.
                if (remembered == empty) {
                    remembered = PaymentTokenSetter(tokenState)
                    composer.E(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onSelected = remembered as (PaymentMethodToken) -> Unit
                composer.D()
                OrganizationFilterSpinner(
                    null,
                    companyZoneIds,
                    true,
                    null,
                    onSelected,
                    null,
                    null,
                    null,
                    composer,
                    24960,
                    233
                )
                VerticalSpacer(spacing(composer).itemSpacing, composer, 0)
                // A new PurchaseZoneCardAction is built on each pass with the current product, and
                // uiState.isButtonEnabled is passed along. The token is read only when the action
                // runs.
                PrimaryButton(
                    androidx.compose.foundation.layout.r_2.h(
                        androidx.compose.foundation.layout.u_2.a,
                        spacing(composer).screenPadding,
                        0.0f,
                        2
                    ),
                    R0.d_2.b(composer, 2131952949),
                    PurchaseZoneCardAction(viewModel, products, tokenState),
                    null,
                    uiState.isButtonEnabled,
                    false,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    2024
                )
                composer.J()
            }
            // Both composer.D() calls run whether or not a product exists, matching the two
            // composer.L calls made before the null check.
            composer.D()
            composer.D()
        }
    }
}
