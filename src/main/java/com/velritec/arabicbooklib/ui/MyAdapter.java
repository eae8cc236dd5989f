/*
 * Binds each Item of the list to a row view, filling the chapter_name text and the chapter_image
 * drawable from that item.
 */
package com.velritec.arabicbooklib.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velritec.arabicbooklib.R;

import java.util.ArrayList;

/**
 * Shows each Item of the table of contents in a row: its chapter image and its chapter name.
 */
public class MyAdapter extends ArrayAdapter<Item> {

    /**
     * Layout id that each new row is inflated from; it must contain chapter_name and chapter_image
     * views, or findViewById gives null and getView throws.
     */
    private final int resource;

    public MyAdapter(Context context, int resource, ArrayList<Item> items) {
        super(context, resource, items);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A recycled row is reused as it is. Only a null convertView inflates a new one, with
        // attachToRoot false so that the list view attaches it itself.
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }

        Item item = getItem(position);
        ((TextView) row.findViewById(R.id.chapter_name)).setText(item.getChapterName());
        ((ImageView) row.findViewById(R.id.chapter_image)).setImageResource(item.getChapterImage());

        return row;
    }
}
