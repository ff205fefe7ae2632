/*
 * Holds the settings for one navigation step: the fragment, the manager that shows it, the
 * operation, back-stack and tag options, the request code and shared element ids. The constructor
 * is protected, and NavigatorFactory creates a new instance for each fragment navigator it builds
 * and passes it to that navigator.
 */
package org.zenvinex.core;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.io.Serializable;

public class NavigationRequest implements Serializable {
    private Intent intent = null;
    private FragmentManager manager = null;
    private Fragment fragment = null;
    /**
     * Until it is set, requestCode reads as 0. The flags field also stays 0, and operation and
     * orientation stay null.
     */
    private int requestCode;
    private FragmentOperation operation;
    private boolean addToBackStack = false;
    private String tag = null;
    private boolean retained = false;
    /**
     * Starts as an empty array, not null, so getSharedElementIds returns a usable array even when
     * no ids were given.
     */
    private int[] sharedElementIds = new int[]{};
    private int flags;
    private Orientation orientation;

    protected NavigationRequest() {
    }

    public Intent getIntent() {
        return intent;
    }

    public FragmentManager getManager() {
        return manager;
    }

    public void setManager(FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public FragmentOperation getOperation() {
        return operation;
    }

    public void setOperation(FragmentOperation operation) {
        this.operation = operation;
    }

    public boolean isAddToBackStack() {
        return addToBackStack;
    }

    public void setAddToBackStack(boolean addToBackStack) {
        this.addToBackStack = addToBackStack;
    }

    // Falls back to the fragment's class name when no tag was set
    public String getTag() {
        // When no tag is set, a fragment is required. If the fragment is also unset, getFragment()
        // returns null and this call throws a NullPointerException.
        if (tag == null) {
            return getFragment().getClass().getName();
        }
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isRetained() {
        return retained;
    }

    public int[] getSharedElementIds() {
        return sharedElementIds;
    }

    public int getFlags() {
        return flags;
    }

    public Orientation getOrientation() {
        return orientation;
    }
}
