/*
 * Card networks; each InApp method maps both constants to a RequestType.
 */
package com.talvoria.inapp

enum class Scheme {
    visa, mastercard;
}
