/*
 * Turns a catalog response into tab names and list rows, one tab per section in response order. A
 * response with an error becomes a Throwable carrying its text instead.
 */
package com.talvonix.base.ui.catalog;

import com.talvonix.base.data.model.remote.response.MenuPositionResponse;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.data.model.remote.response.Sections;

import io.c.k;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class SectionsMapper<T, R> implements io.c.d.e_2 {

    /**
     * Shared instance created once in the static block. It holds no fields, and loadCatalog passes
     * it to the mapping step.
     */
    public static final SectionsMapper INSTANCE;

    @Override
    public Object a(Object param1) {
        return toSections((MenuPositionResponse) param1);
    }

    static {
        SectionsMapper mapper = new SectionsMapper();
        INSTANCE = mapper;
    }

    public final k<b.d_2<List<String>, List<CatalogListItem>>> toSections(MenuPositionResponse it) {
        b.d.b.f.b(it, "it");

        k result;
        if (it.getError() == null) {
            List data = (List) (new ArrayList());

            List tabs = (List) (new ArrayList());

            // Each section adds its name to the tabs, then a header row, then one row per
            // position, all tagged with the section name. Example: Drinks with two positions and
            // Food with one give the tabs Drinks and Food, and the rows Drinks header, two items,
            // Food header, one item, which puts the headers at 0 and 3.
            Iterator sectionIterator = it.getSections().iterator();

            while (sectionIterator.hasNext()) {
                Sections section = (Sections) sectionIterator.next();
                String tabName = section.getName();
                if (tabName == null) {
                    b.d.b.f.a();
                }
                tabs.add(tabName);
                String header = section.getName();
                if (header == null) {
                    b.d.b.f.a();
                }
                String sectionName = section.getName();
                if (sectionName == null) {
                    b.d.b.f.a();
                }
                data.add(new CatalogListItem(true, header, sectionName));
                Iterator positionIterator = section.getPositions().iterator();

                while (positionIterator.hasNext()) {
                    Positions positions = (Positions) positionIterator.next();
                    String positionSection = section.getName();
                    if (positionSection == null) {
                        b.d.b.f.a();
                    }
                    data.add(new CatalogListItem(positions, positionSection));
                }
            }

            result = k.a((new b.d_2(tabs, data)));
        } else {
            result = k.a((new Throwable(it.getError())));
        }

        return result;
    }
}
