/*
 * Turns a catalog response into a single tab for one chosen label. The label's name becomes the
 * only tab and the header row, and each of its positions follows as a row tagged with that name. A
 * response with an error becomes a Throwable carrying the error text instead. a(...) is the entry
 * point and only casts its argument to MenuPositionResponse.
 */
package com.talvonix.base.ui.catalog;

import com.talvonix.base.data.model.remote.response.Labels;
import com.talvonix.base.data.model.remote.response.MenuPositionResponse;
import com.talvonix.base.data.model.remote.response.Positions;

import io.c.k;
import io.realm.x;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

final class LabelsSectionsMapper<T, R> implements io.c.d.e_2 {

    /**
     * The label to keep; only its id is read.
     */
    final Labels labels;

    @Override
    public Object a(Object param1) {
        return toLabelSections((MenuPositionResponse) param1);
    }


    public final k<b.d_2<List<String>, List<CatalogListItem>>> toLabelSections(MenuPositionResponse it) {
        b.d.b.f.b(it, "it");

        k result;
        if (it.getError() == null) {
            List data = (List) (new ArrayList());

            List tabs = (List) (new ArrayList());

            // The selected label has to be present in the response
            Iterator labelIterator = it.getLabels().iterator();

            Labels label;
            // Scans for the first label whose id equals the id of labels. A null labels never
            // matches, so the loop runs out and throws. Example: with labels 3 and 7 in the
            // response, a selection of 7 keeps the second one, while a selection of 9 throws
            // NoSuchElementException.
            do {
                if (!labelIterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }

                label = (Labels) labelIterator.next();
            } while (this.labels == null || label.getId() != this.labels.getId());

            String tabName = label.getName();
            if (tabName == null) {
                b.d.b.f.a();
            }
            tabs.add(tabName);
            String header = label.getName();
            if (header == null) {
                b.d.b.f.a();
            }
            String sectionName = label.getName();
            if (sectionName == null) {
                b.d.b.f.a();
            }
            data.add(new CatalogListItem(true, header, sectionName));
            x<Positions> labelPositions = label.getPositions();
            // A label without positions still yields its tab and header row.
            if (labelPositions != null) {
                Iterator positionIterator = labelPositions.iterator();

                while (positionIterator.hasNext()) {
                    Positions positions = (Positions) positionIterator.next();
                    String positionSection = label.getName();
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


    LabelsSectionsMapper(Labels labels) {
        this.labels = labels;
    }
}
