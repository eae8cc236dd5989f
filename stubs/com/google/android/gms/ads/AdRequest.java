// Stand-in for AdRequest of Google's mobile ads SDK, which no registry here serves:
// the keywords and test devices of a request, and the network check every load makes.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public final class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "emulator";

    static final int ERROR_CODE_NETWORK_ERROR = 2;

    private final Set<String> keywords;

    private AdRequest(Builder builder) {
        keywords = new LinkedHashSet<>(builder.keywords);
    }

    String describe() {
        return TextUtils.join("، ", keywords);
    }

    /**
     * An ad loads only while the device has an active, connected network.
     */
    static boolean isOnline(Context context) {
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static final class Builder {
        private final Set<String> keywords = new LinkedHashSet<>();

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        /**
         * Every ad of this stand-in is a test ad, so the device id changes nothing.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
