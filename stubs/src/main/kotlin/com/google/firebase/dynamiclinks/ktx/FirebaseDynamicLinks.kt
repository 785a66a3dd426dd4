// Stand-in for the -ktx entry point of com.google.firebase:firebase-dynamic-links-ktx, which no registry here serves;
// it answers from the served Java module.
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

/** The [FirebaseDynamicLinks] instance of the default app. */
val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
