/*
 * Asks the user, on leaving, whether to rate the app. One button only calls the activity's
 * myOnDestroy; the other opens the app's store page first and then calls it. Both buttons cast the
 * activity, so it must implement ActivityInterface. Dismissing the dialog without pressing a
 * button calls neither listener, and the activity stays open.
 */
package com.velritec.arabicbooklib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.velritec.arabicbooklib.inter.ActivityInterface;

public class ExitTheApp {
    /**
     * Function to exit the App
     *
     * */
    public static void exitTheApp(final Activity activity){

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

        // Setting Dialog Title
        alertDialog.setTitle(R.string.main_exit_title_enjoy);

        // Setting Dialog Message
        alertDialog.setMessage(R.string.main_exit_rate_question);

        // Setting Positive "Exit" Btn
        alertDialog.setPositiveButton(R.string.exit,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ((ActivityInterface)activity).myOnDestroy();
                    }
                });

        // Setting Neutral "Rate and Exit" Btn
        alertDialog.setNeutralButton(R.string.rate_and_exit_stars,
                new DialogInterface.OnClickListener() {
                    // The store link is built from the application package name, so every app that
                    // shares this code opens its own page.
                    public void onClick(DialogInterface dialog, int which) {

                        //Rate the App
                        Uri uriUrl = Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName());
                        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                        try {
                            activity.startActivity(launchBrowser);

                        } catch (Exception e) {

                            // Runs only when the market: link cannot be started. The same package
                            // page is opened through its web address so a browser can show it, and
                            // myOnDestroy is called afterwards either way.
                            uriUrl = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName());
                            launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                            activity.startActivity(launchBrowser);
                        }

                        ((ActivityInterface)activity).myOnDestroy();
                    }
                });



        // Showing Alert Message
        alertDialog.show();

    }
}
