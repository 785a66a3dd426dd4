/*
 * Two environment values that InApp passes on to repository configuration.
 */
package com.talvoria.inapp

enum class Enviroment {
    pre,
    pro;
}
