package config

import com.talvoria.inapp.Enviroment

/**
 * The provisioning SDK's environment for the card detail (CardDetailNavigation, its only caller): the production one.
 */
object PecunpayConfig {
    val environment: Enviroment = Enviroment.pro
}
