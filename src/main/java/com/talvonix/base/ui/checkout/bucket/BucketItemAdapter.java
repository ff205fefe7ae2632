package com.talvonix.base.ui.checkout.bucket;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.TextView;

import b.h_2;
import com.talvonix.base.R;
import com.talvonix.base.data.model.local.OrderDraft;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.GiftPositions;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.util.ExtensionsKt;

/**
 * Binds one OrderDraft per row. Colours come from summary, and the selected gift and promo come
 * from preferencesHelper.
 */
public final class BucketItemAdapter extends com.c.a.a.a.a_2<OrderDraft, com.c.a.a.a.c_2> {

    private AppConfig.ConfigSection summary;
    private PreferenceStore preferencesHelper;

    public BucketItemAdapter(final PreferenceStore helper) {
        super(R.layout.bucket_recycle_item, null);
        preferencesHelper = helper;
    }

    /**
     * Only rows bound after this call use the new section. Rows already bound keep their colours
     * until they are bound again.
     */
    public final void setSummary(AppConfig.ConfigSection summary) {
        this.summary = summary;
    }

    @Override
    protected void a(com.c.a.a.a.c_2 helper, OrderDraft item) {
        b.d.b.f.b(helper, "helper");
        b.d.b.f.b(item, "item");

        // The line total is count times limit. For example, a count of 3 and a limit of 150 shows
        // "450 " followed by the currency string.
        helper.a(R.id.text_name, (CharSequence) item.getTitle())
                .a(R.id.text_multi, (CharSequence) String.valueOf(item.getCount()))
                .a(R.id.text_money, (CharSequence) (String.valueOf(item.getCount() * item.getLimit()) + " " + b_5.getString(R.string.rub_currency)))
                .c(R.id.image_minus)
                .c(R.id.image_plus);

        AppConfig.ConfigToolbar confToolbar;
        // Each style stays null when summary, or the section it is read from, is missing.
        AppConfig.DescriptionStyle descriptionStyle = (summary != null &&
                (confToolbar = summary.getToolbar()) != null) ? confToolbar.getDescriptionStyle()
                : null;
        AppConfig.ConfigTheme confTheme;
        AppConfig.ConfigTheme.ThemeStyle accentColor = (summary != null &&
                (confTheme = summary.getTheme()) != null) ? confTheme.getStyle() : null;
        AppConfig.ConfigToolbar confToolbar2;
        AppConfig.ToolbarStyle toolbarStyle = (summary != null &&
                (confToolbar2 = summary.getToolbar()) != null) ? confToolbar2.getStyle() : null;

        ((TextView) helper.d(R.id.text_name)).setTextColor(Color.parseColor(
                descriptionStyle != null ? descriptionStyle.getNameColor() : null));
        ((TextView) helper.d(R.id.text_multi)).setTextColor(Color.parseColor(
                descriptionStyle != null ? descriptionStyle.getMultiColor() : null));
        ImageView imageMinus = (ImageView) helper.d(R.id.image_minus);
        if (imageMinus != null){
            imageMinus.setColorFilter(Color.parseColor(
                    accentColor != null ? accentColor.getAccentColor() : null), PorterDuff.Mode.SRC_IN);
        }
        ((TextView) helper.d(R.id.text_money)).setTextColor(Color.parseColor(
                descriptionStyle != null ? descriptionStyle.getMoneyColor() : null));




        // Mutable holders are needed because the consumer classes cannot assign captured local
        // variables. The value -1 stands for no selected gift or promo.
        b.d.b.h.b_2 giftIdRef = new b.d.b.h.b_2();
        giftIdRef.a = -1L;
        b.d.b.h.b_2 positionIdRef = new b.d.b.h.b_2();
        positionIdRef.a = -1L;

        // Both lookups must run before the comparison below, because it reads the holders they
        // fill.
        ExtensionsKt.ifNotNull(preferencesHelper.getSelectedGift(), new GiftPositionsConsumer(giftIdRef));
        ExtensionsKt.ifNotNull(preferencesHelper.getSelectedPromo(), new PositionsConsumer(positionIdRef));


        // The plus button is locked when the item is the selected gift or the selected promo position.
        if ((item.getServerId() != null && item.getServerId() == giftIdRef.a && item.isEnabled())
                || (item.getServerId() != null && item.getServerId() == positionIdRef.a && item.isHidden()))
        {
            ImageView imagePlus = (ImageView) helper.d(R.id.image_plus);
            b.d.b.f.a(imagePlus, "helper.getView<ImageView>(R.id.image_plus)");
            imagePlus.setEnabled(false);
            ImageView imagePlus2 = (ImageView) helper.d(R.id.image_plus);
            if (imagePlus2 != null) {
                imagePlus2.setColorFilter(Color.parseColor(
                toolbarStyle != null ? toolbarStyle.getDisabledColor() : null),
                                PorterDuff.Mode.SRC_IN);
            }
        }
        else
        {
            // Sets both the enabled state and the colour, matching the locked branch, so the plus
            // button keeps nothing from an earlier bind of this view.
            ImageView imagePlus = (ImageView) helper.d(R.id.image_plus);
            b.d.b.f.a(imagePlus, "helper.getView<ImageView>(R.id.image_plus)");
            imagePlus.setEnabled(true);
            ImageView imagePlus2 = (ImageView) helper.d(R.id.image_plus);
            if (imagePlus2 != null) {
                imagePlus2.setColorFilter(Color.parseColor(
                        accentColor != null ? accentColor.getAccentColor() : null),
                                PorterDuff.Mode.SRC_IN);
            }
        }
    }

    @Override
    public void f(int i) {
        super.f(i);
    }

    /**
     * Writes the selected promo position's id into the shared holder. The adapter reads it after
     * ifNotNull returns.
     */
    static final class PositionsConsumer extends b.d.b.g
    implements b.d.a.b_2 {
        final b.d.b.h.b_2 positionIdRef;

        @Override
        public Object a(Object obj) {
            capturePositionId((Positions) obj);
            return h_2.a;
        }

        public final void capturePositionId(Positions it) {
            b.d.b.f.b(it, "it");
            positionIdRef.a = it.getId();
        }

        PositionsConsumer(b.d.b.h.b_2 positionIdRef) {
            super(1);
            this.positionIdRef = positionIdRef;
        }
    }

    /**
     * Works like PositionsConsumer, but stores the selected gift's id instead.
     */
    static final class GiftPositionsConsumer extends b.d.b.g
    implements b.d.a.b_2 {
        final b.d.b.h.b_2 giftIdRef;

        @Override
        public Object a(Object obj) {
            captureGiftId((GiftPositions) obj);
            return h_2.a;
        }

        public final void captureGiftId(GiftPositions it) {
            b.d.b.f.b(it, "it");
            giftIdRef.a = it.getGiftId();
        }

        GiftPositionsConsumer(b.d.b.h.b_2 giftIdRef) {
            super(1);
            this.giftIdRef = giftIdRef;
        }
    }

}
