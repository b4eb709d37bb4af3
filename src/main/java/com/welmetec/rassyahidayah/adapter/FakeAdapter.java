package com.welmetec.rassyahidayah.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.welmetec.rassyahidayah.R;

/**
 * The callers' list: each row shows a caller's picture and name. The static fields hold the
 * caller last tapped, which the detail and call screens read.
 */
public class FakeAdapter extends ArrayAdapter<String> {

    /**
     * These stay null until a row is tapped, and they outlive the activities.
     */
    public static String judul;
    public static String gambar;
    public static String video;

    private final String[] gambars;

    public FakeAdapter(Context context, String[] juduls, String[] gambars) {
        // ArrayAdapter puts each name into R.id.txtjudul, and the row count is juduls.length, so
        // gambars must be at least that long.
        super(context, R.layout.item_fake, R.id.txtjudul, juduls);
        this.gambars = gambars;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Rows are recycled, so every row gets its picture loaded again. Picasso drops any earlier
        // load still pending for the same ImageView.
        Picasso.get().load(gambars[position]).into((ImageView) view.findViewById(R.id.imgfake));
        return view;
    }
}
