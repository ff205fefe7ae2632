/*
 * Turns a MenuPositionResponse into an Observable of CatalogSection lists for ItemsPresenter's
 * flatMap; apply casts its raw input.
 */
package com.talvonix.base.ui.catalog.items;

import com.talvonix.base.data.model.remote.response.MenuPositionResponse;
import com.talvonix.base.data.model.remote.response.Sections;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

final class MenuToItemsMapper<T, R> implements io.reactivex.functions.Function {

    public static final MenuToItemsMapper INSTANCE = new MenuToItemsMapper<>();

    @Override
    public Object apply(Object p1) {
        return toItems((MenuPositionResponse) p1);
    }

    public final Observable<List<CatalogSection>> toItems(MenuPositionResponse it) {
        Observable result;
        // A null error means success: two response sections named A and B become a two-item list
        // in the same order, emitted once by just; otherwise the error text fails the stream.
        if (it.getError() == null) {
            List list = (List) (new ArrayList());
            for (Sections s : it.getSections()) {
                String name = s.getName();
                list.add(new CatalogSection(name, (List) s.getPositions()));
            }
            result = Observable.just((Object) list);
        } else {
            result = Observable.error(new Throwable(it.getError()));
        }
        return result;
    }
}
