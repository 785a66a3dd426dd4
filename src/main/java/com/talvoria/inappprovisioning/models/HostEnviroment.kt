/*
 * Selectable host environments as three lower-case constants: dev, pprod and prod.
 */
package com.talvoria.inappprovisioning.models

enum class HostEnviroment {dev,pprod,prod}
