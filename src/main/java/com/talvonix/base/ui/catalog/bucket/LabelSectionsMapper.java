/*
 * RxJava flatMap function used by CatalogPresenter.loadCatalogByLabels. It turns a catalog
 * response into the tabs and items of a single label. A response with an error becomes
 * Observable.error. Otherwise it finds the label whose id equals the captured one and emits one
 * Pair: a one-element title list, plus a header item followed by that label's positions, each
 * tagged with the label name.
 */
package com.talvonix.base.ui.catalog.bucket;

import com.talvonix.base.data.model.remote.response.Labels;
import com.talvonix.base.data.model.remote.response.MenuPositionResponse;
import com.talvonix.base.data.model.remote.response.Positions;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.realm.RealmList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/** Builds the tab titles and catalog items for the single label matching the given one. */
final class LabelSectionsMapper<T, R>
        implements Function {
    /**
     * When this is null, no label matches and the NoSuchElementException below is thrown.
     */
    final Labels label;

    @Override
    public Object apply(Object o) {
        return mapToSections((MenuPositionResponse) o);
    }

    public final Observable<Pair<List<String>, List<CatalogPositionItem>>> mapToSections(MenuPositionResponse it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        if (it.getError() != null) {
            return Observable.error(new Throwable(it.getError()));
        }
        List<CatalogPositionItem> content = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        Labels labels = null;
        // The first label with a matching id wins; later duplicates are ignored.
        for (Labels candidate : it.getLabels()) {
            long id = candidate.getId();
            if (this.label != null && id == this.label.getId()) {
                labels = candidate;
                break;
            }
        }
        if (labels == null) {
            // Thrown rather than returned as Observable.error, so it reaches the subscriber
            // through RxJava's handling of mapper exceptions.
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        String title = labels.getName();
        // A label without a name throws NullPointerException and fails the whole load.
        if (title == null) {
            Intrinsics.throwNpe();
        }
        titles.add(title);
        String headerTitle = labels.getName();
        if (headerTitle == null) {
            Intrinsics.throwNpe();
        }
        String headerText = labels.getName();
        if (headerText == null) {
            Intrinsics.throwNpe();
        }
        content.add(new CatalogPositionItem(true, headerTitle, headerText));
        RealmList<Positions> positions = labels.getPositions();
        // A null positions list leaves only the header. Example: a label named Hot with two
        // positions gives titles [Hot] and content [header Hot, position, position].
        if (positions != null) {
            for (Positions position : positions) {
                Intrinsics.checkExpressionValueIsNotNull(position, "it");
                String labelName = labels.getName();
                if (labelName == null) {
                    Intrinsics.throwNpe();
                }
                content.add(new CatalogPositionItem(position, labelName));
            }
        }
        return Observable.just(new Pair(titles, content));
    }

    LabelSectionsMapper(Labels labels) {
        this.label = labels;
    }
}
