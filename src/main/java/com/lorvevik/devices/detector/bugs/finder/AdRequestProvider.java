/*
 * Builds a new default ad request, with no extras, on every call.
 */
package com.lorvevik.devices.detector.bugs.finder;

import com.google.android.gms.ads.AdRequest;

public class AdRequestProvider {
    public static AdRequest getRequest() {
        return new AdRequest.Builder().build();
    }
}
