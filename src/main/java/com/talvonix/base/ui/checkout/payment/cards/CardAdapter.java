/*
 * Shows each bank card as a row with its PAN text and a check mark at the row's end when the card
 * is active.
 */
package com.talvonix.base.ui.checkout.payment.cards;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.BankCard;
import kotlin.jvm.internal.Intrinsics;

public final class CardAdapter extends BaseQuickAdapter<BankCard, BaseViewHolder> {
    public CardAdapter() {
        super(R.layout.card_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCard item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        helper.setText(R.id.text_name, (CharSequence) item.getPan());
        TextView v = (TextView) helper.getView(R.id.text_name);
        // The else branch clears the drawable because rows are reused; without it an inactive card
        // could keep the check of a card bound to the same row earlier.
        if (item.isActive()) {
            v.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_accent, 0);
        } else {
            v.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
