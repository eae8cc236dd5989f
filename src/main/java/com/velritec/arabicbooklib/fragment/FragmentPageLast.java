/*
 * Shows the book's final page. Its image button opens the address held in the urlMoreBooks string
 * resource, using whichever app handles ACTION_VIEW.
 */
package com.velritec.arabicbooklib.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velritec.arabicbooklib.R;

public class FragmentPageLast extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself; passing true would add it twice.
        View view = inflater.inflate(R.layout.fragment_page_last, container	, false);

        //Set the on clicks
        ImageView button_GooglePlay = (ImageView) view.findViewById(R.id.image_more_books);
        button_GooglePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMoreBooks();
            }
        });

        return view;
    }

    void goToMoreBooks(){
        // The address is read from resources on each click, so it always matches the current
        // configuration's string.
        final String moreBooks = getResources().getString(R.string.urlMoreBooks);
        Uri uriUrl = Uri.parse(moreBooks);
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
        startActivity(launchBrowser);
    }



}
