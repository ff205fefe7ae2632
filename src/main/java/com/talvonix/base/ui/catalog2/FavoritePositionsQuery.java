package com.talvonix.base.ui.catalog2;

import b.h_2;

import b.d.a.b_2;
import b.d.b.f;
import b.d.b.g;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.ad;

/*default*/ final class FavoritePositionsQuery extends g implements b_2 {
    /**
     * Holds no fields, so this single instance serves every favorite query.
     */
    public static final FavoritePositionsQuery INSTANCE;

    @Override
    public Object a(Object obj1) {
        whereFavorite((ad) obj1);
        return h_2.a;
    }

    public final void whereFavorite(ad<Positions> query) {
        f.b(query, "$receiver");
        // Only records with favorite set to true match. A false value leaves a record out.
        query.a( "favorite", Boolean.valueOf(true));
    }

    FavoritePositionsQuery() {
        super(1);
    }

    static {
        INSTANCE = new FavoritePositionsQuery();
    }
}
