package com.talvonix.base.ui.catalog.bucket;

import com.talvonix.base.data.model.remote.response.Positions;

public final class CatalogPositionItem extends com.chad.library.adapter.base.entity.SectionEntity<Positions> {

    private String section;

    public final String getSection() {
        return this.section;
    }

    /** The row's position (the entity's t) under the name the horizontal catalog reads and sets it by. */
    public final Positions getItem() {
        return this.t;
    }

    public final void setItem(Positions item) {
        this.t = item;
    }

    /**
     * Header row built from a flag and header text.
     */
    public CatalogPositionItem(boolean isHeader, String header, String section) {
        super(isHeader, header);
        this.section = section;
    }

    /**
     * Row for one position. Both constructors record the section name.
     */
    public CatalogPositionItem(Positions positions, String section) {
        super(positions);
        this.section = section;
    }
}
