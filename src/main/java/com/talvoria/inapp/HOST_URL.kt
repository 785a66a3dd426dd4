/*
 * Three HTTPS base addresses held as compile-time constants, one for each named environment.
 */
package com.talvoria.inapp

object HOST_URL {
    const val HOST_NAME_PROD = "https://hapi.dbp.thalescloud.io"
    const val HOST_NAME_PPROD = "https://hapi.dbp-stg.thalescloud.io"
    const val HOST_NAME_DEV = "https://tsh-tpc.docs.stoplight.io/tpc/integration-guide/sdk-conf"
}
