/*
 * Serves a plain list of strings to a dialog list. Count, item lookup and position lookup all read
 * the supplied list directly rather than ArrayAdapter's own storage. Each row uses the
 * row_spinner_dialog layout with the string as its title, and recycled rows reuse a cached holder.
 */
package com.zalbemex.burn.adapters;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.utils.Utility;

import java.util.List;

public class SpinnerDialogAdapter extends ArrayAdapter<String> {

    private List<String> spinnerModel;
    private LayoutInflater inflater;
    private BaseActivity parent;


    public SpinnerDialogAdapter(BaseActivity parent, int showInDialog, List<String> membershipsResponse) {
        // Only the layout id reaches the superclass and no items are passed to it, which is why
        // the count and lookup methods are overridden to read spinnerModel.
        super(parent, showInDialog);
        spinnerModel = membershipsResponse;
        this.parent = parent;
        inflater = LayoutInflater.from(parent.getApplicationContext());
    }


    @Override
    public int getCount() {
        return spinnerModel.size();
    }


    @Override
    public String getItem(int position) {
        return spinnerModel.get(position);
    }

    @Override
    public int getPosition(String item) {
        // Returns -1 when the string is absent, and the first index when it appears more than
        // once.
        return spinnerModel.indexOf(item);
    }


    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and given its font once; recycled rows reuse the holder stored in
        // the view tag, so the font is not applied again.
        if (convertView == null) {

            convertView = this.inflater.inflate(R.layout.row_spinner_dialog, null);

            holder = new ViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_title.setTypeface(Utility.getOswaldRegular(this.parent));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Bind the data efficiently with the holder.

        String membershipsResponse = spinnerModel.get(position);
        holder.tv_title.setText(membershipsResponse);


        return convertView;
    }


    private class ViewHolder {
        private TextView tv_title;

    }
}
