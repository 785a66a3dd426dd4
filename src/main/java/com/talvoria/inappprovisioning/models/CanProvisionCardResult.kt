package com.talvoria.inappprovisioning.models

/**
 * @param localDevice: if current device is capable of provisioning
 * @param remoteDevice: If the device with wich is trying to provision the card is capable of provisioning
 */
data class CanProvisionCardResult(var localDevice: Boolean,var remoteDevice:Boolean)
