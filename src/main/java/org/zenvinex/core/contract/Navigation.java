package org.zenvinex.core.contract;

public interface Navigation {
    interface Targets {
        interface FragmentTarget extends Finishable<FragmentTarget> { //last step of entire navigation structure
        }

        interface ActivityTarget extends Navigable<ActivityTarget> { //no step 2
        }

        /**
         * DialogTarget adds a fragment and returns ChainedTarget, whose next() and previous() end
         * at FragmentTarget.
         */
        interface DialogTarget extends FragmentStep<Object, ChainedTarget> { //step 1
        }

        interface ChainedTarget extends Chainable<ChainedTarget> { //step 2
        }
    }




}
