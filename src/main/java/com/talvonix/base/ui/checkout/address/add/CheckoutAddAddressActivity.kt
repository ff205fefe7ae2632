/*
 * Lets the user enter an address and hands the saved result back to the calling activity.
 * initViews asks the presenter to check the provider, and setDadataAvailable then wires the street
 * field in one of two modes: live suggestions driven by throttled text changes, or filtering over
 * the presenter's own street list. Suggestions arrive through showAddressSuggestions. Picking one
 * fills the form, stores its data in address and clears searchEnabled so the resulting text change
 * does not start a new search. Save requires three fields before calling the presenter, and
 * afterSuccessAddNewAddress returns the saved address with RESULT_OK.
 */
package com.talvonix.base.ui.checkout.address.add

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.support.design.widget.AppBarLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatAutoCompleteTextView
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.RelativeLayout
import app.ui.StatusBarUtils
import app.ui.setClickAction
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.AddressData
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.data.model.remote.response.StreetAddress
import com.talvonix.base.data.model.remote.response.SuggestionsResponse
import com.talvonix.base.data.model.remote.response.Suggestion
import com.talvonix.base.data.model.remote.response.UserProfile
import com.talvonix.base.ui.common.BaseActivity
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.zenvinex.core.NavigatorFactory
import java.util.concurrent.TimeUnit

/**
 * Acts as the AddAddressView whose callbacks below update the form.
 */
class CheckoutAddAddressActivity : BaseActivity(), AddAddressView {

    override fun getLayoutId() = R.layout.activity_checkout_add_address

    /**
     * Starts empty and is never filled here, so in suggestion mode the first adapter has no rows
     * until showAddressSuggestions installs a new one.
     */
    private var addresses: List<Suggestion> = arrayListOf()

    /**
     * Must be assigned before initViews runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: AddAddressPresenter

    fun requirePresenter() = presenter

    /**
     * Data of the last picked suggestion. It is null until a pick and is passed as is to
     * addAddressFromSuggestion on save.
     */
    var address: AddressData? = null
    /**
     * One-shot guard: when false, the next text-change emission is swallowed and the flag is set
     * back to true instead of searching.
     */
    var searchEnabled: Boolean = true

