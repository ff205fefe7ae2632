/*
 * Callback contract for plus, minus and full-price taps on Positions entries, each with an
 * optional Long id. ModificatorsActions offers static forwarders that take the listener, the usual
 * arguments, a defaults mask and a super-call slot, and pass a null id when the mask asks for the
 * default.
 */
package com.talvonix.base.ui.modificators;

import com.talvonix.base.data.model.remote.response.Positions;

public interface PositionsClickListener {

    /**
     * itemId is boxed, so null is a legal value and is what the default-argument helpers send.
     */
    void onPlusBtnClicked(Positions position, int qty, Long itemId);

    void onMinusBtnClicked(Positions position, int qty, Long itemId);

    void fullPriceClicked(Positions fullPricePosition, int parentAdapterPosition,
            Long parentItemId);

    // Calls with a default item id: bit 4 of the mask replaces the id with null.
    public static final class ModificatorsActions {

        public static void onPlusBtnClicked(PositionsClickListener listener, Positions position,
                int qty, Long itemId, int defaultsMask, Object superCall) {
            // A non-null superCall is refused before the listener is touched.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onPlusBtnClicked");
            }
            // Other mask bits are ignored: mask 4 or 5 sends null, while mask 0, 1 or 2 sends
            // itemId unchanged.
            listener.onPlusBtnClicked(position, qty, (defaultsMask & 4) != 0 ? (Long) null : itemId);
        }

        public static void onMinusBtnClicked(PositionsClickListener listener, Positions position,
                int qty, Long itemId, int defaultsMask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onMinusBtnClicked");
            }
            listener.onMinusBtnClicked(position, qty, (defaultsMask & 4) != 0 ? (Long) null : itemId);
        }

        public static void fullPriceClicked(PositionsClickListener listener,
                Positions fullPricePosition, int parentAdapterPosition, Long parentItemId,
                int defaultsMask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fullPriceClicked");
            }
            // Same rule for the parent id; parentAdapterPosition is always passed through as
            // given.
            listener.fullPriceClicked(fullPricePosition, parentAdapterPosition,
                    (defaultsMask & 4) != 0 ? (Long) null : parentItemId);
        }
    }
}
