/*
 * Wraps one catalog list row, either a header title or a Positions item, passing the first
 * constructor arguments to the superclass and adding the name of the section the row belongs to.
 */
package com.talvonix.base.ui.catalog;

import com.talvonix.base.data.model.remote.response.Positions;

import b.d.b.f;

public final class CatalogListItem extends com.c.a.a.a.b.a_2<Positions> {

    private String section;

    public final String getSection() {
        return this.section;
    }

    public CatalogListItem(boolean isHeader, String header, String section) {
        super(isHeader, header);
        f.b(header, "header");
        f.b(section, "section");
        this.section = section;
    }

    public CatalogListItem(Positions positions, String section) {
        super(positions);
        f.b(positions, "positions");
        f.b(section, "section");
        this.section = section;
    }
}
