/*
 * Binds each Transaction to a row of transaction_layout, writing its sum, comment and time into
 * three text views and coloring them from a cashback color scheme. The scheme is stored by
 * setColors and read again for every row bound; CashbackActivity sets it before attaching the
 * adapter.
 */
package com.talvonix.base.ui.cashback;

import android.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.Transaction;

/**
 * Адаптер для списка транзакций
 */
public final class CashbackTransactionAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Transaction, com.chad.library.adapter.base.BaseViewHolder> {
    public CashbackTransactionAdapter() {
        super(R.layout.transaction_layout);
    }

    /**
     * Scheme read by convert; null until setColors is called.
     */
    private AppConfig.CashbackColors colors;

    public final void setColors(AppConfig.CashbackColors colors) {
        this.colors = colors;
    }

    /**
     * Date and sum share the scheme's font color while the comment uses its separate transaction
     * font color; each color string is parsed again on every bind.
     */
    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Transaction item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        helper.setText(R.id.text_sum, (CharSequence) item.getSum())
                .setText(R.id.text_comment, (CharSequence) item.getComment())
                .setText(R.id.text_date, (CharSequence) item.getTime())
                .setTextColor(R.id.text_date, Color.parseColor(this.colors == null ? null : this.colors.getFontColor()))
                .setTextColor(R.id.text_sum, Color.parseColor(this.colors == null ? null : this.colors.getFontColor()))
                .setTextColor(R.id.text_comment, Color.parseColor(this.colors == null ? null : this.colors.getFontColorTranzak()));
    }
}
