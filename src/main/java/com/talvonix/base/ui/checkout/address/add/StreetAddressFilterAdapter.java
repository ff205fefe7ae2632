package com.talvonix.base.ui.checkout.address.add;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.talvonix.base.data.model.remote.response.StreetAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * Autocomplete adapter for streets. allAddresses keeps the starting entries to filter against,
 * while the displayed list is replaced on each result.
 */
public class StreetAddressFilterAdapter extends ArrayAdapter<StreetAddress> {

    private List<StreetAddress> addresses = new ArrayList<>();
    private List<StreetAddress> allAddresses = new ArrayList<>();
    private List<StreetAddress> filteredAddresses = new ArrayList<>();

    private int layoutResId;

    public StreetAddressFilterAdapter(Context context, int resourceId, List<StreetAddress> objects) {
        super(context, resourceId, objects);
        // This is the same list handed to ArrayAdapter, so clear() and add() in publishResults
        // change what getView reads. The list must therefore be mutable.
        this.addresses = objects;
        // The copy is taken once here, so later changes to the passed list never reach filtering.
        this.allAddresses.addAll(objects);
        this.layoutResId = resourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // assign the view we are converting to a local variable
        View view = convertView;

        // first check to see if the view is null. if so, we have to inflate it.
        // to inflate it basically means to render, or show, the view.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater)  getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(layoutResId, null);

        }

        /*
         * Recall that the variable position is sent in as an argument to this method.
         * The variable simply refers to the position of the current object in the list.
         */
        StreetAddress i = addresses.get(position);
        TextView text = null;
        if (i != null) {
             text = (TextView) view.findViewById(android.R.id.text1);

            if (text != null) {
                text.setText(i.getStreet());
            }


        }

        return view;

    }

    Filter filter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // The street is the text placed in the input when a suggestion is picked.
            return ((StreetAddress) resultValue).getStreet();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                // A new list is built on each pass and returned as the results, so publishResults
                // owns the list it reads. Filter runs this method off the main thread.
                filteredAddresses = new ArrayList<>();
                for (StreetAddress aFriend : allAddresses) {
                    // Case-insensitive substring match in the default locale. Null streets are
                    // skipped, and only the first 50 matches in list order are kept.
                    if (aFriend.getStreet()!=null && aFriend.getStreet().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        if (filteredAddresses.size()<50){
                            filteredAddresses.add(aFriend);
                        }

                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredAddresses;
                filterResults.count = filteredAddresses.size();

                return filterResults;
            } else {
                // A null constraint yields count 0, which publishResults ignores, so the last
                // shown list stays.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            // cast the result
            @SuppressWarnings("unchecked")
            ArrayList<StreetAddress> filteredList = (ArrayList<StreetAddress>) results.values;
            // With no matches the displayed list is left as it was rather than emptied. The null
            // values list is only read when count is above zero.
            if (results.count > 0) {
                clear();
                for (StreetAddress c : filteredList) {
                    add(c);
                }
                notifyDataSetChanged();
            }
        }
    };

    @Override
    public Filter getFilter() {
        return filter;
    }

}
