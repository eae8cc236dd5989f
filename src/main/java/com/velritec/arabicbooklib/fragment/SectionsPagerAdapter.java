package com.velritec.arabicbooklib.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.velritec.arabicbooklib.inter.ActivityInterface;
import com.velritec.arabicbooklib.string.GenericValues;

/**
 * A FragmentPagerAdapter that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private Fragment fragmentPageTOC;
    private Fragment fragmentPageLast;
    private final int TOTAL_TABS;
    private Activity activity;
    private int currentlyReadingPosition;
    private final int CHAPTER_TITLE_01_INDEX;


    /**
     * The tab count and title base index are read once here, so getCount keeps the value from
     * construction.
     */
    public SectionsPagerAdapter(Activity activity, FragmentManager fm) {

        super(fm);
        this.activity = activity;

        TOTAL_TABS = ((ActivityInterface)activity).getTotalTabs();
        CHAPTER_TITLE_01_INDEX = ((ActivityInterface)activity).getChapterOneTitleIndex();
        currentlyReadingPosition = 0;

    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment;

        //Is this the table of content
        if (position == 0) {

            // Position 0 and the last position return the fragments passed to setFragmentPages.
            // That call must come before the pager asks for them, or null is returned.
            fragment = fragmentPageTOC;

        // Is this the last page?
        } else if (position == (TOTAL_TABS -1)) {

            fragment = fragmentPageLast;

        } else {


            // getItem is called to instantiate the fragment for the given page.
            // Return a SectionFragment.
            fragment = new SectionFragment(activity);


            Bundle args = new Bundle();
            // Chapter pages use the pager position as their number, so position 1 is chapter 1 and
            // the last chapter is TOTAL_TABS-2.
            args.putInt(SectionFragment.getArgSectionNumber(), position);
            fragment.setArguments(args);

        }

        return fragment;
    }

    @Override
    public int getCount() {
        // Show total pages.
        return TOTAL_TABS;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        //Table of content
        if (position == 0){
            return GenericValues.TABLE_OF_CONTENT;
        }

        //Last page
        if (position == (TOTAL_TABS - 1)){
            return GenericValues.END_OF_BOOK;
        }

        //CH 1, CH2, etc.
        String title = "";
        title += (position<10) ? "0" : "";
        title += position + ". ";
        // Position p reads title index base+p-1, so position 1 shows the chapter-one title.
        // Positions under 10 get a leading 0, e.g. "03. ".
        title += ((ActivityInterface)activity).getChapterName(CHAPTER_TITLE_01_INDEX+position-1);

        return title;
    }


    @Override
    public void setPrimaryItem(ViewGroup container, final int position, Object object) {

        // Read before createChapterText overwrites it with position, so the check below sees an
        // actual page change even when setPrimaryItem repeats for the same page.
        int previousPosition = ((ActivityInterface)activity).getCurrentReadingChapterIndex();

        super.setPrimaryItem(container, position, object);

        createChapterText(position);

        // This uses getTotalTabs() each time, while createChapterText compares against the cached
        // TOTAL_TABS.
        if ((position == 0)||(position == (((ActivityInterface)activity).getTotalTabs() - 1))){

            //If the current ch is 0, reset the images for the next page.
            //Otherwise, put in the ending image.
            if (position == 0) {
                ((ActivityInterface)activity).controlImagesReset();
            } else if (position == (((ActivityInterface)activity).getTotalTabs() - 1)){
                ((ActivityInterface)activity).controlImagesEndOfBook();
            }

            //Reset the counter
            ((ActivityInterface)activity).setCurrentInterstitialCountDown(GenericValues.TOTAL_PAGES_UNTIL_DISPLAY_INTERSTITIAL);

        //If it's not the beginning or the end
        } else {

            //Did you actually move to a new page?
            if (previousPosition != position) {

                //Put the proper image in middle pages
                ((ActivityInterface)activity).controlImagesMiddlePages();


                //Draw an ad if the counter is 0
                int currentInterstitialCountDown = ((ActivityInterface)activity).getCurrentInterstitialCountDown();
                // An interstitial is attempted on every fifth newly reached middle page. Starting
                // from 5, moves give 4, 3, 2, 1, 0, and the fifth one shows an ad. Both ends of
                // the book also restart the count at 5.
                currentInterstitialCountDown--;
                ((ActivityInterface)activity).setCurrentInterstitialCountDown(currentInterstitialCountDown);
                // The count restarts even if displayInterstitial finds no loaded ad and shows
                // nothing.
                if (currentInterstitialCountDown == 0) {

                    //Restore the value for the next try
                    ((ActivityInterface)activity).setCurrentInterstitialCountDown(GenericValues.TOTAL_PAGES_UNTIL_DISPLAY_INTERSTITIAL);

                    ((ActivityInterface)activity).getMainActivityAds().displayInterstitial();
                }

            }
        }


    }

    /**
     * Stores the position in the activity. currentlyReadingPosition is 0 on the contents and last
     * pages and otherwise holds the current chapter position.
     */
    public void createChapterText(int position){

        //Let MainActivity know that the current reading position has been updated
        ((ActivityInterface)activity).setCurrentReadingChapterIndex(position);


        //TABLE OF CONTENTS OR LAST PAGE
        if ((position == 0)||(position == (TOTAL_TABS - 1))) {

            //Reset the value
            currentlyReadingPosition = 0;

        //EVERYTHING ELSE
        } else {

            //Remember the current page
            if (currentlyReadingPosition != position) {
                currentlyReadingPosition = position;
            }

        }


    }

    public void setFragmentPages (Fragment fragmentPageTOC, Fragment fragmentPageLast){

        this.fragmentPageTOC = fragmentPageTOC;
        this.fragmentPageLast = fragmentPageLast;

    }

}
