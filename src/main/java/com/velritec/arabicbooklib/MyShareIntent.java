/*
 * Prepares a plain-text send intent carrying the app's label and its store address, which is built
 * from the package name. startActivity shows that intent in a system chooser titled with the share
 * string and the label.
 */
package com.velritec.arabicbooklib;

import android.app.Activity;
import android.content.Intent;

public class MyShareIntent {

    private Intent shareIntent;
    private Activity activity;

    /**
     * Generates a share Intent
     *
     *
     */
    public MyShareIntent (Activity activity){

        this.activity = activity;

        shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        // Fixed Arabic text surrounds the label, and a blank line separates it from the store
        // address. The label is read once here, when the object is built.
        final String textToBeShared = "يمكنك تحميل " + activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString() + " من هنا:\n\nhttps://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName();

        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, textToBeShared);
    }

    public void startActivity(){

        final String bookTitle = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.main_share) + " " + bookTitle));
    }
}
