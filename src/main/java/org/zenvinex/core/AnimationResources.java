/*
 * Groups named int identifiers for animation resources in the nested Anim class, which holds
 * constants only and has no methods. The values are fixed at compile time, so code refers to an
 * animation by one of these names instead of by its raw number.
 */
package org.zenvinex.core;

public final class AnimationResources {
    public static final class Anim {
        public static final int decelerate_cubic = 2131034125;
        public static final int decelerate_interpolator = 2131034126;
        public static final int decelerate_quint = 2131034127;
        public static final int fade_in = 2131034132;
        public static final int fade_out = 2131034133;
        /**
         * The popup constants form an enter and exit pair, and each slide direction has a matching
         * in and out constant.
         */
        public static final int popup_enter = 2131034135;
        public static final int popup_exit = 2131034136;
        public static final int slide_in_from_bottom = 2131034137;
        public static final int slide_in_from_left = 2131034138;
        public static final int slide_in_from_right = 2131034139;
        public static final int slide_in_from_top = 2131034140;
        public static final int slide_out_to_bottom = 2131034141;
        public static final int slide_out_to_left = 2131034142;
        public static final int slide_out_to_right = 2131034143;
        public static final int slide_out_to_top = 2131034144;
        /**
         * The view flipper constants give one in and one out animation for each of the two sides,
         * left and right.
         */
        public static final int view_flipper_transition_in_left = 2131034145;
        public static final int view_flipper_transition_in_right = 2131034146;
        public static final int view_flipper_transition_out_left = 2131034147;
        public static final int view_flipper_transition_out_right = 2131034148;
    }
}
