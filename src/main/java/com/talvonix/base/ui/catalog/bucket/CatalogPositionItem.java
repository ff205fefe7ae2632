package com.talvonix.base.ui.catalog.bucket;

import com.talvonix.base.data.model.remote.response.Positions;

public final class CatalogPositionItem extends com.chad.library.adapter.base.entity.SectionEntity<Positions> {

    private String section;

    public final String getSection() {
        return this.section;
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