    override fun initViews(savedInstanceState: Bundle?) {
        // On API 21 and newer, pads the app bar by the status bar height so the toolbar sits below
        // the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val statusBarLayout: AppBarLayout = findViewById(R.id.app_bar_layout)
            statusBarLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0)
        }
        val toolbar = findViewById<Toolbar>(R.id.toolbar_view)
        setupToolbar(toolbar, null, true, R.string.checkout_add_address_toolbar_title, "")
        // No field listeners are set here; the street field and save button are wired only in
        // setDadataAvailable.
        requirePresenter().checkProvider()
    }

    /**
     * Chooses between the two street-entry modes. Both set threshold 1, so the drop-down can open
     * after a single character.
     */
    override fun setDadataAvailable(available: Boolean) {
        if (available) {
            val adapter = AddressSuggestionAdapter(this, android.R.layout.simple_list_item_1, addresses)

            findViewById<AppCompatAutoCompleteTextView>(R.id.edit_street).setAdapter(adapter)
            findViewById<AppCompatAutoCompleteTextView>(R.id.edit_street).threshold = 1
            // no-op listener
            findViewById<AppCompatAutoCompleteTextView>(R.id.edit_street).onItemClickListener = AdapterView.OnItemClickListener { _, _, _, _ -> }
            // Blank text is dropped, and throttleLast emits only the last edit in each 300 ms
            // window. Typing "Le", "Len" and "Leni" quickly inside one window gives a single
            // search for "Leni". The subscription is handed to presenter.addDisposable.
            presenter.addDisposable(RxTextView.textChanges(findViewById<AppCompatAutoCompleteTextView>(R.id.edit_street)).filter {
                it.isNotBlank()
            }.map {
                it.toString()
            }.throttleLast(300, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // A false flag means the text was just set by a suggestion pick, so that
                        // one emission is skipped.
                        if (searchEnabled)
                            requirePresenter().searchAddresses(it)
                        else
                            searchEnabled = true
                    }, Throwable::printStackTrace))
            findViewById<Button>(R.id.btn_save).setClickAction {
                // Street, house number and flat are required; entrance, floor and comment may be
                // empty strings.
                if (findViewById<AppCompatAutoCompleteTextView>(R.id.edit_street).text.toString().isNotEmpty() && findViewById<AppCompatEditText>(R.id.edit_home_number).text.toString().isNotEmpty() && findViewById<AppCompatEditText>(R.id.edit_flat).text.toString().isNotEmpty()) {
                    // Also sends the picked suggestion data, which is still null if the user typed
                    // the street without picking from the list.
                    requirePresenter().addAddressFromSuggestion(findViewById<AppCompatAutoCompleteTextView>(R.id.edit_street).text.toString(), findViewById<AppCompatEditText>(R.id.edit_home_number).text.toString(),
                            findViewById<AppCompatEditText>(R.id.edit_flat).text.toString(),
                            findViewById<AppCompatEditText>(R.id.edit_entrance).text.toString(), findViewById<AppCompatEditText>(R.id.edit_floor).text.toString(),
                            findViewById<AppCompatEditText>(R.id.edit_comment).text.toString(), address)
                } else {
                    showSnackbarRes(R.string.error_fields_validate)
                }
            }
        } else {
            // Fallback mode filters the presenter's addresses locally instead of running searches
            // as the user types.
            val adapter = StreetAddressFilterAdapter(this, android.R.layout.simple_list_item_1, presenter.addresses)

            findViewById<AppCompatAutoCompleteTextView>(R.id.edit_street).setAdapter(adapter)
            findViewById<AppCompatAutoCompleteTextView>(R.id.edit_street).threshold = 1
            findViewById<AppCompatAutoCompleteTextView>(R.id.edit_street).onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View, pos: Int, id: Long) {
                    val item = adapter.getItem(pos)!!
                    selectStreet(item)
                }
            }
            findViewById<Button>(R.id.btn_save).setClickAction {
                if (findViewById<AppCompatAutoCompleteTextView>(R.id.edit_street).text.toString().isNotEmpty() && findViewById<AppCompatEditText>(R.id.edit_home_number).text.toString().isNotEmpty() && findViewById<AppCompatEditText>(R.id.edit_flat).text.toString().isNotEmpty()) {
                    // Unlike the suggestion mode, no picked address data is sent, only the field
                    // texts.
                    requirePresenter().addAddress(findViewById<AppCompatAutoCompleteTextView>(R.id.edit_street).text.toString(), findViewById<AppCompatEditText>(R.id.edit_home_number).text.toString(),
                            findViewById<AppCompatEditText>(R.id.edit_flat).text.toString(),
                            findViewById<AppCompatEditText>(R.id.edit_entrance).text.toString(), findViewById<AppCompatEditText>(R.id.edit_floor).text.toString(),
                            findViewById<AppCompatEditText>(R.id.edit_comment).text.toString())
                } else {
                    showSnackbarRes(R.string.error_fields_validate)
                }
            }
        }
    }

    /**
     * A new adapter is built for every response, replacing the previous adapter and its item
     * listener.
     */
    override fun showAddressSuggestions(response: SuggestionsResponse?) {
        val adapter = AddressSuggestionAdapter(this, R.layout.address_layout, response?.suggestions)
        findViewById<AppCompatAutoCompleteTextView>(R.id.edit_street).setAdapter(adapter)
        // Opens the drop-down only when the list has entries.
        if (response?.suggestions?.isNotEmpty()!!) {
            findViewById<AppCompatAutoCompleteTextView>(R.id.edit_street).showDropDown()
        }
        findViewById<AppCompatAutoCompleteTextView>(R.id.edit_street).onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View, pos: Int, id: Long) {
                // Stores the picked suggestion's data so that it is sent with the save request.
                address = adapter.getItem(pos)?.data

                // The five checks are mutually exclusive and join whichever of city, settlement
                // and street are present with ", ". For example, city "A" with no settlement and
                // street "B" gives "A, B". If city and settlement are both missing, or only
                // settlement is present, the field keeps its typed text.
                if ((address!!.cityWithType != null) && (address!!.settlementWithType != null) && (address!!.streetWithType != null)) {
                    findViewById<AppCompatAutoCompleteTextView>(R.id.edit_street).setText("${address!!.cityWithType}, ${address!!.settlementWithType}, ${address!!.streetWithType}")
                }
                if ((address!!.cityWithType != null) && (address!!.settlementWithType != null) && (address!!.streetWithType == null)) {
                    findViewById<AppCompatAutoCompleteTextView>(R.id.edit_street).setText("${address!!.cityWithType}, ${address!!.settlementWithType}")
                }
                if ((address!!.cityWithType != null) && (address!!.settlementWithType == null) && (address!!.streetWithType == null)) {
                    findViewById<AppCompatAutoCompleteTextView>(R.id.edit_street).setText("${address!!.cityWithType}")
                }
                if ((address!!.cityWithType != null) && (address!!.settlementWithType == null) && (address!!.streetWithType != null)) {
                    findViewById<AppCompatAutoCompleteTextView>(R.id.edit_street).setText("${address!!.cityWithType}, ${address!!.streetWithType}")
                }
                if ((address!!.cityWithType == null) && (address!!.settlementWithType != null) && (address!!.streetWithType != null)) {
                    findViewById<AppCompatAutoCompleteTextView>(R.id.edit_street).setText("${address!!.settlementWithType}, ${address!!.streetWithType}")
                }
                // House and flat are overwritten only when the suggestion carries them; otherwise
                // earlier input stays.
                if (address?.house != null) {
                    findViewById<AppCompatEditText>(R.id.edit_home_number).setText(address?.house)
                }
                if (address?.flat != null) {
                    findViewById<AppCompatEditText>(R.id.edit_flat).setText(address?.flat)
                }
                // Puts the cursor after the filled text and closes the suggestion list.
                findViewById<AppCompatAutoCompleteTextView>(R.id.edit_street).setSelection(findViewById<AppCompatAutoCompleteTextView>(R.id.edit_street).text.length)
                findViewById<AppCompatAutoCompleteTextView>(R.id.edit_street).dismissDropDown()

                // Suppresses the search that the setText above would trigger. The flag is reset by
                // the next text emission, so if no setText ran, the user's next edit is the one
                // skipped.
                searchEnabled = false
            }
        }
    }

    fun selectStreet(streetAddress: StreetAddress) {
        streetAddress.localityId
    }

    override fun needSelectAddressFromList() {
        showSnackbarRes(R.string.error_select_address_from_list)
    }

    /**
     * Handles the toolbar Up arrow. It finishes the activity when the navigator cannot go back
     * through the fragment manager and steps back otherwise; both paths consume the event.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            if(!NavigatorFactory.getInstance(this@CheckoutAddAddressActivity).activityNavigator.canNavigate(supportFragmentManager))
                finish()
            else
                NavigatorFactory.getInstance(this@CheckoutAddAddressActivity).activityNavigator.goBack()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Hides progress and returns the saved address under the "address" extra. The cast requires
     * UserProfile.Address to implement Parcelable, otherwise it throws ClassCastException.
     */
    override fun afterSuccessAddNewAddress(address: UserProfile.Address) {
        showProgressDialog(false)
        // возвращаем ответ предыдущему активити
        val result = Intent()
        result.putExtra("address", address as Parcelable)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * Only hides progress and reports the error; the form stays filled so the user can save again.
     */
    override fun afterErrorAddNewAddress() {
        showProgressDialog(false)
        showSnackbarRes(R.string.error_something_went_wrong)
    }

    /**
     * Applies colours from the config. Each value goes through Color.parseColor, which accepts
     * forms such as "#RRGGBB" and "#AARRGGBB" and throws IllegalArgumentException for strings it
     * cannot read.
     */
    override fun onConfigReceived(appConfig: AppConfig) {
        super.onConfigReceived(appConfig)
        // textColor and theme read the same themeColors object; they differ only in which
        // properties are taken from it.
        val textColor = appConfig.section?.toolbar?.themeColors
        val theme = appConfig.section?.toolbar?.themeColors
        findViewById<RelativeLayout>(R.id.root).setBackgroundColor(Color.parseColor(theme?.backgroundColor))
        findViewById<AppCompatAutoCompleteTextView>(R.id.edit_street).setTextColor(Color.parseColor(textColor?.textColor))
        findViewById<AppCompatEditText>(R.id.edit_home_number).setTextColor(Color.parseColor(textColor?.textColor))
        findViewById<AppCompatEditText>(R.id.edit_flat).setTextColor(Color.parseColor(textColor?.textColor))
        findViewById<AppCompatEditText>(R.id.edit_entrance).setTextColor(Color.parseColor(textColor?.textColor))
        findViewById<AppCompatEditText>(R.id.edit_floor).setTextColor(Color.parseColor(textColor?.textColor))
        findViewById<AppCompatEditText>(R.id.edit_comment).setTextColor(Color.parseColor(textColor?.textColor))

        findViewById<Toolbar>(R.id.toolbar_view).setBackgroundColor(Color.parseColor(theme?.toolbarBackgroundColor))
        findViewById<Toolbar>(R.id.toolbar_view).setTitleTextColor(Color.parseColor(theme?.toolbarTitleColor))

        val buttonColor = appConfig.section?.theme?.save
        findViewById<Button>(R.id.btn_save).setTextColor(Color.parseColor(buttonColor?.fontColorButton))
        // mutate() gives this button its own drawable state, so recolouring does not change other
        // views that use button_border. The cast assumes the resource is a GradientDrawable.
        val shape = ContextCompat.getDrawable(this, R.drawable.button_border)?.mutate() as GradientDrawable
        shape.setColor(Color.parseColor(buttonColor?.backgroundButton))
        // Draws a 2 px border in the configured border colour.
        shape.setStroke(2, Color.parseColor(buttonColor?.borderButton))
        findViewById<Button>(R.id.btn_save).background = shape

    }
}
