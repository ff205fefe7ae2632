/*
 * List row for the gift screen: either a header row carrying a title or a content row wrapping one
 * GiftPositions.
 */
package com.talvonix.base.ui.gift;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.talvonix.base.data.model.remote.response.GiftPositions;

public final class GiftItem extends SectionEntity<GiftPositions> {
    public GiftItem(boolean isHeader, String header) {
        super(isHeader, header);
        // Runs after the super constructor, so a null header has already reached SectionEntity
        // when this throws.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(header, "header");
    }

    public GiftItem(GiftPositions giftPositions) {
        super(giftPositions);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(giftPositions, "giftPositions");
    }
}
