/*
 * Builds one fixed top-level Sponsor value with a name, a site link and six icons. Because of the
 * JvmName, Java callers reach it as SponsorKt.getFakeSponsor(). The icon names combine an mdpi,
 * hdpi or xhdpi density prefix with a colour or white variant.
 */
@file:JvmName("SponsorKt")

package app.meep.domain.models.zone

import app.meep.domain.models.image.Icon

/**
 * Five of the six density and variant pairs appear; the list has no mdpi colour-free...
 */
val fakeSponsor = Sponsor(
    name = "Northway Transit",
    url = "https://www.northway-transit.example/",
    icons = listOf(
        Icon(
            "xhdpi_logo_color_globalvia",
            "https://api.mobility-platform.example/common/api/v1/icon/raw/xhdpi_logo_color_globalvia"
        ),
        Icon(
            "mdpi_logo_white_globalvia",
            "https://api.mobility-platform.example/common/api/v1/icon/raw/mdpi_logo_white_globalvia"
        ),
        Icon(
            "xhdpi_logo_white_globalvia",
            "https://api.mobility-platform.example/common/api/v1/icon/raw/xhdpi_logo_white_globalvia"
        ),
        Icon(
            "hdpi_logo_white_globalvia",
            "https://api.mobility-platform.example/common/api/v1/icon/raw/hdpi_logo_white_globalvia"
        ),
        Icon(
            "hdpi_logo_color_globalvia",
            "https://api.mobility-platform.example/common/api/v1/icon/raw/hdpi_logo_color_globalvia"
        ),
        Icon(
            "mdpi_logo_color_globalvia",
            "https://api.mobility-platform.example/common/api/v1/icon/raw/mdpi_logo_color_globalvia"
        )
    )
)
