package com.velritec.arabicbooklib.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.velritec.arabicbooklib.R;
import com.velritec.arabicbooklib.inter.ActivityInterface;

/**
 * Shows one chapter page in a WebView. The page number comes from the arguments set by
 * SectionsPagerAdapter.
 */
public class SectionFragment extends Fragment {

    private Activity activity;

    /**
     * The fragment argument representing the section number for a fragment.
     */
    public static final String ARG_SECTION_NUMBER = "section_number";
    public static String getArgSectionNumber(){

        return ARG_SECTION_NUMBER;
    }

    /**
     * The system re-creates a page through this constructor; onCreateView then reads getSiteURL
     * from the activity it is attached to, which implements ActivityInterface.
     */
    public SectionFragment() {
    }

    public SectionFragment(Activity activity) {

        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        activity = getActivity();

        //initializing URL string
        String currentUrl;

        //Number of the page to load
        final int currentWebPage = getArguments().getInt(ARG_SECTION_NUMBER);

        //Single-digit page numbers get a leading 0 in the file name
        if (currentWebPage < 10) {
            // Example: page 7 loads getSiteURL()+"07.html", while page 12 loads
            // getSiteURL()+"12.html".
            currentUrl = ((ActivityInterface)activity).getSiteURL() + "0" + currentWebPage + ".html";
        } else {
            currentUrl = ((ActivityInterface)activity).getSiteURL() + currentWebPage + ".html";
        }

        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        WebView webView = (WebView) rootView.findViewById(R.id.webView);

        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(currentUrl);

        // Scroll to the top
        webView.scrollTo(0, 0);


        return rootView;
    }
}
