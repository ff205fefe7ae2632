package com.talvonix.base.ui.checkout.address.add;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.AddressData;
import com.talvonix.base.data.model.remote.response.Suggestion;

import java.util.List;

/**
 * Shows each suggestion as one line of text, built from the city, settlement and street parts of
 * its data.
 */
public class AddressSuggestionAdapter extends ArrayAdapter<Suggestion> {

    private List<Suggestion> suggestions;
    private int layoutResId;

    public AddressSuggestionAdapter(Context context, int resourceId, List<Suggestion> objects) {
        super(context, resourceId, objects);
        this.suggestions = objects;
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
        Suggestion i = suggestions.get(position);
        // The list must hold no null suggestions, and each needs non-null data, because getData is
        // called before the null check below.
        AddressData ad = i.getData();
        TextView text = null;
        if (i != null) {
             text = (TextView) view.findViewById(R.id.text_type);

            if (text != null) {
                // The raw value is the fallback. It stays only when none of the part combinations
                // below match.
                text.setText(i.getValue());
            }
            // At most one branch matches for a given settlement/street presence. For example, city
            // "A", no settlement and street "B" gives "A, B", and only a city "A" gives "A".
            if (ad.getCityWithType()!=null && ad.getSettlementWithType()!=null && ad.getStreetWithType()!=null){
                text.setText(ad.getCityWithType()+", "+ad.getSettlementWithType()+", "+ad.getStreetWithType());
            }
            if (ad.getCityWithType()!=null && ad.getSettlementWithType()!=null && ad.getStreetWithType()==null){
                text.setText(ad.getCityWithType()+", "+ad.getSettlementWithType());
            }
            if (ad.getCityWithType()!=null && ad.getSettlementWithType()==null && ad.getStreetWithType()==null){
                text.setText(ad.getCityWithType());
            }
            if (ad.getCityWithType()!=null && ad.getSettlementWithType()==null && ad.getStreetWithType()!=null){
                text.setText(ad.getCityWithType()+", "+ad.getStreetWithType());
            }
            if (ad.getCityWithType()==null && ad.getSettlementWithType()!=null && ad.getStreetWithType()!=null){
                text.setText(ad.getSettlementWithType()+", "+ad.getStreetWithType());
            }


        }

        return view;

    }

}
