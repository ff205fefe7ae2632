/*
 * Turns one list of positions into an observable that emits a single list holding only the
 * positions whose sections include the section id given at construction. apply is the entry point
 * used by flatMap; it hands the list to filterPositions, which streams the items through a
 * predicate and gathers the kept ones with toList.
 */
package com.talvonix.base.ui.catalog3;

import com.talvonix.base.data.model.remote.response.Positions;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class BucketFilterFunction<T, R>
implements Function {
    /**
     * Section id captured when the function is built; it is narrowed to int before being compared
     * with each section entry.
     */
    final long $sectionId;

    public final Observable<List<Positions>> filterPositions(List<? extends Positions> list) {
        Intrinsics.checkParameterIsNotNull(list, "it");
        // toList collects every kept item, so exactly one list is emitted per input list, and it
        // is empty when nothing matches.
        return Observable.fromIterable((Iterable<Positions>) list).filter(new Predicate<Positions>(){

            // Keeps positions that belong to the requested section
            @Override
            public final boolean test(Positions positions) {
                Intrinsics.checkParameterIsNotNull(positions, "it");
                List<Integer> sections = positions.getSections();
                if (sections != null) {
                    boolean found;
                    search : {
                        Iterator<Integer> iterator = sections.iterator();
                        do {
                            if (!iterator.hasNext()) break;
                            Integer section = iterator.next();
                            // A null entry in the sections list raises a NullPointerException
                            // rather than being skipped.
                            if (section == null) {
                                Intrinsics.throwNpe();
                            }
                            // Example: with $sectionId 7, sections [3, 7] match on the second
                            // entry and the search stops early, while [3, 4] exhausts the iterator
                            // and falls through to found = false.
                            found = section.intValue() == (int) BucketFilterFunction.this.$sectionId;
                            if (found) {
                                found = true;
                                break search;
                            }
                        } while (true);
                        found = false;
                    }
                    Boolean result = found;
                    return result;
                }
                return (Boolean)null;
            }

        }).toList().toObservable();
    }

    @Override
    public Object apply(Object object) {
        return this.filterPositions((List)object);
    }

    BucketFilterFunction(long sectionId) {
        this.$sectionId = sectionId;
    }
}
