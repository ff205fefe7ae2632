/*
 * Stateless RxJava flatMap function used by CatalogPresenter.loadCatalog to turn a catalog
 * response into tab titles and a flat item list. A response with an error becomes
 * Observable.error. Otherwise each section adds its name to the titles, then a header item
 * followed by one item per position tagged with the section name. Both lists are emitted as one
 * Pair.
 */
package com.talvonix.base.ui.catalog.bucket;

import com.talvonix.base.data.model.remote.response.MenuPositionResponse;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.data.model.remote.response.Sections;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/** Builds the tab titles and catalog items (a header per section followed by its positions). */
final class SectionsMapper<T, R> implements Function {
    public static final SectionsMapper INSTANCE = new SectionsMapper();

    @Override
    public Object apply(Object o) {
        return mapToSections((MenuPositionResponse) o);
    }

    public final Observable<Pair<List<String>, List<CatalogPositionItem>>> mapToSections(MenuPositionResponse it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        if (it.getError() != null) {
            return Observable.error(new Throwable(it.getError()));
        } else {
            List<CatalogPositionItem> content = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            // Titles and headers come out in section order. Example: section A with two positions
            // and section B with one give titles [A, B] and content [header A, a1, a2, header B,
            // b1].
            for (Sections section : it.getSections()) {
                String title = section.getName();
                // A section without a name throws NullPointerException and fails the whole load.
                if (title == null) {
                    Intrinsics.throwNpe();
                }
                titles.add(title);
                String headerTitle = section.getName();
                if (headerTitle == null) {
                    Intrinsics.throwNpe();
                }
                String headerText = section.getName();
                if (headerText == null) {
                    Intrinsics.throwNpe();
                }
                content.add(new CatalogPositionItem(true, headerTitle, headerText));
                // The positions list is iterated directly, with no null check on the list itself.
                for (Positions position : section.getPositions()) {
                    Intrinsics.checkExpressionValueIsNotNull(position, "it");
                    String sectionName = section.getName();
                    if (sectionName == null) {
                        Intrinsics.throwNpe();
                    }
                    content.add(new CatalogPositionItem(position, sectionName));
                }
            }
            return Observable.just(new Pair(titles, content));
        }
    }

}
