/*
 * Opens one fixed web address with an ACTION_VIEW intent started from the given activity, and
 * leaves the choice of app to the system.
 */
package com.velritec.arabicbooklib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class Facebook {
    public static void goToFacebook(final Activity activity) {
        final String facebookURL = "http://social.example/Example.Projects";

        Uri uriUrl = Uri.parse(facebookURL);
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
        activity.startActivity(launchBrowser);
    }
}
