/*
 * Binds each OrderDraft in the checkout bucket to a row that shows its title, its count and its
 * total price, with minus and plus buttons. convert reads the styling config stored by setSummary,
 * along with the selected gift and the selected promo position from PreferenceStore. It uses them
 * to colour the row and to decide whether the plus button can be used. The two nested consumers
 * copy the selected gift id and promo position id into LongRef holders, and convert compares those
 * holders with the item's server id.
 */
package com.talvonix.base.ui.checkout.bucket;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import com.talvonix.base.R;
import com.talvonix.base.data.model.local.OrderDraft;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.GiftPositions;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.util.ExtensionsKt;

public final class BucketItemAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<OrderDraft, com.chad.library.adapter.base.BaseViewHolder> {

    /**
     * Styling config read on every bind. It is null until setSummary is called, and while it is
     * null every colour lookup in convert gives null, so no text colour or tint is applied.
     */
    private AppConfig.ConfigSection summary;
    private PreferenceStore preferencesHelper;

    /**
     * Uses the bucket_recycle_item layout for every row and passes null to the base adapter as the
     * initial data list.
     */
    public BucketItemAdapter(final PreferenceStore helper) {
        super(R.layout.bucket_recycle_item, null);
        preferencesHelper = helper;
    }

    /**
     * Only stores the config and does not notify the adapter, so rows already on screen keep their
     * old colours until they are bound again.
     */
    public final void setSummary(AppConfig.ConfigSection summary) {
        this.summary = summary;
    }

