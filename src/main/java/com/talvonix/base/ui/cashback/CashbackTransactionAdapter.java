package com.talvonix.base.ui.cashback;

import android.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.Transaction;

/**
 * Адаптер для списка транзакций
 */
public final class CashbackTransactionAdapter extends com.c.a.a.a.a_2<Transaction, com.c.a.a.a.c_2> {
    /**
     * Every row is inflated from transaction_layout.
     */
    public CashbackTransactionAdapter() {
        super(R.layout.transaction_layout);
    }

    /**
     * Null until setColors is called; the activity sets it in initViews before attaching the
     * adapter.
     */
    private AppConfig.ColorScheme colors;

    public final void setColors(AppConfig.ColorScheme colors) {
        this.colors = colors;
    }

    /**
     * Sum, comment and time are passed as CharSequence. Date and sum get the parsed text color,
     * and the comment gets the comment color. Parsing happens on every bind, so each value must be
     * a string Color.parseColor accepts.
     */
    @Override
    protected void a(com.c.a.a.a.c_2 helper, Transaction item) {
        // Throws if either argument is null.
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        helper.a(R.id.text_sum, (CharSequence) item.getSum())
                .a(R.id.text_comment, (CharSequence) item.getComment())
                .a(R.id.text_date, (CharSequence) item.getTime())
                .c(R.id.text_date, Color.parseColor(this.colors == null ? null : this.colors.getTextColor()))
                .c(R.id.text_sum, Color.parseColor(this.colors == null ? null : this.colors.getTextColor()))
                .c(R.id.text_comment, Color.parseColor(this.colors == null ? null : this.colors.getCommentColor()));
    }
}
