package app.theme

import W.f0_2
import W.g0_2
import u0.h0_2

/**
 * Builds all six palettes once at first access; each property is assigned exactly once in init.
 */
object AppColors2 {
    /**
     * Shared by several slots in every palette, so changing it affects all six.
     */
    val whiteColor = h0_2.c(4294967295L)
    val accentColor = h0_2.c(4290394139L)

    val lightColors: AppColors
    val darkColors: AppColors
    /**
     * The button and outlined variants share every slot with their base palette except the four
     * accent slots near the end and the scheme override.
     */
    val lightButtonStyle: AppColors
    val darkButtonStyle: AppColors
    val lightOutlinedStyle: AppColors
    val darkOutlinedStyle: AppColors

    init {
        // Base light scheme, reused by lightColors directly and copied with overrides for the
        // button and outlined light variants.
        val lightScheme = g0_2.e(
            h0_2.c(4294934866L),
            h0_2.c(4280365154L),
            whiteColor,
            h0_2.c(4294441210L),
            h0_2.c(4284639094L),
            whiteColor,
            h0_2.c(4279835166L),
            whiteColor,
            -647266
        )
        // Argument order must match the AppColors constructor exactly; these entries are
        // positional, so swapping two shifts colours onto the wrong slots without any compile
        // error.
        lightColors = AppColors(
            h0_2.c(4293256938L),
            h0_2.c(4286284180L),
            h0_2.c(4279835166L),
            h0_2.c(4279835166L),
            h0_2.c(4284639094L),
            h0_2.c(4293256938L),
            whiteColor,
            h0_2.c(4279835166L),
            h0_2.c(4291481044L),
            h0_2.c(4279835166L),
            h0_2.c(4284639094L),
            whiteColor,
            h0_2.c(4279835166L),
            h0_2.c(4291481044L),
            h0_2.c(4280509895L),
            h0_2.c(4283020086L),
            h0_2.c(4294945536L),
            accentColor,
            h0_2.c(4288227840L),
            h0_2.c(4280760434L),
            h0_2.c(4288227840L),
            h0_2.c(4280760434L),
            h0_2.c(4291481044L),
            h0_2.c(4291481044L),
            h0_2.c(4294441210L),
            lightScheme,
        )

        // Base dark scheme, reused by darkColors directly and copied with overrides for the button
        // and outlined dark variants.
        val darkScheme = f0_2(
            h0_2.c(4294935123L), Z.b_2.h, Z.b_2.p, Z.b_2.i, Z.b_2.d, h0_2.c(4284907212L), whiteColor, Z.b_2.r,
            Z.b_2.j, Z.b_2.A, Z.b_2.l, Z.b_2.B, Z.b_2.m, h0_2.c(4279835166L), h0_2.c(4293256938L),
            h0_2.c(4281414715L), whiteColor, Z.b_2.z, Z.b_2.k, h0_2.c(4281414715L), Z.b_2.e, Z.b_2.c, Z.b_2.a,
            Z.b_2.f, Z.b_2.b, Z.b_2.g, Z.b_2.n, Z.b_2.o, Z.b_2.q, Z.b_2.s, Z.b_2.y, Z.b_2.t, Z.b_2.u, Z.b_2.v,
            Z.b_2.w, Z.b_2.x
        )
        // Dark palette mirrors the light one slot for slot; editing a slot in one usually means
        // editing the same slot here.
        darkColors = AppColors(
            h0_2.c(4283059545L),
            h0_2.c(4287994537L),
            h0_2.c(4293256938L),
            whiteColor,
            h0_2.c(4293256938L),
            h0_2.c(4284639094L),
            h0_2.c(4279835166L),
            h0_2.c(4293256938L),
            h0_2.c(4286284180L),
            whiteColor,
            h0_2.c(4293256938L),
            h0_2.c(4279835166L),
            h0_2.c(4293256938L),
            h0_2.c(4286284180L),
            h0_2.c(4286947839L),
            h0_2.c(4286241641L),
            h0_2.c(4294562954L),
            h0_2.c(4294949289L),
            h0_2.c(4294948249L),
            h0_2.c(4287471320L),
            h0_2.c(4294948249L),
            h0_2.c(4287471320L),
            h0_2.c(4286284180L),
            h0_2.c(4286284180L),
            h0_2.c(4279835166L),
            darkScheme,
        )

        // Green variants
        lightButtonStyle = AppColors(
            h0_2.c(4293256938L),
            h0_2.c(4286284180L),
            h0_2.c(4279835166L),
            h0_2.c(4279835166L),
            h0_2.c(4284639094L),
            h0_2.c(4293256938L),
            whiteColor,
            h0_2.c(4279835166L),
            h0_2.c(4291481044L),
            h0_2.c(4279835166L),
            h0_2.c(4284639094L),
            whiteColor,
            h0_2.c(4279835166L),
            h0_2.c(4291481044L),
            h0_2.c(4280509895L),
            h0_2.c(4283020086L),
            h0_2.c(4294945536L),
            accentColor,
            h0_2.c(4278229312L),
            h0_2.c(4280760434L),
            h0_2.c(4278229312L),
            h0_2.c(4280760434L),
            h0_2.c(4291481044L),
            h0_2.c(4291481044L),
            h0_2.c(4294441210L),
            f0_2.a(lightScheme, h0_2.c(4278221363L), 0L, 0L, -2),
        )
        // Same as darkColors apart from the four accent slots and the scheme copy, which replaces
        // one colour and keeps the rest of darkScheme.
        darkButtonStyle = AppColors(
            h0_2.c(4283059545L),
            h0_2.c(4287994537L),
            h0_2.c(4293256938L),
            whiteColor,
            h0_2.c(4293256938L),
            h0_2.c(4284639094L),
            h0_2.c(4279835166L),
            h0_2.c(4293256938L),
            h0_2.c(4286284180L),
            whiteColor,
            h0_2.c(4293256938L),
            h0_2.c(4279835166L),
            h0_2.c(4293256938L),
            h0_2.c(4286284180L),
            h0_2.c(4286947839L),
            h0_2.c(4286241641L),
            h0_2.c(4294562954L),
            h0_2.c(4294949289L),
            h0_2.c(4288469892L),
            h0_2.c(4287471320L),
            h0_2.c(4288469892L),
            h0_2.c(4287471320L),
            h0_2.c(4286284180L),
            h0_2.c(4286284180L),
            h0_2.c(4279835166L),
            f0_2.a(darkScheme, h0_2.c(4278221363L), 0L, 0L, -2),
        )

        // Orange variants
        lightOutlinedStyle = AppColors(
            h0_2.c(4293256938L),
            h0_2.c(4286284180L),
            h0_2.c(4279835166L),
            h0_2.c(4279835166L),
            h0_2.c(4284639094L),
            h0_2.c(4293256938L),
            whiteColor,
            h0_2.c(4279835166L),
            h0_2.c(4291481044L),
            h0_2.c(4279835166L),
            h0_2.c(4284639094L),
            whiteColor,
            h0_2.c(4279835166L),
            h0_2.c(4291481044L),
            h0_2.c(4280509895L),
            h0_2.c(4283020086L),
            h0_2.c(4294945536L),
            accentColor,
            h0_2.c(4291580416L),
            h0_2.c(4288757782L),
            h0_2.c(4291580416L),
            h0_2.c(4288757782L),
            h0_2.c(4291481044L),
            h0_2.c(4291481044L),
            h0_2.c(4294441210L),
            f0_2.a(lightScheme, h0_2.c(4294205952L), h0_2.c(4291313929L), 0L, -34),
        )
        // Same as darkColors apart from the four accent slots and two colours replaced in the
        // scheme copy.
        darkOutlinedStyle = AppColors(
            h0_2.c(4283059545L),
            h0_2.c(4287994537L),
            h0_2.c(4293256938L),
            whiteColor,
            h0_2.c(4293256938L),
            h0_2.c(4284639094L),
            h0_2.c(4279835166L),
            h0_2.c(4293256938L),
            h0_2.c(4286284180L),
            whiteColor,
            h0_2.c(4293256938L),
            h0_2.c(4279835166L),
            h0_2.c(4293256938L),
            h0_2.c(4286284180L),
            h0_2.c(4286947839L),
            h0_2.c(4286241641L),
            h0_2.c(4294562954L),
            h0_2.c(4294949289L),
            h0_2.c(4294959308L),
            h0_2.c(4294107353L),
            h0_2.c(4294959308L),
            h0_2.c(4294107353L),
            h0_2.c(4286284180L),
            h0_2.c(4286284180L),
            h0_2.c(4279835166L),
            f0_2.a(darkScheme, h0_2.c(4294951577L), h0_2.c(4292122493L), 0L, -34),
        )
    }
}
