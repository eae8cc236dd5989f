/*
 * Shows a dialog with the book title and a description. Its only button opens this app's store
 * page and then calls the activity's myOnDestroy, so the activity passed in must implement
 * ActivityInterface.
 */
package com.velritec.arabicbooklib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.velritec.arabicbooklib.inter.ActivityInterface;

public class AboutDialog {

    /**
     * Description of project
     *
     * */
    public static void showAbout(final Activity activity, String bookTitle, String aboutProjectDescription) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);

        alertBuilder.setTitle(bookTitle);
        alertBuilder.setMessage(aboutProjectDescription);



        // The single button is registered as the negative one. Tapping it first tries the market:
        // scheme link built from the application package name, so each app using this code opens
        // its own page.
        alertBuilder.setNegativeButton(R.string.rate_and_exit_stars_two_lines, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                //Rate the App
                Uri uriUrl = Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName());
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                try {
                    activity.startActivity(launchBrowser);
                } catch (Exception e) {
                    // Reached when starting the market: link throws, for example when no installed
                    // app handles that scheme. The same package page is then opened through its
                    // web address instead.
                    uriUrl = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName());
                    launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                    activity.startActivity(launchBrowser);
                }

                ((ActivityInterface)activity).myOnDestroy();
            }
        });

        alertBuilder.show();
    }

}
