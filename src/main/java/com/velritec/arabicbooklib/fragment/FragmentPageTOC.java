package com.velritec.arabicbooklib.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velritec.arabicbooklib.R;
import com.velritec.arabicbooklib.inter.ActivityInterface;
import com.velritec.arabicbooklib.ui.Item;
import com.velritec.arabicbooklib.ui.MyAdapter;

import java.util.ArrayList;

public class FragmentPageTOC extends Fragment {

    private ViewPager viewPager;
    private ListView listView;
    private Activity activity = null;


    public FragmentPageTOC(){

    }

    /**
     * onCreateView reads the book from the activity the fragment is attached to, which implements
     * ActivityInterface, so the system can also re-create it through the constructor above.
     */
    public FragmentPageTOC(Activity activity){

        this.activity = activity;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = getActivity();
        // This list is a page of the pager, which is the container its view is made in.
        viewPager = (ViewPager) container;

        final int TOTAL_PAGES = ((ActivityInterface)activity).getTotalPages();
        final int CHAPTER_TITLE_01_INDEX = ((ActivityInterface)activity).getChapterOneTitleIndex();
        final int CHAPTER_IMAGE_01_INDEX = ((ActivityInterface) activity).getChapterOneImageIndex();

        View view = inflater.inflate(R.layout.fragment_page_toc, container	, false);

        //=======================================
        listView = ( ListView ) view.findViewById( R.id.listView_TOC );
        //Fill in the chapter names
        ArrayList<Item> chapterList = new ArrayList<>();
        for (int TOC_index=0;TOC_index<TOTAL_PAGES;TOC_index++){
            //Combine into a single string, and control the visibility of 0
            String chapterName = "";
            chapterName += ((TOC_index+1)<10) ? "0" : "";
            chapterName += (TOC_index+1) + " - ";
            // Titles and images are consecutive resource IDs counted from the chapter-one IDs, so
            // row 3 reads title ID first+3. Numbering pads to two digits: row 8 gives "09 - " and
            // row 9 gives "10 - ".
            chapterName += getString(CHAPTER_TITLE_01_INDEX + TOC_index);

            chapterList.add(new Item(chapterName, CHAPTER_IMAGE_01_INDEX + TOC_index));
        }

        MyAdapter myAdapter = new MyAdapter(container.getContext(), R.layout.list_view_items, chapterList);
        listView.setAdapter(myAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pager's page 0 is this list, so row n opens pager page n+1.
                viewPager.setCurrentItem(position+1);
            }
        });

        //=======================================

        return view;
    }

    public void setViewPager(ViewPager viewPager){
        this.viewPager = viewPager;
    }


    /**
     * Valid only after onCreateView has created the list.
     */
    public void scrollTOCToTop(){
        //Adjust the listview
        listView.setSelection(0);
    }

}
