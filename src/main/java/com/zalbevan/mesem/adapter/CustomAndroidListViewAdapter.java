/*
 * Builds each menu row by inflating list_menu and filling its icon and label from the two parallel
 * arrays at the same index.
 */
package com.zalbevan.mesem.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbevan.mesem.R;

/**
 * The rows of a menu: icon i beside label i.
 */
public class CustomAndroidListViewAdapter extends ArrayAdapter<String> {

    private Activity context;
    private Integer[] imageId;
    private String[] text;

    public CustomAndroidListViewAdapter(Activity context, Integer[] imageId, String[] text) {
        // The text array is passed up as the adapter's data, so getCount is text.length. imageId
        // must be at least that long, or getView throws ArrayIndexOutOfBoundsException.
        super(context, R.layout.list_menu, text);
        this.context = context;
        this.imageId = imageId;
        this.text = text;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflates a new row on every call rather than reusing the recycled view; with
        // attachToRoot false, the parent only supplies layout params.
        View rowView = context.getLayoutInflater().inflate(R.layout.list_menu, parent, false);
        ImageView imageView = rowView.findViewById(R.id.ivMenuIcon);
        TextView textView = rowView.findViewById(R.id.tvMenuText);
        imageView.setImageResource(imageId[position]);
        textView.setText(text[position]);
        return rowView;
    }
}
