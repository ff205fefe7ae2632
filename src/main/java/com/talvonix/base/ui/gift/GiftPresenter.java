/*
 * Builds the gift list from the last stored MenuPositionResponse and the checkout gift levels in
 * the saved configuration, and records the chosen gift through the preference helper. loadGifts
 * groups gifts under one header per level and sends the flat list to the view. selectGift marks
 * one stored gift as selected with count 1 and saves it, while clearGift saves null. Neither
 * selectGift nor clearGift calls the view.
 */
package com.talvonix.base.ui.gift;

import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.GiftPositions;
import com.talvonix.base.data.model.remote.response.MenuPositionResponse;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import io.realm.RealmList;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public final class GiftPresenter extends BasePresenter<GiftsView> {
    public final void loadGifts() {
        // queryLast reads the most recent stored MenuPositionResponse; if none is stored, or it
        // has no gift list, the check below throws NullPointerException.
        MenuPositionResponse response = (MenuPositionResponse) RealmExtensionsKt.queryLast((RealmModel) new MenuPositionResponse());
        RealmList<GiftPositions> gifts = response != null ? response.getGiftPositions() : null;
        if (gifts == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        List<GiftItem> giftItems = new ArrayList<>();
        List<String> sumGiftList = null;
        // Any link of this configuration chain may be null; a null anywhere leaves sumGiftList
        // null, and the check below then throws.
        AppConfig config = getPreferenceHelper().getConfiguration();
        if (config != null) {
            AppConfig.CheckoutSettings checkoutSettings = config.getCheckoutSettings();
            if (checkoutSettings != null) {
                AppConfig.ChefGift giftSettings = checkoutSettings.getChefGift();
                if (giftSettings != null) {
                    sumGiftList = giftSettings.getLevels();
                }
            }
        }
        if (sumGiftList == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        // Each amount gets a header, followed by the gifts whose value lies between it and the next amount
        for (int i = 0, size = sumGiftList.size(); i < size; i++) {
            String header = "Подарок от " + sumGiftList.get(i) + " рублей.";
            giftItems.add(new GiftItem(true, header));
            for (GiftPositions gift : gifts) {
                int nextIndex = i + 1;
                // Example with levels 500, 1000, 2000 and gift values 300, 700, 1500, 2500: level
                // 500 takes 700 and level 1000 takes 1500. The last level, 2000, takes 2500 with
                // no upper limit, and 300 appears under no header. A value equal to a level goes
                // under that level, and a level followed by a smaller or equal one gets no gifts.
                if (nextIndex <= sumGiftList.size() - 1) {
                    String value = gift.getValue();
                    if (value == null) {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                    }
                    // Gift values are compared as numbers with the amount, both read through
                    // Integer.parseInt. An amount that is not an integer throws
                    // NumberFormatException.
                    if (Integer.parseInt(value) >= Integer.parseInt(sumGiftList.get(i))) {
                        String upperValue = gift.getValue();
                        if (upperValue == null) {
                            kotlin.jvm.internal.Intrinsics.throwNpe();
                        }
                        if (Integer.parseInt(upperValue) < Integer.parseInt(sumGiftList.get(nextIndex))) {
                            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(gift, "gift");
                            giftItems.add(new GiftItem(gift));
                        }
                    }
                } else {
                    String value = gift.getValue();
                    if (value == null) {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                    }
                    if (Integer.parseInt(value) >= Integer.parseInt(sumGiftList.get(i))) {
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(gift, "gift");
                        giftItems.add(new GiftItem(gift));
                    }
                }
            }
        }
        // The view receives headers and gifts in one flat list, and a level with no matching gifts
        // still gets its header.
        getView().showGifts(giftItems);
    }

    public final void selectGift(long id) {
        MenuPositionResponse response = (MenuPositionResponse) RealmExtensionsKt.queryLast((RealmModel) new MenuPositionResponse());
        RealmList<GiftPositions> gifts;
        GiftPositions positions = null;
        // If no response is stored, or it has no gift list, positions stays null and null is
        // saved, the same result as clearGift.
        if (response != null && (gifts = response.getGiftPositions()) != null) {
            // The gift with this id must be present in the loaded list
            for (GiftPositions gift : gifts) {
                if (gift.getGiftId() == id) {
                    positions = gift;
                    break;
                }
            }
            if (positions == null) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        if (positions != null) {
            // A found gift object is marked selected and its count is reset to 1 before it is
            // saved.
            positions.setSelected(true);
        }
        if (positions != null) {
            positions.setCount(1);
        }
        getPreferenceHelper().saveSelectedGift(positions);
    }

    public final void clearGift(long id) {
        getPreferenceHelper().saveSelectedGift((GiftPositions) null);
    }
}
