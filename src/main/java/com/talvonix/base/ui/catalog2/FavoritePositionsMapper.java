package com.talvonix.base.ui.catalog2;

import b.d.a.b_2;
import b.d.b.f;

import com.talvonix.base.data.model.remote.response.MenuPositionResponse;
import com.talvonix.base.data.model.remote.response.Positions;

import io.c.k;
import io.realm.z;

import java.util.List;

/*default*/ final class FavoritePositionsMapper <T, R> implements io.c.d.e_2 {
    public static final FavoritePositionsMapper INSTANCE;

    @Override
    public Object a(Object obj1) {
        return toFavorites((MenuPositionResponse) obj1);
    }

    /**
     * The response is only checked for null. The emitted list is every locally stored Positions
     * record marked favorite, and may be empty.
     */
    public final k<List<Positions>> toFavorites(MenuPositionResponse value) {
        f.b(value, "it");
        return k.a((Object) com.k.a.e_2.a((z) new Positions(), (b_2) FavoritePositionsQuery.INSTANCE));
    }

    FavoritePositionsMapper() { }

    static {
        INSTANCE = new FavoritePositionsMapper();
    }
}
