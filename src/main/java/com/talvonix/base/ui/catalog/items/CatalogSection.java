/*
 * Holds one catalog section, a title and its positions, as built by MenuToItemsMapper from each
 * response section.
 */
package com.talvonix.base.ui.catalog.items;

import com.talvonix.base.data.model.remote.response.Positions;

import java.util.ArrayList;
import java.util.List;

public final class CatalogSection {
    private String title;

    public final String getTitle() {
        return this.title;
    }

    private List<? extends Positions> positions;

    public final List<Positions> getPositions() {
        // Unchecked cast of the wildcard list; the same list object is returned, not a copy.
        return (List) this.positions;
    }

    public CatalogSection(String title, List<? extends Positions> positions) {
        super();
        this.title = title;
        this.positions = positions;
    }

    // Bit 1 of the mask selects the default title, bit 2 the default empty list
    public CatalogSection(String title, List positions, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? "" : title, (defaultsMask & 2) != 0 ? (List) new ArrayList() : positions);
    }

    public CatalogSection() {
        // Mask 3 sets both bits, so this yields title "" and a new empty ArrayList.
        this((String) null, (List) null, 3, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }
}
