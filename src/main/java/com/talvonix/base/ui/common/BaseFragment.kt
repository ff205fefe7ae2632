/*
 * Common base for the fragments. onCreate injects dependencies through Dagger first, and
 * onCreateView inflates the layout given by layoutId. onActivityCreated stores the activity as
 * mContext, runs the subclass's initViews and then passes the stored configuration to
 * onConfigReceived. Snackbar and progress calls go to the hosting BaseActivity, and subscriptions
 * added to disposables are cleared in onDestroyView.
 */
package com.talvonix.base.ui.common

import dagger.android.support.AndroidSupportInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talvonix.base.data.common.AnalyticsTracker
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.util.RxBus
import timber.log.Timber
import javax.inject.Inject

/**
 * Acting as HasSupportFragmentInjector lets child fragments be injected from
 * childFragmentInjector.
 */
abstract class BaseFragment : com.arellomobile.mvp.MvpAppCompatFragment(), dagger.android.support.HasSupportFragmentInjector, BaseView, LayoutProvider {
    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject
    lateinit var rxEventBus: RxBus
    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    protected lateinit var mContext: Context

    /**
     * Casts on every access, so it fails while the fragment is detached or hosted by an activity
     * that is not a BaseActivity.
     */
    val baseActivity: BaseActivity
        get() = activity as BaseActivity

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return childFragmentInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so @Inject fields, including those declared by
        // subclasses, are set before any later lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        Timber.tag(this.javaClass.simpleName)
        setHasOptionsMenu(true)
    }

    /**
     * clear disposes the current subscriptions but keeps the container usable, so initViews can
     * add to it again when the view is recreated.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mContext = activity!!
        initViews(savedInstanceState)
        // Requires preferencesHelper to already hold a configuration; onConfigReceived always runs
        // after initViews, never before.
        onConfigReceived(baseActivity.preferencesHelper.configuration!!)
    }

    /**
     * The fragment's view; the support Fragment (28) the app builds against has no requireView.
     * Throws before onCreateView and after onDestroyView.
     */
    fun requireBaseContext(): Context = mContext

    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view")

    override fun showSnackbar(message: String) {
        baseActivity.showSnackbar(message)
    }

    override fun showProgressDialog(show: Boolean) {
        baseActivity.showProgressDialog(show)
    }

    // showProgressDialog under the name the login fragments call it by.
    open fun showProgress(show: Boolean) = showProgressDialog(show)

    override fun showCustomProgress(show: Boolean) {
        baseActivity.showCustomProgress(show)
    }

    protected abstract fun initViews(savedInstanceState: Bundle?)

    /**
     * Does nothing by default; subclasses override it to apply configured colors.
     */
    open fun onConfigReceived(config: AppConfig) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

}