    /**
     * Runs on each row bind. Null colours are skipped rather than reset, so a recycled row keeps
     * any colour that an earlier bind gave it when the current config has none.
     */
    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, OrderDraft item) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(helper, "helper");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(item, "item");

        // The money text is count times limit, then a space, then the currency string: count 3 and
        // limit 150 give 450 followed by the currency. Minus and plus are registered as
        // child-click targets of the base adapter.
        helper.setText(R.id.text_name, (CharSequence) item.getTitle())
                .setText(R.id.text_multi, (CharSequence) String.valueOf(item.getCount()))
                .setText(R.id.text_money, (CharSequence) (String.valueOf(item.getCount() * item.getLimit()) + " " + mContext.getString(R.string.rub_currency)))
                .addOnClickListener(R.id.image_minus)
                .addOnClickListener(R.id.image_plus);

        AppConfig.ConfigToolbar confToolbar;
        // Each style object comes from a null-checked chain, so a missing summary, toolbar or
        // theme gives null. descriptionStyle sets the three text colours, accentColor tints minus
        // and the enabled plus, and toolbarStyle is used only for the disabled plus tint.
        AppConfig.DescriptionStyle descriptionStyle = (summary != null &&
                (confToolbar = summary.getToolbar()) != null) ? confToolbar.getOrder()
                : null;
        AppConfig.ConfigTheme confTheme;
        AppConfig.ConfigTheme.CartColors accentColor = (summary != null &&
                (confTheme = summary.getTheme()) != null) ? confTheme.getCart() : null;
        AppConfig.ConfigToolbar confToolbar2;
        AppConfig.CartButtons toolbarStyle = (summary != null &&
                (confToolbar2 = summary.getToolbar()) != null) ? confToolbar2.getCart() : null;

        // Colours go through Color.parseColor, which accepts forms such as #RRGGBB and throws
        // IllegalArgumentException for a string it can't parse.
        String titleColor = descriptionStyle != null ? descriptionStyle.getFontColorTitle() : null;
        if (titleColor != null) {
            ((TextView) helper.getView(R.id.text_name)).setTextColor(Color.parseColor(titleColor));
        }
        String quantityColor = descriptionStyle != null ? descriptionStyle.getFontColorQuantity() : null;
        if (quantityColor != null) {
            ((TextView) helper.getView(R.id.text_multi)).setTextColor(Color.parseColor(quantityColor));
        }
        String minusColor = accentColor != null ? accentColor.getAccentColor() : null;
        ImageView imageMinus = (ImageView) helper.getView(R.id.image_minus);
        if (imageMinus != null && minusColor != null){
            imageMinus.setColorFilter(Color.parseColor(minusColor), PorterDuff.Mode.SRC_IN);
        }
        String costColor = descriptionStyle != null ? descriptionStyle.getFontColorCost() : null;
        if (costColor != null) {
            ((TextView) helper.getView(R.id.text_money)).setTextColor(Color.parseColor(costColor));
        }




        // Both ids start at -1 and keep that value unless the matching consumer runs. The Kotlin
        // Ref holders let a consumer write a value that convert reads right after.
        kotlin.jvm.internal.Ref.LongRef giftIdRef = new kotlin.jvm.internal.Ref.LongRef();
        giftIdRef.element = -1L;
        kotlin.jvm.internal.Ref.LongRef positionIdRef = new kotlin.jvm.internal.Ref.LongRef();
        positionIdRef.element = -1L;

        ExtensionsKt.ifNotNull(preferencesHelper.getSelectedGift(), new GiftPositionsConsumer(giftIdRef));
        ExtensionsKt.ifNotNull(preferencesHelper.getSelectedPromo(), new PositionsConsumer(positionIdRef));


        // The plus button is locked when the item is the selected gift or the selected promo position.
        if ((item.getServerId() != null && item.getServerId() == giftIdRef.element && item.getEnabled())
                || (item.getServerId() != null && item.getServerId() == positionIdRef.element && item.getHidden()))
        {
            // The id match is not enough on its own: the gift case also needs item.getEnabled()
            // and the promo case needs item.getHidden(). The button is then disabled, and it is
            // tinted with the inactive colour when the config has one.
            ImageView imagePlus = (ImageView) helper.getView(R.id.image_plus);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imagePlus, "helper.getView<ImageView>(R.id.image_plus)");
            imagePlus.setEnabled(false);
            ImageView imagePlus2 = (ImageView) helper.getView(R.id.image_plus);
            String inactiveColor = toolbarStyle != null ? toolbarStyle.getInactiveFontColorButton() : null;
            if (imagePlus2 != null && inactiveColor != null) {
                imagePlus2.setColorFilter(Color.parseColor(inactiveColor),
                                PorterDuff.Mode.SRC_IN);
            }
        }
        else
        {
            // Rows are recycled, so this branch turns plus back on and puts back the accent tint
            // that an earlier locked bind may have replaced.
            ImageView imagePlus = (ImageView) helper.getView(R.id.image_plus);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imagePlus, "helper.getView<ImageView>(R.id.image_plus)");
            imagePlus.setEnabled(true);
            ImageView imagePlus2 = (ImageView) helper.getView(R.id.image_plus);
            String plusColor = accentColor != null ? accentColor.getAccentColor() : null;
            if (imagePlus2 != null && plusColor != null) {
                imagePlus2.setColorFilter(Color.parseColor(plusColor),
                                PorterDuff.Mode.SRC_IN);
            }
        }
    }

    @Override
    public void remove(int i) {
        super.remove(i);
    }

    /**
     * Function1 of arity 1 that copies a Positions id into the shared positionIdRef. invoke casts
     * its argument to Positions and returns Unit.
     */
    static final class PositionsConsumer extends kotlin.jvm.internal.Lambda
    implements kotlin.jvm.functions.Function1 {
        final kotlin.jvm.internal.Ref.LongRef positionIdRef;

        @Override
        public Object invoke(Object obj) {
            capturePositionId((Positions) obj);
            return Unit.INSTANCE;
        }

        public final void capturePositionId(Positions it) {
            // checkParameterIsNotNull throws on a null argument, so a null never reaches the ref.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
            positionIdRef.element = it.getId();
        }

        PositionsConsumer(kotlin.jvm.internal.Ref.LongRef positionIdRef) {
            super(1);
            this.positionIdRef = positionIdRef;
        }
    }

    /**
     * Same pattern for the selected gift, storing GiftPositions.getGiftId() in giftIdRef.
     */
    static final class GiftPositionsConsumer extends kotlin.jvm.internal.Lambda
    implements kotlin.jvm.functions.Function1 {
        final kotlin.jvm.internal.Ref.LongRef giftIdRef;

        @Override
        public Object invoke(Object obj) {
            captureGiftId((GiftPositions) obj);
            return Unit.INSTANCE;
        }

        public final void captureGiftId(GiftPositions it) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
            giftIdRef.element = it.getGiftId();
        }

        GiftPositionsConsumer(kotlin.jvm.internal.Ref.LongRef giftIdRef) {
            super(1);
            this.giftIdRef = giftIdRef;
        }
    }

}
