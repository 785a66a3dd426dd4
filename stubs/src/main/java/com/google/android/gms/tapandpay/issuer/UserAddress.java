// Stand-in for com.google.android.gms:play-services-tapandpay (issuer.UserAddress), which no registry here serves. The
// fields carry the names that the decompiled callers use.
package com.google.android.gms.tapandpay.issuer;

/** A card holder's address for push provisioning. */
public final class UserAddress {
    public String i;
    public String p;
    public String q;
    public String u;
    public String v;
    public String w;
    public String x;
    public String z;
}
