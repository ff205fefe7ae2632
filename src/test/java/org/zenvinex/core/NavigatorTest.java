/*
 * Checks the fragment navigator from NavigatorFactory against a real support FragmentManager in a
 * Robolectric FragmentActivity whose content is a single FrameLayout. Fragments are added through
 * the navigator's chained builder. The activity navigator is then expected to report the top tag
 * and whether it can go back, to pop one entry with goBack, and to pop down to a named entry with
 * goTo.
 */
package org.zenvinex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.zenvinex.core.contract.Navigation;

@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {
    private FragmentActivity activity;
    private FragmentManager manager;
    private int containerId;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // A generated id is needed because the container is built in code, and every fragment is
        // added into it by this id.
        containerId = View.generateViewId();
        container.setId(containerId);
        activity.setContentView(container);
        manager = activity.getSupportFragmentManager();
    }

    private void open(Fragment fragment, String tag) {
        // The navigator is reached here through a ContextThemeWrapper, while the tests use the
        // activity itself, so both lookups are expected to act on this activity's fragment
        // manager.
        NavigatorFactory.getInstance(new ContextThemeWrapper(activity, 0)).getFragmentNavigator()
                .addFragment(fragment, containerId).nextWithTag(tag).reset().next().finish();
        // Commits are asynchronous, so pending transactions run before any fragment is looked up
        // by tag or id.
        manager.executePendingTransactions();
    }

    @Test
    public void addsTaggedFragmentWithBackStackEntryAndGoesBack() {
        Fragment root = new Fragment();
        // The root goes in without a tag. After goBack it stays in the container and canNavigate
        // turns false, so it counts as the bottom of the stack.
        NavigatorFactory.getInstance(activity).getFragmentNavigator()
                .addFragment(root, containerId).reset().previous().finish();
        Fragment second = new Fragment();
        open(second, "second");

        assertSame(second, manager.findFragmentByTag("second"));
        Navigation.Targets.ActivityTarget navigator = NavigatorFactory.getInstance(activity).getActivityNavigator();
        assertEquals("second", navigator.getTargetName());
        assertTrue(navigator.canNavigate(manager));

        navigator.goBack();
        manager.executePendingTransactions();
        assertNull(manager.findFragmentByTag("second"));
        assertSame(root, manager.findFragmentById(containerId));
        assertFalse(navigator.canNavigate(manager));
    }

    @Test
    public void goesBackToANamedEntry() {
        Fragment menu = new Fragment();
        open(menu, "menu");
        open(new Fragment(), "favorites");
        open(new Fragment(), "actions");
        Navigation.Targets.ActivityTarget navigator = NavigatorFactory.getInstance(activity).getActivityNavigator();

        // An unknown tag yields false, while a tag pushed earlier yields true.
        assertFalse(navigator.tryNavigate("unknown", containerId, manager));
        assertTrue(navigator.tryNavigate("menu", containerId, manager));
        navigator.goTo("menu");
        manager.executePendingTransactions();
        // Three tagged entries were pushed. After goTo("menu") one remains, the menu's own, so
        // only the entries above it were popped.
        assertEquals(1, manager.getBackStackEntryCount());
        assertSame(menu, manager.findFragmentById(containerId));
    }
}
