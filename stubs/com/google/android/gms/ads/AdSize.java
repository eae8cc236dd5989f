// Stand-in for AdSize of Google's mobile ads SDK, which no registry here serves:
// the one size the app asks for, a full-width banner of fixed height.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
