/*
 * Shows the bank cards passed in through the launching intent, plus one extra entry for paying
 * with another card, and lets the user pick one. The presenter's selectedCardIndex holds the
 * selection. A tap moves the active flag from the previous row to the tapped one, then after half
 * a second gives the card id to the presenter and finishes with RESULT_OK. The toolbar done action
 * does the same at once if a row was chosen, and home just closes. Both lateinit fields must be
 * set before initViews runs, since setupRecyclerView reads mAdapter and the click handler reads
 * presenter.
 */
package com.talvonix.base.ui.checkout.payment.cards

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.ui.StatusBarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.BankCard
import com.talvonix.base.ui.common.BaseActivity
import kotlinx.android.synthetic.main.activity_checkout_payment_cards.*

class CheckoutPaymentCardsActivity : BaseActivity(), PaymentCardsView {
    
    lateinit var mAdapter: CardAdapter
    lateinit var presenter: CheckoutPaymentCardsPresenter
    
    
    companion object {
        /**
         * Intent extra key under which the caller puts the parcelable BankCard list; the private
         * setter leaves it read-only to other classes.
         */
        var bundleCardsKey = "BUNDLE_CARDS"
            private set
    }
    
    override fun getLayoutId(): Int {
        return R.layout.activity_checkout_payment_cards
    }
    
    fun providePresenter(): CheckoutPaymentCardsPresenter {
        return presenter
    }
    
    override fun initViews(bundle: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, top padding equal to the status bar height pushes the app bar
            // content down below it.
            app_bar_layout.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0)
        }
        
        setupToolbar(toolbar_view, null, true, R.string.checkout_payment_card_online_cards_toolbar_title, "")
        setupRecyclerView();
    }
    
    private fun setupRecyclerView() {
        rv_cards.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_cards.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
                // A selectedCardIndex of -1 means nothing is chosen yet. For example, with row 2
                // selected, tapping row 0 clears isActive on card 2 before row 0 becomes the
                // selection; tapping row 2 again skips this and just marks it active once more.
                if (presenter.selectedCardIndex != -1 && position != presenter.selectedCardIndex) {
                    var cardItem = adapter.getItem(presenter.selectedCardIndex) as BankCard
                    cardItem.isActive = false
                    adapter.setData(presenter.selectedCardIndex, cardItem)
                }
                presenter.selectedCardIndex = position
                
                var cardItem = adapter.getItem(position) as BankCard
                cardItem.isActive = true
                adapter.setData(position, cardItem)
                
                // The 500 ms delay keeps the newly marked row on screen briefly before the
                // activity finishes.
                Handler().postDelayed(
                        object : Runnable {
                            override fun run() {
                                val returnIntent = Intent()
                                // The result intent carries no extras; the chosen card id goes to
                                // the presenter through updateCardId instead.
                                val card = mAdapter.getItem(position) as BankCard?
                                presenter.updateCardId(card?.id)
                                setResult(Activity.RESULT_OK, returnIntent)
                                finish()
                            }
                        }, 500
                )
            }
        })
        rv_cards.addItemDecoration(com.divider.decoration.DividerItemDecoration.with(this).drawable(R.color.divider, R.dimen.divider_stroke_width).asSpace().build())
        // The appended entry has id -1 and sits last in the list, so choosing it passes -1 to
        // updateCardId.
        val list = intent.getParcelableArrayListExtra<BankCard>(bundleCardsKey)
        // Extra entry for paying with a card that is not in the list
        list.add(BankCard(-1, getString(R.string.checkout_payment_card_online_cards_use_other), false))
        mAdapter.setNewData(list)
    }
    
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_select_city, menu)
        return super.onCreateOptionsMenu(menu)
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            
            R.id.action_done -> {
                // With no row chosen, done only consumes the event; otherwise it takes the same
                // result path as a tap, without the delay.
                if (presenter.selectedCardIndex != -1) {
                    val returnIntent = Intent()
                    val card = mAdapter.getItem(presenter.selectedCardIndex) as BankCard?
                    presenter.updateCardId(card?.id)
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                }
                true
            }
            
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
