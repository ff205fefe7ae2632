/*
 * Binds the app's remote configuration with Gson: each annotated field is filled from its
 * @SerializedName key, and an absent key leaves null, false or 0 unless an initializer or
 * no-argument constructor gives a default. The root holds a shared ConfigSection of colours and
 * switches, one CheckoutSettings each for delivery and pickup, and the city list. Its one mutable
 * choice is the active checkout block: setSelectedSettings stores a reference that
 * getSelectedSettings, getCheckoutSettings and getCheckout return, with deliverySettings as the
 * fallback. Many getters are second names for another getter's field, so both names always return
 * one value.
 */
package com.talvonix.base.data.model.remote.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppConfig {
    /**
     * The four keyed fields hold whatever Gson read from the response; each is null when its key
     * is absent, so a caller chaining into nested settings must check for null at every step.
     */
    @SerializedName("common_settings")
    private ConfigSection commonSettings;
    @SerializedName("delivery_settings")
    private CheckoutSettings deliverySettings;
    @SerializedName("pickup_settings")
    private CheckoutSettings pickupSettings;
    @SerializedName("cities")
    private List<City> cities;

    private CheckoutSettings selectedSettings;

    public final ConfigSection getCommonSettings() {
        return this.commonSettings;
    }

    /**
     * Returns commonSettings through getCommonSettings, so getSection, getConfigSection and
     * getCommonSettings always give the same object, including null when common_settings was
     * missing.
     */
    public final ConfigSection getSection() {
        return getCommonSettings();
    }

    /** The common settings under the name the payment screen reads them by. */
    public final ConfigSection getConfigSection() {
        return getSection();
    }

    /**
     * Both checkout blocks stay stored after one is selected. The delivery block is also the
     * fallback of getSelectedSettings, so when delivery_settings is missing and nothing is
     * selected, the fallback is null as well.
     */
    public final CheckoutSettings getDeliverySettings() {
        return this.deliverySettings;
    }

    public final CheckoutSettings getPickupSettings() {
        return this.pickupSettings;
    }

    /**
     * Stores the reference without copying it. Passing null restores the fallback, because
     * getSelectedSettings then returns deliverySettings again; every later call of
     * getSelectedSettings, getCheckoutSettings or getCheckout on this instance sees the change.
     */
    public final void setSelectedSettings(final CheckoutSettings newSettings) {
        this.selectedSettings = newSettings;
    }

    /**
     * Resolves the active checkout block: a stored selection wins, otherwise the delivery block
     * comes back. Example: after setSelectedSettings(getPickupSettings()) the pickup block is
     * returned; on a fresh instance the delivery block is returned, and if delivery_settings was
     * also absent the result is null.
     */
    public final CheckoutSettings getSelectedSettings() {
        if (this.selectedSettings == null) {
            return this.deliverySettings;
        } else {
            return this.selectedSettings;
        }
    }

    /**
     * Adds no logic; it and getCheckout both end in getSelectedSettings, so all three follow the
     * same selection and fallback.
     */
    public final CheckoutSettings getCheckoutSettings() {
        return getSelectedSettings();
    }

    /** The same settings under the name the horizontal catalog reads them by. */
    public final CheckoutSettings getCheckout() {
        return getCheckoutSettings();
    }

    /**
     * Returns the list Gson built, not a copy, so setSelected on an element changes what every
     * holder of this list sees; null when the cities key is absent.
     */
    public final List<City> getCities() {
        return this.cities;
    }

    /**
     * One entry of the cities list. id is a primitive int, so a missing id reads as 0 and cannot
     * be told apart from a real 0.
     */
    public static final class City {
        @SerializedName("id")
        private int id;
        @SerializedName("is_pickup")
        private boolean pickup;
        @SerializedName("is_delivery")
        private boolean delivery;
        @SerializedName("name")
        private String name;
        /**
         * An absent spots key leaves this empty list, because City keeps Java's implicit
         * no-argument constructor, which Gson calls before it fills fields, so the initializer has
         * already run.
         */
        @SerializedName("spots")
        private List<PickupModeInfo> spots = new ArrayList<>();

        private boolean selected;

        public final int getId() {
            return this.id;
        }

        /**
         * The pickup and delivery flags are read independently and default to false, so a city may
         * report both, either or neither; nothing here forces exactly one.
         */
        public final boolean isPickup() {
            return this.pickup;
        }

        public final boolean isDelivery() {
            return this.delivery;
        }

        public final String getName() {
            return this.name;
        }

        public final List<PickupModeInfo> getSpots() {
            return this.spots;
        }

        public final void setSelected(final boolean selected) {
            this.selected = selected;
        }

        public final boolean isSelected() {
            return this.selected;
        }
    }

    /**
     * One pickup spot of a city. schedule holds the spot's own ScheduleEntry rows and, lacking an
     * initializer, is null rather than empty when its key is absent.
     */
    public static final class PickupModeInfo {
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("schedule")
        private List<ScheduleEntry> schedule;

        public final int getId() {
            return this.id;
        }

        /**
         * Overwrites the name Gson read, in place, so every holder of this object sees the new
         * name.
         */
        public final void setName(final String name) {
            this.name = name;
        }

        public final String getName() {
            return this.name;
        }

        public final List<ScheduleEntry> getSchedule() {
            return this.schedule;
        }
    }

    /**
     * Wraps the online_payment flag of a checkout block; enabled is a primitive, so an absent key
     * reads as false, never null.
     */
    public static final class WalletSettings {
        @SerializedName("enabled")
        private boolean enabled;

        public final boolean isEnabled() {
            return this.enabled;
        }
    }

    /**
     * Two independent primitive flags; each reads false both when the server sends false and when
     * it leaves the key out, so the two cases cannot be told apart.
     */
    public static final class OrderConfirmType {
        @SerializedName("enabled")
        private boolean enabled;
        @SerializedName("default_value")
        private boolean defaultValue;

        public final boolean isEnabled() {
            return this.enabled;
        }

        public final boolean isDefaultValue() {
            return this.defaultValue;
        }
    }

    /**
     * levels is kept as raw strings in server order with no parsing, and is null when its key is
     * absent.
     */
    public static final class ChefGift {
        @SerializedName("enabled")
        private boolean enabled;
        @SerializedName("levels")
        private List<String> levels;

        public final boolean isEnabled() {
            return this.enabled;
        }

        public final List<String> getLevels() {
            return this.levels;
        }
    }

    /**
     * A cashback level of two ints returned as sent; both read 0 when absent, and nothing here
     * orders the levels or bounds percent.
     */
    public static final class CashbackLevel {
        @SerializedName("money_limit_from")
        private int moneyLimitFrom;
        @SerializedName("percent")
        private int percent;

        public final int getMoneyLimitFrom() {
            return this.moneyLimitFrom;
        }

        public final int getPercent() {
            return this.percent;
        }
    }

    /**
     * The three fields are read independently; an absent levels key leaves null rather than an
     * empty list.
     */
    public static final class CashbackSettings {
        @SerializedName("enabled")
        private boolean enabled;
        @SerializedName("limit")
        private int limit;
        @SerializedName("levels")
        private List<CashbackLevel> levels;

        /**
         * isEnabled and getEnabled read the same field, so the two can never disagree.
         */
        public final boolean isEnabled() {
            return this.enabled;
        }

        /** For Kotlin's property form (cashback.enabled), as the catalogs read it. */
        public final boolean getEnabled() {
            return this.enabled;
        }

        /**
         * Returns the raw int; 0 both when the server sends 0 and when the key is missing.
         */
        public final int getLimit() {
            return this.limit;
        }

        public final List<CashbackLevel> getLevels() {
            return this.levels;
        }
    }

    /**
     * The courier block: a primitive enabled flag and a coordinates_update int, read as false and
     * 0 when absent; coordinatesUpdate is returned exactly as sent, with no conversion.
     */
    public static final class OrderDetails {
        @SerializedName("enabled")
        private boolean enabled;
        @SerializedName("coordinates_update")
        private int coordinatesUpdate;

        public final boolean isEnabled() {
            return this.enabled;
        }

        public final int getCoordinatesUpdate() {
            return this.coordinatesUpdate;
        }
    }

    /**
     * A single primitive flag; an absent enabled key reads as false.
     */
    public static final class PromocodesSettings {
        @SerializedName("enabled")
        private boolean enabled;

        public final boolean isEnabled() {
            return this.enabled;
        }
    }

    /**
     * Main-screen colour strings, each null when its key is absent. Five fields serve many names:
     * getToolbarColor and getToolbarBackgroundColor return startnavbar; getText, getTitleColor and
     * getToolbarTitleColor return font_color_head; getBackgroundColor, getRootColor and
     * getPageBackgroundColor return background; getProgressBar and getProgressColor return
     * progress_bar. Changing one key therefore changes every alias of it.
     */
    public static final class ThemeColors {
        @SerializedName("startnavbar")
        private String startNavbar;
        @SerializedName("font_color_head")
        private String fontColorHead;
        @SerializedName("background")
        private String background;
        @SerializedName("font_color")
        private String fontColor;
        @SerializedName("progress_bar")
        private String progressBar;

        public final String getToolbarColor() {
            return this.startNavbar;
        }

        /**
         * Returns a colour string, the font_color_head value, not display text.
         */
        public final String getText() {
            return this.fontColorHead;
        }

        public final String getBackgroundColor() {
            return this.background;
        }

        /**
         * Reads font_color, a key separate from the one behind getText, so getText and
         * getTextColor can return different colours.
         */
        public final String getTextColor() {
            return this.fontColor;
        }

        public final String getProgressBar() {
            return this.progressBar;
        }

        public final String getProgressColor() {
            return getProgressBar();
        }

        // The same colours under the names the payment screens read them by.
        public final String getTitleColor() {
            return getText();
        }

        public final String getRootColor() {
            return getBackgroundColor();
        }

        public final String getToolbarBackgroundColor() {
            return getToolbarColor();
        }

        public final String getToolbarTitleColor() {
            return getText();
        }

        public final String getPageBackgroundColor() {
            return getBackgroundColor();
        }
    }

    /**
     * Login screen colour strings, each null when its key is absent. getTextColor reads
     * font_color, getSecondaryTextColor reads font_color_comment, and getFilledColor and
     * getFilledTextColor are second names for the active button background and active button font
     * colour.
     */
    public static final class LoginScreenColors {
        @SerializedName("background")
        private String background;
        @SerializedName("startnavbar")
        private String startNavbar;
        @SerializedName("font_color")
        private String fontColor;
        @SerializedName("icon_color")
        private String iconColor;
        @SerializedName("font_color_comment")
        private String fontColorComment;
        @SerializedName("background_button_active")
        private String backgroundButtonActive;
        @SerializedName("font_color_button_active")
        private String fontColorButtonActive;
        @SerializedName("background_button")
        private String backgroundButton;
        @SerializedName("font_color_button")
        private String fontColorButton;
        @SerializedName("font_color_kod")
        private String fontColorKod;

        public final String getBackground() {
            return this.background;
        }

        public final String getStartNavbar() {
            return this.startNavbar;
        }

        public final String getTextColor() {
            return this.fontColor;
        }

        public final String getIconColor() {
            return this.iconColor;
        }

        public final String getSecondaryTextColor() {
            return this.fontColorComment;
        }

        public final String getBackgroundButtonActive() {
            return this.backgroundButtonActive;
        }

        public final String getFilledColor() {
            return getBackgroundButtonActive();
        }

        public final String getFontColorButtonActive() {
            return this.fontColorButtonActive;
        }

        public final String getFilledTextColor() {
            return getFontColorButtonActive();
        }

        public final String getBackgroundButton() {
            return this.backgroundButton;
        }

        public final String getFontColorButton() {
            return this.fontColorButton;
        }

        public final String getFontColorKod() {
            return this.fontColorKod;
        }
    }

    /**
     * Catalog colour strings. Several getters use wording other than their keys: getPriceColor
     * returns font_color_cost, getButtonTextColor font_color_button, getIconColor
     * background_button_check, getArrowColor font_color_price_cursor and getMinPriceColor
     * font_color_price_from; getNameColor and getModificatorColor are second names for the name
     * and mod colours.
     */
    public static final class ColorScheme5 {
        @SerializedName("font_color_title")
        private String fontColorTitle;
        @SerializedName("font_color_name")
        private String fontColorName;
        @SerializedName("font_color_desc")
        private String fontColorDesc;
        @SerializedName("font_color_info")
        private String fontColorInfo;
        @SerializedName("font_color_cost")
        private String fontColorCost;
        @SerializedName("font_color_mod")
        private String fontColorMod;
        @SerializedName("background_button")
        private String backgroundButton;
        @SerializedName("border_button")
        private String borderButton;
        @SerializedName("font_color_button")
        private String fontColorButton;
        @SerializedName("background_button_check")
        private String backgroundButtonCheck;
        @SerializedName("font_color_quantity")
        private String fontColorQuantity;
        @SerializedName("border")
        private String border;
        @SerializedName("font_color_price_cursor")
        private String fontColorPriceCursor;
        @SerializedName("font_color_price_from")
        private String fontColorPriceFrom;

        public final String getFontColorTitle() {
            return this.fontColorTitle;
        }

        public final String getFontColorName() {
            return this.fontColorName;
        }

        public final String getNameColor() {
            return getFontColorName();
        }

        public final String getFontColorDesc() {
            return this.fontColorDesc;
        }

        public final String getFontColorInfo() {
            return this.fontColorInfo;
        }

        public final String getPriceColor() {
            return this.fontColorCost;
        }

        public final String getFontColorMod() {
            return this.fontColorMod;
        }

        public final String getModificatorColor() {
            return getFontColorMod();
        }

        public final String getBackgroundButton() {
            return this.backgroundButton;
        }

        public final String getBorderButton() {
            return this.borderButton;
        }

        public final String getButtonTextColor() {
            return this.fontColorButton;
        }

        /**
         * Returns background_button_check; this class has no separate icon key, so the icon tint
         * and the checked-button background always share one value.
         */
        public final String getIconColor() {
            return this.backgroundButtonCheck;
        }

        public final String getFontColorQuantity() {
            return this.fontColorQuantity;
        }

        public final String getBorder() {
            return this.border;
        }

        public final String getFontColorPriceCursor() {
            return this.fontColorPriceCursor;
        }

        public final String getArrowColor() {
            return getFontColorPriceCursor();
        }

        public final String getFontColorPriceFrom() {
            return this.fontColorPriceFrom;
        }

        public final String getMinPriceColor() {
            return getFontColorPriceFrom();
        }
    }

    /**
     * Colour strings for the favorites key of ConfigToolbar; only the toolbar colour has a
     * fallback.
     */
    public static final class FavColors {
        @SerializedName("color_active")
        private String colorActive;
        @SerializedName("color")
        private String color;
        @SerializedName("color_toolbar")
        private String colorToolbar;

        public final String getColorActive() {
            return this.colorActive;
        }

        public final String getColor() {
            return this.color;
        }

        /**
         * When color_toolbar is absent or null, returns the fixed colour string #ffffff, so this
         * getter never returns null. Example: JSON without color_toolbar gives #ffffff; JSON with
         * a colour string gives that string unchanged.
         */
        public final String getColorToolbar() {
            String color = this.colorToolbar;
            if (color == null) {
                color = "#ffffff";
            }
            return color;
        }
    }

    /**
     * Bound from ConfigToolbar's cart key; getBackgroundColor returns background_button and
     * getBorderColor returns border_button, while the active and inactive font colours are
     * separate keys.
     */
    public static final class CartButtons {
        @SerializedName("background_button")
        private String backgroundButton;
        @SerializedName("border_button")
        private String borderButton;
        @SerializedName("font_color_button")
        private String fontColorButton;
        @SerializedName("inactive_font_color_button")
        private String inactiveFontColorButton;

        public final String getBackgroundColor() {
            return this.backgroundButton;
        }

        public final String getBorderColor() {
            return this.borderButton;
        }

        public final String getFontColorButton() {
            return this.fontColorButton;
        }

        public final String getInactiveFontColorButton() {
            return this.inactiveFontColorButton;
        }
    }

    /**
     * Active and inactive variants of background, border and font colour, one field per key; no
     * getter here chooses between the two states, so the caller picks the matching set.
     */
    public static final class ButtonColors {
        @SerializedName("background_button")
        private String backgroundButton;
        @SerializedName("border_button")
        private String borderButton;
        @SerializedName("font_color_button")
        private String fontColorButton;
        @SerializedName("background_button_inactive")
        private String backgroundButtonInactive;
        @SerializedName("border_button_inactive")
        private String borderButtonInactive;
        @SerializedName("font_color_button_inactive")
        private String fontColorButtonInactive;

        public final String getBackgroundButton() {
            return this.backgroundButton;
        }

        public final String getBorderButton() {
            return this.borderButton;
        }

        public final String getFontColorButton() {
            return this.fontColorButton;
        }

        public final String getBackgroundButtonInactive() {
            return this.backgroundButtonInactive;
        }

        public final String getBorderButtonInactive() {
            return this.borderButtonInactive;
        }

        public final String getFontColorButtonInactive() {
            return this.fontColorButtonInactive;
        }
    }

    /**
     * Bound from ConfigToolbar's order key; five colour strings with getters named after their
     * keys, each null when absent.
     */
    public static final class DescriptionStyle {
        @SerializedName("font_color_title")
        private String fontColorTitle;
        @SerializedName("font_color_placeholders")
        private String fontColorPlaceholders;
        @SerializedName("font_color_cost")
        private String fontColorCost;
        @SerializedName("font_color_quantity")
        private String fontColorQuantity;
        @SerializedName("color_icon")
        private String colorIcon;

        public final String getFontColorTitle() {
            return this.fontColorTitle;
        }

        public final String getFontColorPlaceholders() {
            return this.fontColorPlaceholders;
        }

        public final String getFontColorCost() {
            return this.fontColorCost;
        }

        public final String getFontColorQuantity() {
            return this.fontColorQuantity;
        }

        public final String getColorIcon() {
            return this.colorIcon;
        }
    }

    /**
     * Bound from ConfigToolbar's adress key; three colour strings, each null when absent.
     */
    public static final class ColorScheme {
        @SerializedName("font_color_head")
        private String fontColorHead;
        @SerializedName("primary_color")
        private String primaryColor;
        @SerializedName("font_color_active")
        private String fontColorActive;

        public final String getFontColorHead() {
            return this.fontColorHead;
        }

        public final String getPrimaryColor() {
            return this.primaryColor;
        }

        public final String getFontColorActive() {
            return this.fontColorActive;
        }
    }

    /**
     * Bound from ConfigTheme's delivery key. Besides colours it carries button_img and car_url,
     * two non-colour strings passed through unchanged; getPlaceholderText returns
     * font_color_comment and getLinkText is a second name for font_color_call.
     */
    public static final class OrderColors {
        @SerializedName("background")
        private String background;
        @SerializedName("font_color_comment")
        private String fontColorComment;
        @SerializedName("font_color")
        private String fontColor;
        @SerializedName("background_delivery")
        private String backgroundDelivery;
        @SerializedName("font_color_delivery")
        private String fontColorDelivery;
        @SerializedName("font_color_call")
        private String fontColorCall;
        @SerializedName("font_color_corriere")
        private String fontColorCorriere;
        @SerializedName("background_button")
        private String backgroundButton;
        @SerializedName("button_img")
        private String buttonImg;
        @SerializedName("car_url")
        private String carUrl;

        public final String getBackground() {
            return this.background;
        }

        public final String getPlaceholderText() {
            return this.fontColorComment;
        }

        public final String getFontColor() {
            return this.fontColor;
        }

        public final String getBackgroundDelivery() {
            return this.backgroundDelivery;
        }

        public final String getFontColorDelivery() {
            return this.fontColorDelivery;
        }

        public final String getFontColorCall() {
            return this.fontColorCall;
        }

        public final String getLinkText() {
            return getFontColorCall();
        }

        public final String getFontColorCorriere() {
            return this.fontColorCorriere;
        }

        public final String getBackgroundButton() {
            return this.backgroundButton;
        }

        public final String getButtonImg() {
            return this.buttonImg;
        }

        public final String getCarUrl() {
            return this.carUrl;
        }
    }

    /**
     * Bound from ConfigTheme's thank_page key. getBackgroundImage is a second name for thank_url
     * and is separate from the background colour field, so the two can be set independently.
     */
    public static final class ColorScheme4 {
        @SerializedName("font_color_title")
        private String fontColorTitle;
        @SerializedName("font_color_text")
        private String fontColorText;
        @SerializedName("font_color_zakaz")
        private String fontColorZakaz;
        @SerializedName("color_img")
        private String colorImg;
        @SerializedName("background")
        private String background;
        @SerializedName("thank_url")
        private String thankUrl;
        @SerializedName("background_button")
        private String backgroundButton;
        @SerializedName("border_button")
        private String borderButton;
        @SerializedName("font_color_button")
        private String fontColorButton;

        public final String getFontColorTitle() {
            return this.fontColorTitle;
        }

        public final String getFontColorText() {
            return this.fontColorText;
        }

        public final String getFontColorZakaz() {
            return this.fontColorZakaz;
        }

        public final String getColorImg() {
            return this.colorImg;
        }

        public final String getBackground() {
            return this.background;
        }

        public final String getThankUrl() {
            return this.thankUrl;
        }

        public final String getBackgroundImage() {
            return getThankUrl();
        }

        public final String getBackgroundButton() {
            return this.backgroundButton;
        }

        public final String getBorderButton() {
            return this.borderButton;
        }

        public final String getFontColorButton() {
            return this.fontColorButton;
        }
    }

    /**
     * The type behind common_settings.colors and also behind a PromoBlock's colors. It groups
     * per-screen colour objects by key plus four loose strings: background, font, icon and
     * right_arrow. Key spellings are kept exactly as sent: adress binds address and promokod binds
     * promoCode. Each nested object is null when its key is missing.
     */
    public static final class ConfigToolbar {
        @SerializedName("main")
        private ThemeColors main;
        @SerializedName("login")
        private LoginScreenColors login;
        @SerializedName("catalog")
        private ColorScheme5 catalog;
        @SerializedName("favorites")
        private FavColors favorites;
        @SerializedName("cart")
        private CartButtons cart;
        @SerializedName("gift")
        private ButtonColors gift;
        @SerializedName("order")
        private DescriptionStyle order;
        @SerializedName("adress")
        private ColorScheme address;
        @SerializedName("feedback")
        private FeedbackColors feedback;
        @SerializedName("promokod")
        private ColorScheme3 promoCode;
        @SerializedName("background")
        private String background;
        @SerializedName("font")
        private String font;
        @SerializedName("icon")
        private String icon;
        @SerializedName("right_arrow")
        private String rightArrow;
        @SerializedName("filter")
        private ColorScheme6 filter;

        public final ThemeColors getMain() {
            return this.main;
        }

        /**
         * getMain and getThemeColors return the same ThemeColors; likewise getLogin and getColors,
         * getFavorites and getFavColors, and getPromoCode and getColorScheme below each return one
         * shared field.
         */
        public final ThemeColors getThemeColors() {
            return getMain();
        }

        public final LoginScreenColors getLogin() {
            return this.login;
        }

        public final LoginScreenColors getColors() {
            return getLogin();
        }

        public final ColorScheme5 getCatalog() {
            return this.catalog;
        }

        public final FavColors getFavorites() {
            return this.favorites;
        }

        public final FavColors getFavColors() {
            return getFavorites();
        }

        public final CartButtons getCart() {
            return this.cart;
        }

        public final ButtonColors getGift() {
            return this.gift;
        }

        public final DescriptionStyle getOrder() {
            return this.order;
        }

        public final ColorScheme getAddress() {
            return this.address;
        }

        public final FeedbackColors getFeedback() {
            return this.feedback;
        }

        public final ColorScheme3 getPromoCode() {
            return this.promoCode;
        }

        public final ColorScheme3 getColorScheme() {
            return getPromoCode();
        }

        public final String getBackground() {
            return this.background;
        }

        public final String getFont() {
            return this.font;
        }

        public final String getIcon() {
            return this.icon;
        }

        public final String getRightArrow() {
            return this.rightArrow;
        }

        public final ColorScheme6 getFilter() {
            return this.filter;
        }
    }

    /**
     * Bound from ConfigToolbar's filter key: background, circle, circle_check and font colour
     * strings.
     */
    public static final class ColorScheme6 {
        @SerializedName("background")
        private String background;
        @SerializedName("circle")
        private String circle;
        @SerializedName("circle_check")
        private String circleCheck;
        @SerializedName("font_color")
        private String fontColor;

        public final String getBackground() {
            return this.background;
        }

        public final String getCircle() {
            return this.circle;
        }

        public final String getCircleCheck() {
            return this.circleCheck;
        }

        public final String getFontColor() {
            return this.fontColor;
        }
    }

    /**
     * Bound from ConfigTheme's cashback key, so getCashback, getCashbackScheme and
     * getCashbackColors there all return this object. getText, getBonusIcon and getInfoIcon are
     * second names for font_color, icon_color_bonus and icon_color_info; icon_url is a non-colour
     * string passed through unchanged.
     */
    public static final class CashbackColors {
        @SerializedName("background")
        private String background;
        @SerializedName("background_nav")
        private String backgroundNav;
        @SerializedName("background_navbar")
        private String backgroundNavbar;
        @SerializedName("font_color")
        private String fontColor;
        @SerializedName("font_color_bonus")
        private String fontColorBonus;
        @SerializedName("font_color_navbar")
        private String fontColorNavbar;
        @SerializedName("font_color_status")
        private String fontColorStatus;
        @SerializedName("font_color_sum")
        private String fontColorSum;
        @SerializedName("font_color_tranzak")
        private String fontColorTranzak;
        @SerializedName("hr_color")
        private String hrColor;
        @SerializedName("icon_color_bonus")
        private String iconColorBonus;
        @SerializedName("icon_color_info")
        private String iconColorInfo;
        @SerializedName("icon_url")
        private String iconUrl;

        public final String getBackground() {
            return this.background;
        }

        public final String getBackgroundNav() {
            return this.backgroundNav;
        }

        public final String getBackgroundNavbar() {
            return this.backgroundNavbar;
        }

        public final String getFontColor() {
            return this.fontColor;
        }

        public final String getFontColorBonus() {
            return this.fontColorBonus;
        }

        public final String getFontColorNavbar() {
            return this.fontColorNavbar;
        }

        public final String getFontColorStatus() {
            return this.fontColorStatus;
        }

        public final String getFontColorSum() {
            return this.fontColorSum;
        }

        public final String getFontColorTranzak() {
            return this.fontColorTranzak;
        }

        public final String getHrColor() {
            return this.hrColor;
        }

        public final String getIconColorBonus() {
            return this.iconColorBonus;
        }

        public final String getIconColorInfo() {
            return this.iconColorInfo;
        }

        /** The text and icon colours under the names the catalogs' cashback header reads them by. */
        public final String getText() {
            return getFontColor();
        }

        public final String getBonusIcon() {
            return getIconColorBonus();
        }

        public final String getInfoIcon() {
            return getIconColorInfo();
        }

        public final String getIconUrl() {
            return this.iconUrl;
        }
    }

    /**
     * Bound from ConfigTheme's pickup_restaurant key and returned by both getPickupRestaurant and
     * getColors there. It holds address, dialog and pickup colours; the pickup icon colours come
     * as separate accepted, cooked, done, production, adress and check keys, each read with no
     * fallback to another.
     */
    public static final class ColorScheme2 {
        @SerializedName("adress_background")
        private String addressBackground;
        @SerializedName("adress_font_color")
        private String addressFontColor;
        @SerializedName("adress_hr_color")
        private String addressHrColor;
        @SerializedName("dialog_background")
        private String dialogBackground;
        @SerializedName("dialog_font_color")
        private String dialogFontColor;
        @SerializedName("dialog_font_color_inactive")
        private String dialogFontColorInactive;
        @SerializedName("dialog_navbar_background")
        private String dialogNavbarBackground;
        @SerializedName("dialog_navbar_font_color")
        private String dialogNavbarFontColor;
        @SerializedName("icon_edit_color")
        private String iconEditColor;
        @SerializedName("pickup_background")
        private String pickupBackground;
        @SerializedName("pickup_content_font_color")
        private String pickupContentFontColor;
        @SerializedName("pickup_font_color_adress")
        private String pickupFontColorAdress;
        @SerializedName("pickup_hr_color")
        private String pickupHrColor;
        @SerializedName("pickup_icon_color_accepted")
        private String pickupIconColorAccepted;
        @SerializedName("pickup_icon_color_adress")
        private String pickupIconColorAdress;
        @SerializedName("pickup_icon_color_cooked")
        private String pickupIconColorCooked;
        @SerializedName("pickup_icon_color_done")
        private String pickupIconColorDone;
        @SerializedName("pickup_icon_color_production")
        private String pickupIconColorProduction;
        @SerializedName("pickup_kod_font_color")
        private String pickupKodFontColor;
        @SerializedName("pickup_order_font_color")
        private String pickupOrderFontColor;
        @SerializedName("pickup_status_font_color")
        private String pickupStatusFontColor;
        @SerializedName("pickup_icon_color_check")
        private String pickupIconColorCheck;

        public final String getAddressBackground() {
            return this.addressBackground;
        }

        public final String getAddressFontColor() {
            return this.addressFontColor;
        }

        public final String getAddressHrColor() {
            return this.addressHrColor;
        }

        public final String getDialogBackground() {
            return this.dialogBackground;
        }

        public final String getDialogFontColor() {
            return this.dialogFontColor;
        }

        public final String getDialogFontColorInactive() {
            return this.dialogFontColorInactive;
        }

        public final String getDialogNavbarBackground() {
            return this.dialogNavbarBackground;
        }

        public final String getDialogNavbarFontColor() {
            return this.dialogNavbarFontColor;
        }

        public final String getIconEditColor() {
            return this.iconEditColor;
        }

        /** The address screens' accent (their discount and pickup texts) under the names they read it by. */
        public final String getAccentColor() {
            return getIconEditColor();
        }

        /**
         * Returns icon_edit_color exactly as getAccentColor does, so the two never differ.
         */
        public final String getPrimary() {
            return getIconEditColor();
        }

        public final String getPickupBackground() {
            return this.pickupBackground;
        }

        public final String getPickupContentFontColor() {
            return this.pickupContentFontColor;
        }

        /**
         * Second name for pickup_content_font_color, not for the address or dialog font colours.
         */
        public final String getTextColor() {
            return getPickupContentFontColor();
        }

        public final String getPickupFontColorAdress() {
            return this.pickupFontColorAdress;
        }

        public final String getPickupHrColor() {
            return this.pickupHrColor;
        }

        public final String getPickupIconColorAccepted() {
            return this.pickupIconColorAccepted;
        }

        public final String getPickupIconColorAdress() {
            return this.pickupIconColorAdress;
        }

        /**
         * Second name for pickup_icon_color_adress, one of the six pickup icon keys.
         */
        public final String getIconColor() {
            return getPickupIconColorAdress();
        }

        public final String getPickupIconColorCooked() {
            return this.pickupIconColorCooked;
        }

        public final String getPickupIconColorDone() {
            return this.pickupIconColorDone;
        }

        public final String getPickupIconColorProduction() {
            return this.pickupIconColorProduction;
        }

        public final String getPickupKodFontColor() {
            return this.pickupKodFontColor;
        }

        public final String getPickupOrderFontColor() {
            return this.pickupOrderFontColor;
        }

        /**
         * Second name for pickup_order_font_color.
         */
        public final String getSummaryColor() {
            return getPickupOrderFontColor();
        }

        public final String getPickupStatusFontColor() {
            return this.pickupStatusFontColor;
        }

        public final String getPickupIconColorCheck() {
            return this.pickupIconColorCheck;
        }
    }

    /**
     * The type behind common_settings.colors_android, grouping one colour object per screen key,
     * several of them declared inside it. The key allert binds alert, adress_blank binds
     * addressBlank and thank_page binds thankPage; each group is null when its key is missing.
     */
    public static final class ConfigTheme {
        @SerializedName("start")
        private CityStyle start;
        @SerializedName("navbar")
        private NavbarColors navbar;
        @SerializedName("menu")
        private ConfigColorValue menu;
        @SerializedName("login")
        private LoginColors login;
        @SerializedName("allert")
        private AlertColors alert;
        @SerializedName("thank_page")
        private ColorScheme4 thankPage;
        @SerializedName("delivery")
        private OrderColors delivery;
        @SerializedName("pickup_restaurant")
        private ColorScheme2 pickupRestaurant;
        @SerializedName("cart")
        private CartColors cart;
        @SerializedName("adress_blank")
        private AddressBlankColors addressBlank;
        @SerializedName("bill")
        private BillColors bill;
        @SerializedName("save")
        private SaveColors save;
        @SerializedName("cashback")
        private CashbackColors cashback;

        public final CityStyle getStart() {
            return this.start;
        }

        public final NavbarColors getNavbar() {
            return this.navbar;
        }

        public final ConfigColorValue getMenu() {
            return this.menu;
        }

        public final LoginColors getLogin() {
            return this.login;
        }

        /**
         * getAlert and getButtonColors read the same field, so both give one AlertColors.
         */
        public final AlertColors getAlert() {
            return this.alert;
        }

        /** The dialog colours under the name the main screen reads them by. */
        public final AlertColors getButtonColors() {
            return this.alert;
        }

        public final ColorScheme4 getThankPage() {
            return this.thankPage;
        }

        public final OrderColors getDelivery() {
            return this.delivery;
        }

        public final ColorScheme2 getPickupRestaurant() {
            return this.pickupRestaurant;
        }

        /**
         * Returns the pickup_restaurant object through getPickupRestaurant, so the two are
         * interchangeable.
         */
        public final ColorScheme2 getColors() {
            return getPickupRestaurant();
        }

        public final CartColors getCart() {
            return this.cart;
        }

        public final AddressBlankColors getAddressBlank() {
            return this.addressBlank;
        }

        public final BillColors getBill() {
            return this.bill;
        }

        public final SaveColors getSave() {
            return this.save;
        }

        /**
         * getCashback, getCashbackScheme and getCashbackColors all return the cashback field, so
         * the three are interchangeable.
         */
        public final CashbackColors getCashback() {
            return this.cashback;
        }

        public final CashbackColors getCashbackScheme() {
            return getCashback();
        }

        /** The same colours under the name the catalogs read them by. */
        public final CashbackColors getCashbackColors() {
            return this.cashback;
        }

        /**
         * Bound from ConfigTheme's save key; three button colour strings.
         */
        public static final class SaveColors {
            @SerializedName("background_button")
            private String backgroundButton;
            @SerializedName("border_button")
            private String borderButton;
            @SerializedName("font_color_button")
            private String fontColorButton;

            public final String getBackgroundButton() {
                return this.backgroundButton;
            }

            public final String getBorderButton() {
                return this.borderButton;
            }

            public final String getFontColorButton() {
                return this.fontColorButton;
            }
        }

        /**
         * Bound from the adress_blank key; colour strings plus button_img, a non-colour string
         * passed through unchanged.
         */
        public static final class AddressBlankColors {
            @SerializedName("font_color")
            private String fontColor;
            @SerializedName("font_color_add")
            private String fontColorAdd;
            @SerializedName("pointer")
            private String pointer;
            @SerializedName("background_button")
            private String backgroundButton;
            @SerializedName("button_img")
            private String buttonImg;
            @SerializedName("font_color_comment")
            private String fontColorComment;
            @SerializedName("font_color_error")
            private String fontColorError;
            @SerializedName("color_icon_del")
            private String colorIconDel;

            public final String getFontColor() {
                return this.fontColor;
            }

            public final String getFontColorAdd() {
                return this.fontColorAdd;
            }

            public final String getPointer() {
                return this.pointer;
            }

            public final String getBackgroundButton() {
                return this.backgroundButton;
            }

            public final String getButtonImg() {
                return this.buttonImg;
            }

            public final String getFontColorComment() {
                return this.fontColorComment;
            }

            public final String getFontColorError() {
                return this.fontColorError;
            }

            public final String getColorIconDel() {
                return this.colorIconDel;
            }
        }

        /**
         * Bound from ConfigTheme's bill key; three button colours plus color_cursor, each null
         * when absent.
         */
        public static final class BillColors {
            @SerializedName("background_button")
            private String backgroundButton;
            @SerializedName("border_button")
            private String borderButton;
            @SerializedName("font_color_button")
            private String fontColorButton;
            @SerializedName("color_cursor")
            private String colorCursor;

            public final String getBackgroundButton() {
                return this.backgroundButton;
            }

            public final String getBorderButton() {
                return this.borderButton;
            }

            public final String getFontColorButton() {
                return this.fontColorButton;
            }

            public final String getColorCursor() {
                return this.colorCursor;
            }
        }

        /**
         * Bound from ConfigTheme's cart key, distinct from ConfigToolbar's cart object; img_url is
         * a non-colour string, and getAccentColor returns color_icon.
         */
        public static final class CartColors {
            @SerializedName("img_url")
            private String imgUrl;
            @SerializedName("font_color")
            private String fontColor;
            @SerializedName("background_button_check")
            private String backgroundButtonCheck;
            @SerializedName("color_icon")
            private String colorIcon;

            public final String getImgUrl() {
                return this.imgUrl;
            }

            public final String getFontColor() {
                return this.fontColor;
            }

            public final String getBackgroundButtonCheck() {
                return this.backgroundButtonCheck;
            }

            public final String getAccentColor() {
                return this.colorIcon;
            }
        }

        /**
         * Bound from the allert key. getText reads font_color and getButton is a second name for
         * font_color_link; the dialog-named getters below reach the same three fields through
         * these, so each pair always returns one value.
         */
        public static final class AlertColors {
            @SerializedName("font_color")
            private String fontColor;
            @SerializedName("font_color_link")
            private String fontColorLink;
            @SerializedName("background")
            private String background;

            public final String getText() {
                return this.fontColor;
            }

            public final String getFontColorLink() {
                return this.fontColorLink;
            }

            public final String getButton() {
                return getFontColorLink();
            }

            public final String getBackground() {
                return this.background;
            }

            // The same colours under the names the date and time dialog reads them by.
            public final String getTextColor() {
                return getText();
            }

            public final String getButtonColor() {
                return getButton();
            }

            public final String getBackgroundColor() {
                return getBackground();
            }
        }

        /**
         * Bound from ConfigTheme's login key, separate from the LoginScreenColors under
         * ConfigToolbar's login key; getPrimary is a second name for color_border.
         */
        public static final class LoginColors {
            @SerializedName("color_border")
            private String colorBorder;
            @SerializedName("font_color_errore")
            private String fontColorErrore;
            @SerializedName("font_color_head")
            private String fontColorHead;

            public final String getColorBorder() {
                return this.colorBorder;
            }

            public final String getPrimary() {
                return getColorBorder();
            }

            public final String getFontColorErrore() {
                return this.fontColorErrore;
            }

            public final String getFontColorHead() {
                return this.fontColorHead;
            }
        }

        /**
         * Bound from ConfigTheme's start key. getTitleColor returns font_color,
         * getToolbarTitleColor returns font_color_navbar, and getDividerColor is a second name for
         * color_chek.
         */
        public static final class CityStyle {
            @SerializedName("startnavbar")
            private String startNavbar;
            @SerializedName("background")
            private String background;
            @SerializedName("font_color")
            private String fontColor;
            @SerializedName("font_color_navbar")
            private String fontColorNavbar;
            @SerializedName("color_chek")
            private String colorChek;

            public final String getStartNavbar() {
                return this.startNavbar;
            }

            public final String getBackground() {
                return this.background;
            }

            public final String getTitleColor() {
                return this.fontColor;
            }

            public final String getToolbarTitleColor() {
                return this.fontColorNavbar;
            }

            public final String getColorChek() {
                return this.colorChek;
            }

            public final String getDividerColor() {
                return getColorChek();
            }
        }

        /**
         * Bound from ConfigTheme's navbar key. getUserName, getAddressName, getHeaderBackground,
         * getHeaderImage, getDefaultColor, getSelectedColor and getWorkOnSystem each return the
         * field of the getter just above them; getUserName and getAddressName return colour
         * strings, not names. getDivider reads border, and header_img_url is a non-colour string.
         */
        public static final class NavbarColors {
            @SerializedName("font_color_name")
            private String fontColorName;
            @SerializedName("font_color_phone")
            private String fontColorPhone;
            @SerializedName("font_color_out")
            private String fontColorOut;
            @SerializedName("background_head")
            private String backgroundHead;
            @SerializedName("header_img_url")
            private String headerImgUrl;
            @SerializedName("background")
            private String background;
            @SerializedName("font_color")
            private String fontColor;
            @SerializedName("li_color")
            private String liColor;
            @SerializedName("li_color_active")
            private String liColorActive;
            @SerializedName("border")
            private String border;
            @SerializedName("background_button")
            private String backgroundButton;
            @SerializedName("border_button")
            private String borderButton;
            @SerializedName("font_color_button")
            private String fontColorButton;
            @SerializedName("font_color_copyr")
            private String fontColorCopyr;
            @SerializedName("background_bonus")
            private String backgroundBonus;
            @SerializedName("font_color_bonus")
            private String fontColorBonus;

            public final String getFontColorName() {
                return this.fontColorName;
            }

            public final String getUserName() {
                return getFontColorName();
            }

            public final String getFontColorPhone() {
                return this.fontColorPhone;
            }

            public final String getFontColorOut() {
                return this.fontColorOut;
            }

            public final String getAddressName() {
                return getFontColorOut();
            }

            public final String getBackgroundHead() {
                return this.backgroundHead;
            }

            public final String getHeaderBackground() {
                return getBackgroundHead();
            }

            public final String getHeaderImgUrl() {
                return this.headerImgUrl;
            }

            public final String getHeaderImage() {
                return getHeaderImgUrl();
            }

            public final String getBackground() {
                return this.background;
            }

            public final String getFontColor() {
                return this.fontColor;
            }

            public final String getLiColor() {
                return this.liColor;
            }

            public final String getDefaultColor() {
                return getLiColor();
            }

            public final String getLiColorActive() {
                return this.liColorActive;
            }

            public final String getSelectedColor() {
                return getLiColorActive();
            }

            public final String getDivider() {
                return this.border;
            }

            public final String getBackgroundButton() {
                return this.backgroundButton;
            }

            public final String getBorderButton() {
                return this.borderButton;
            }

            public final String getFontColorButton() {
                return this.fontColorButton;
            }

            public final String getFontColorCopyr() {
                return this.fontColorCopyr;
            }

            public final String getWorkOnSystem() {
                return getFontColorCopyr();
            }

            public final String getBackgroundBonus() {
                return this.backgroundBonus;
            }

            public final String getFontColorBonus() {
                return this.fontColorBonus;
            }
        }

        /**
         * Bound from ConfigTheme's menu key; four colour strings with getters named after their
         * keys.
         */
        public static final class ConfigColorValue {
            @SerializedName("background_menu")
            private String backgroundMenu;
            @SerializedName("font_color_menu")
            private String fontColorMenu;
            @SerializedName("color_active")
            private String colorActive;
            @SerializedName("color_filter_icon")
            private String colorFilterIcon;

            public final String getBackgroundMenu() {
                return this.backgroundMenu;
            }

            public final String getFontColorMenu() {
                return this.fontColorMenu;
            }

            public final String getColorActive() {
                return this.colorActive;
            }

            public final String getColorFilterIcon() {
                return this.colorFilterIcon;
            }
        }
    }

    /**
     * The social_networks block of a checkout mode, built in the shape of a Kotlin data class:
     * equals, hashCode and toString cover all three fields, so two instances with equal flag, text
     * and list compare equal and hash alike.
     */
    public static final class SocialNetwork {
        @SerializedName("enabled")
        private boolean enabled;
        @SerializedName("text")
        private String text;
        @SerializedName("list")
        private List<Network> list;

        /**
         * Stores the arguments as given, nulls included; only the no-argument constructor
         * substitutes defaults.
         */
        public SocialNetwork(boolean enabled, String text, List<Network> list) {
            this.enabled = enabled;
            this.text = text;
            this.list = list;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }

        public final String getText() {
            return this.text;
        }

        // Arguments whose bit is set in the mask are replaced by their defaults.
        public SocialNetwork(boolean enabled, String text, List list, int defaultsMask, DefaultConstructorMarker marker) {
            // Each set bit swaps one argument for its default: bit 1 enabled to false, bit 2 text
            // to an empty string, bit 4 list to Kotlin's empty list. Example: mask 7 replaces all
            // three; mask 2 keeps enabled and list and replaces only text. The marker is not read
            // in the body.
            this((defaultsMask & 1) != 0 ? false : enabled, (defaultsMask & 2) != 0 ? "" : text,
                    (defaultsMask & 4) != 0 ? CollectionsKt.emptyList() : list);
        }

        public final List<Network> getList() {
            return this.list;
        }

        /**
         * Passes mask 7, so enabled is false, text is empty and list is empty. Gson calls a
         * no-argument constructor when one exists, so an object lacking text or list keys keeps
         * these values instead of null.
         */
        public SocialNetwork() {
            this(false, null, null, 7, null);
        }

        @Override
        public boolean equals(Object other) {
            // The reference check returns true at once; otherwise the other object must be a
            // SocialNetwork whose flag matches and whose text and list match under
            // Intrinsics.areEqual, which counts two nulls as equal and otherwise calls equals.
            // List equality compares element by element, relying on Network's own equals.
            if (this != other) {
                if (other instanceof SocialNetwork) {
                    SocialNetwork network = (SocialNetwork) other;
                    if (this.enabled == network.enabled && Intrinsics.areEqual(this.text, network.text)
                            && Intrinsics.areEqual(this.list, network.list)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the fields as ((enabled ? 1 : 0) * 31 + hash(text)) * 31 + hash(list), with
            // null hashing to 0 and int overflow wrapping. Example: enabled true with null text
            // and list gives 31, then 961, then 961. Equal objects always hash alike, since both
            // methods use the same fields.
            int result = (this.enabled ? 1 : 0) * 31;
            String text = this.text;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            List<Network> list = this.list;
            return result + (list != null ? list.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "SocialNetwork(enabled=" + this.enabled + ", text=" + this.text + ", list=" + this.list + ")";
        }
    }

    /**
     * One entry of SocialNetwork.list with name, url, img and img_color strings; getImage returns
     * img, and equals, hashCode and toString cover all four fields.
     */
    public static final class Network {
        @SerializedName("name")
        private String name;
        @SerializedName("url")
        private String url;
        @SerializedName("img")
        private String img;
        @SerializedName("img_color")
        private String imgColor;

        /**
         * Stores the four strings as given, nulls included.
         */
        public Network(String name, String url, String img, String imgColor) {
            this.name = name;
            this.url = url;
            this.img = img;
            this.imgColor = imgColor;
        }

        public final String getName() {
            return this.name;
        }

        public final String getUrl() {
            return this.url;
        }

        public final String getImage() {
            return this.img;
        }

        // Arguments whose bit is set in the mask are replaced by empty strings.
        public Network(String name, String url, String img, String imgColor, int defaultsMask, DefaultConstructorMarker marker) {
            // Each set bit replaces one argument with an empty string: 1 name, 2 url, 4 img, 8
            // imgColor. Example: mask 15 replaces all four; mask 5 replaces name and img and keeps
            // url and imgColor.
            this((defaultsMask & 1) != 0 ? "" : name, (defaultsMask & 2) != 0 ? "" : url,
                    (defaultsMask & 4) != 0 ? "" : img, (defaultsMask & 8) != 0 ? "" : imgColor);
        }

        public final String getImgColor() {
            return this.imgColor;
        }

        /**
         * Passes mask 15, so every field starts as an empty string; Gson's use of this constructor
         * means a missing key reads as empty, not null.
         */
        public Network() {
            this(null, null, null, null, 15, null);
        }

        @Override
        public boolean equals(Object other) {
            // Same pattern as SocialNetwork.equals: reference check first, then type check, then
            // null-safe comparison of all four strings.
            if (this != other) {
                if (other instanceof Network) {
                    Network network = (Network) other;
                    if (Intrinsics.areEqual(this.name, network.name) && Intrinsics.areEqual(this.url, network.url)
                            && Intrinsics.areEqual(this.img, network.img) && Intrinsics.areEqual(this.imgColor, network.imgColor)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the fields as ((h(name) * 31 + h(url)) * 31 + h(img)) * 31 + h(imgColor), null
            // counting as 0. Example: name "a", whose hash is 97, with the rest null gives 3007,
            // then 93217, then 2889727, and the result 2889727.
            String value = this.name;
            int result = (value != null ? value.hashCode() : 0) * 31;
            value = this.url;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.img;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.imgColor;
            return result + (value != null ? value.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Network(name=" + this.name + ", url=" + this.url + ", img=" + this.img + ", imgColor=" + this.imgColor + ")";
        }
    }

    /**
     * The common_settings object, shared whichever checkout block is selected. Its Boolean and
     * Integer fields are boxed and null when absent, so unboxing them in a condition or arithmetic
     * throws NullPointerException; compare with Boolean.TRUE.equals or check for null first.
     */
    public static final class ConfigSection {
        @SerializedName("menu_type")
        private String menuType;
        @SerializedName("colors")
        private ConfigToolbar colors;
        @SerializedName("colors_android")
        private ConfigTheme colorsAndroid;
        @SerializedName("pickup_module_enabled")
        private Boolean pickupModuleEnabled;
        @SerializedName("pages")
        private PageSettings pages;
        @SerializedName("max_modifications_number")
        private Integer maxModificationsNumber;
        @SerializedName("streets")
        private AuthToken streets;
        /** Whether the checkout asks for an address by delivery type (TypeAddressActivity) instead of the two address tabs. */
        @SerializedName("address_types_enabled")
        private Boolean addressTypesEnabled;

        public final String getMenuType() {
            return this.menuType;
        }

        /**
         * Returns the colors field, a ConfigToolbar, not a single toolbar colour.
         */
        public final ConfigToolbar getToolbar() {
            return this.colors;
        }

        public final ConfigTheme getColorsAndroid() {
            return this.colorsAndroid;
        }

        /**
         * Second name for getColorsAndroid; both return the colors_android ConfigTheme.
         */
        public final ConfigTheme getTheme() {
            return getColorsAndroid();
        }

        public final Boolean getPickupModuleEnabled() {
            return this.pickupModuleEnabled;
        }

        /**
         * isPickupEnabled and getPickupEnabled both return the boxed pickup_module_enabled value,
         * null when the key is absent.
         */
        public final Boolean isPickupEnabled() {
            return getPickupModuleEnabled();
        }

        /** The menu type and the pickup switch under the names the main screen reads them by. */
        public final String getCatalogType() {
            return this.menuType;
        }

        public final Boolean getPickupEnabled() {
            return this.pickupModuleEnabled;
        }

        public final PageSettings getPages() {
            return this.pages;
        }

        /**
         * Boxed, so an absent key gives null rather than 0; callers must choose their own limit
         * for that case.
         */
        public final Integer getMaxModificationsNumber() {
            return this.maxModificationsNumber;
        }

        /**
         * Returns the streets object, typed AuthToken, which carries the dadata_options map and
         * the token and value strings.
         */
        public final AuthToken getStreets() {
            return this.streets;
        }

        public final Boolean getAddressTypesEnabled() {
            return this.addressTypesEnabled;
        }
    }

    /**
     * Bound from common_settings.streets. The options are read into Gson's insertion-ordered
     * LinkedTreeMap; inner values are declared Object, so Gson fills them by JSON type, numbers as
     * Double, objects as maps and arrays as lists, and readers must cast.
     */
    public static final class AuthToken {
        @SerializedName("dadata_options")
        private LinkedTreeMap<String, LinkedTreeMap<String, Object>> dadataOptions;
        @SerializedName("token")
        private String token;
        @SerializedName("value")
        private String value;

        public final LinkedTreeMap<String, LinkedTreeMap<String, Object>> getDadataOptions() {
            return this.dadataOptions;
        }

        public final String getToken() {
            return this.token;
        }

        public final String getValue() {
            return this.value;
        }
    }

    /**
     * Wraps one SuggestionRequest under request_payload; the getter returns the stored reference
     * itself.
     */
    public static final class RequestPayloadHolder {
        @SerializedName("request_payload")
        private SuggestionRequest requestPayload;

        public final SuggestionRequest getRequestPayload() {
            return this.requestPayload;
        }
    }

    /**
     * Carries one query string through a setter and no getter; Gson reads and writes the field
     * directly, under the query key.
     */
    public static final class SuggestionRequest {
        @SerializedName("query")
        private String query;

        /**
         * Replaces the query in place, so an instance reached through getRequestPayload changes
         * for every holder of it.
         */
        public final void setQuery(final String query) {
            this.query = query;
        }
    }

    /**
     * Texts for two selection pages, mode_select and pickup_select; either is null when its key is
     * absent.
     */
    public static final class PageSettings {
        @SerializedName("mode_select")
        private ModeSelect modeSelect;
        @SerializedName("pickup_select")
        private PickupSelect pickupSelect;

        public final ModeSelect getModeSelect() {
            return this.modeSelect;
        }

        public final PickupSelect getPickupSelect() {
            return this.pickupSelect;
        }
    }

    /**
     * deliveryTypes is declared Object, so Gson stores whatever the JSON holds: a list for an
     * array, a LinkedTreeMap for an object, a Double for a number, a String, a Boolean or null.
     * Callers must check the runtime type before casting.
     */
    public static final class ModeSelect {
        @SerializedName("title")
        private String title;
        @SerializedName("delivery_types")
        private Object deliveryTypes;

        public final String getTitle() {
            return this.title;
        }

        public final Object getDeliveryTypes() {
            return this.deliveryTypes;
        }
    }

    public static final class PickupSelect {
        @SerializedName("title")
        private String title;

        public final String getTitle() {
            return this.title;
        }
    }

    /**
     * One checkout mode's settings; AppConfig holds one for delivery_settings and one for
     * pickup_settings and returns the selected one. Each nested block is null when its key is
     * absent, so one mode may carry a block the other lacks.
     */
    public static final class CheckoutSettings {
        /**
         * Kept as the raw string sent under order_check_update; no parsing happens here.
         */
        @SerializedName("order_check_update")
        private String orderCheckUpdate;
        @SerializedName("online_payment")
        private WalletSettings onlinePayment;
        @SerializedName("order_confirm_type")
        private OrderConfirmType orderConfirmType;
        @SerializedName("chef_gift")
        private ChefGift chefGift;
        @SerializedName("social_networks")
        private SocialNetwork socialNetworks;
        @SerializedName("promo")
        private PromoBlock promo;
        @SerializedName("cashback")
        private CashbackSettings cashback;
        @SerializedName("courier")
        private OrderDetails courier;
        @SerializedName("promocodes")
        private PromocodesSettings promocodes;
        @SerializedName("pickup")
        private ConfigDelivery pickup;
        @SerializedName("delivery")
        private AddressTypeHolder delivery;
        @SerializedName("structure")
        private List<ConfigMenuItem> structure;
        @SerializedName("schedule")
        private List<ScheduleEntry> schedule;
        @SerializedName("number_of_persons")
        private NumberOfPersons numberOfPersons;
        @SerializedName("delivery_time")
        private DeliveryTime deliveryTime;
        @SerializedName("order_pickup_ready_button")
        private OrderPickupReadyButton orderPickupReadyButton;

        public final String getOrderCheckUpdate() {
            return this.orderCheckUpdate;
        }

        public final WalletSettings getOnlinePayment() {
            return this.onlinePayment;
        }

        /**
         * Second name for getOnlinePayment; both return the online_payment WalletSettings.
         */
        public final WalletSettings getWalletSettings() {
            return getOnlinePayment();
        }

        public final OrderConfirmType getOrderConfirmType() {
            return this.orderConfirmType;
        }

        public final ChefGift getChefGift() {
            return this.chefGift;
        }

        public final SocialNetwork getSocialNetworks() {
            return this.socialNetworks;
        }

        public final PromoBlock getPromo() {
            return this.promo;
        }

        public final CashbackSettings getCashback() {
            return this.cashback;
        }

        public final OrderDetails getCourier() {
            return this.courier;
        }

        public final PromocodesSettings getPromocodes() {
            return this.promocodes;
        }

        /**
         * The types differ from what the key names might suggest: the pickup key binds a
         * ConfigDelivery with percent and text, and the delivery key binds an AddressTypeHolder
         * with text and options.
         */
        public final ConfigDelivery getPickup() {
            return this.pickup;
        }

        public final AddressTypeHolder getDelivery() {
            return this.delivery;
        }

        public final List<ConfigMenuItem> getStructure() {
            return this.structure;
        }

        /**
         * Second name for getStructure; both return the structure list itself, null when absent.
         */
        public final List<ConfigMenuItem> getMenuItems() {
            return getStructure();
        }

        public final List<ScheduleEntry> getSchedule() {
            return this.schedule;
        }

        public final NumberOfPersons getNumberOfPersons() {
            return this.numberOfPersons;
        }

        public final DeliveryTime getDeliveryTime() {
            return this.deliveryTime;
        }

        public final OrderPickupReadyButton getOrderPickupReadyButton() {
            return this.orderPickupReadyButton;
        }
    }

    /**
     * Boxed flag with three states: true, false or null when the key is absent.
     */
    public static final class OrderPickupReadyButton {
        @SerializedName("enabled")
        private Boolean enabled;

        public final Boolean getEnabled() {
            return this.enabled;
        }
    }

    /**
     * Boxed flag with three states, like OrderPickupReadyButton: true, false or null when absent.
     */
    public static final class NumberOfPersons {
        @SerializedName("enabled")
        private Boolean enabled;

        public final Boolean getEnabled() {
            return this.enabled;
        }
    }

    /**
     * A prompt text plus the list of DeliveryTimeOption entries, both null when absent.
     */
    public static final class DeliveryTime {
        @SerializedName("text")
        private String text;
        @SerializedName("options")
        private List<DeliveryTimeOption> options;

        public final String getText() {
            return this.text;
        }

        public final List<DeliveryTimeOption> getOptions() {
            return this.options;
        }
    }

    /**
     * Two strings, now and time, returned exactly as sent with no parsing.
     */
    public static final class DeliveryTimeOption {
        @SerializedName("now")
        private String now;
        @SerializedName("time")
        private String time;

        public final String getNow() {
            return this.now;
        }

        public final String getTime() {
            return this.time;
        }
    }

    /**
     * The delivery key of a checkout block: a prompt text and its AddressType options.
     */
    public static final class AddressTypeHolder {
        @SerializedName("text")
        private String text;
        @SerializedName("options")
        private List<AddressType> options;

        public final String getText() {
            return this.text;
        }

        public final List<AddressType> getOptions() {
            return this.options;
        }

        /**
         * One delivery option that can cross Android process or activity boundaries in a Parcel,
         * through AutoParcelable and the CREATOR field. Equality, hashing and toString cover its
         * three nullable fields; isPickup is the one field with a setter.
         */
        public static final class AddressType implements io.mironov.smuggler.AutoParcelable {
            @SerializedName("text")
            private String text;
            @SerializedName("is_pickup")
            private Boolean isPickup;
            @SerializedName("pickup_takeaway")
            private Boolean pickupTakeaway;
            /**
             * Android finds the creator by this exact public static name when rebuilding an
             * AddressType from a Parcel; it must read back what writeToParcel writes, in the same
             * order.
             */
            public static final Parcelable.Creator<AddressType> CREATOR = new FlagsCreator();

            public final String getText() {
                return this.text;
            }

            /**
             * Changes the flag in place; since equals and hashCode include isPickup, changing it
             * on an instance held in a HashSet or used as a HashMap key stops lookups from finding
             * it.
             */
            public final void setIsPickup(Boolean isPickup) {
                this.isPickup = isPickup;
            }

            /**
             * getIsPickup and isPickup return the same boxed value; null means the flag was never
             * sent or was set to null.
             */
            public final Boolean getIsPickup() {
                return this.isPickup;
            }

            /** The pickup flag under the name the delivery-type presenter reads it by. */
            public final Boolean isPickup() {
                return getIsPickup();
            }

            public final Boolean getPickupTakeaway() {
                return this.pickupTakeaway;
            }

            /**
             * Stores all three values as given, nulls included.
             */
            public AddressType(String text, Boolean isPickup, Boolean pickupTakeaway) {
                super();
                this.text = text;
                this.isPickup = isPickup;
                this.pickupTakeaway = pickupTakeaway;
            }

            // Arguments whose bit is set in the mask are replaced by null.
            public AddressType(String text, Boolean isPickup, Boolean pickupTakeaway, int defaultsMask, DefaultConstructorMarker marker) {
                // Each set bit nulls one argument: 1 text, 2 isPickup, 4 pickupTakeaway. Example:
                // mask 7 nulls all three, as the no-argument constructor does; mask 2 nulls only
                // isPickup. All defaults are null, so the mask can only clear arguments.
                this((defaultsMask & 1) != 0 ? (String) null : text, (defaultsMask & 2) != 0 ? (Boolean) null : isPickup,
                        (defaultsMask & 4) != 0 ? (Boolean) null : pickupTakeaway);
            }

            @Override
            public final int describeContents() {
                // Returns 0, marking that the parcel holds no file descriptors.
                return 0;
            }

            @Override
            public final void writeToParcel(Parcel parcel, int flags) {
                // Writes text, then each Boolean as a presence int followed by its value when
                // present, so null survives the round trip. Example: text "A", isPickup false and
                // pickupTakeaway null write "A", 1, 0, 0. A reader must take a string, then per
                // flag an int and a second int only when the first was 1.
                parcel.writeString(this.text);
                if (this.isPickup != null) {
                    parcel.writeInt(1);
                    parcel.writeInt(this.isPickup ? 1 : 0);
                } else {
                    parcel.writeInt(0);
                }

                if (this.pickupTakeaway != null) {
                    parcel.writeInt(1);
                    parcel.writeInt(this.pickupTakeaway ? 1 : 0);
                } else {
                    parcel.writeInt(0);
                }

            }

            /**
             * Passes mask 7, so all three fields start null; Gson uses this constructor, so
             * missing keys stay null.
             */
            public AddressType() {
                this((String) null, (Boolean) null, (Boolean) null, 7, (DefaultConstructorMarker) null);
            }

            @Override
            public String toString() {
                // The printed prefix is Options, not AddressType, so log searches must look for
                // that word.
                return "Options(text=" + this.text + ", isPickup=" + this.isPickup + ", pickupTakeaway=" + this.pickupTakeaway + ")";
            }

            @Override
            public int hashCode() {
                // Folds the fields as (h(text) * 31 + h(isPickup)) * 31 + h(pickupTakeaway), null
                // counting as 0. Example: text null, isPickup TRUE, whose Boolean hash is 1231,
                // and pickupTakeaway null give 0, then 38161, and the result 38161.
                String text = this.text;
                int result = (text != null ? text.hashCode() : 0) * 31;
                Boolean flag = this.isPickup;
                result = (result + (flag != null ? flag.hashCode() : 0)) * 31;
                flag = this.pickupTakeaway;
                return result + (flag != null ? flag.hashCode() : 0);
            }

            @Override
            public boolean equals(Object other) {
                // Reference check first, then type check, then null-safe comparison of all three
                // fields with Intrinsics.areEqual, so two instances with all fields null are
                // equal.
                if (this != other) {
                    if (other instanceof AddressType) {
                        AddressType options = (AddressType) other;
                        if (Intrinsics.areEqual(this.text, options.text) && Intrinsics.areEqual(this.isPickup, options.isPickup) && Intrinsics.areEqual(this.pickupTakeaway, options.pickupTakeaway)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * The promo key of a checkout block: a boxed enabled flag that is null when absent, an action
     * string, text, an icon string and its own ConfigToolbar colours. getAction, getLink and
     * getCategory all return action, so a single string serves all three names.
     */
    public static final class PromoBlock {
        @SerializedName("enabled")
        private Boolean enabled;
        @SerializedName("action")
        private String action;
        @SerializedName("text")
        private String text;
        @SerializedName("icon")
        private String icon;
        @SerializedName("colors")
        private ConfigToolbar colors;

        public final Boolean getEnabled() {
            return this.enabled;
        }

        public final String getAction() {
            return this.action;
        }

        public final String getLink() {
            return getAction();
        }

        /** The same action under the name the vertical catalog reads it by. */
        public final String getCategory() {
            return this.action;
        }

        public final String getText() {
            return this.text;
        }

        public final String getIcon() {
            return this.icon;
        }

        /**
         * Returns this block's own ConfigToolbar, separate from common_settings.colors; its nested
         * groups are null when not sent.
         */
        public final ConfigToolbar getColors() {
            return this.colors;
        }
    }

    /**
     * Bound from ConfigToolbar's feedback key. getDescriptionColor returns font_color_title,
     * getTextColor is a second name for font_color_h2 and getRadioColor for font_color_icon; the
     * key font_colorclose has no underscore before close and must match the server exactly.
     */
    public static final class FeedbackColors {
        @SerializedName("font_colorclose")
        private String fontColorClose;
        @SerializedName("font_color_title")
        private String fontColorTitle;
        @SerializedName("font_color_h2")
        private String fontColorH2;
        @SerializedName("font_color_icon")
        private String fontColorIcon;
        @SerializedName("font_color_comment")
        private String fontColorComment;
        @SerializedName("background_button")
        private String backgroundButton;
        @SerializedName("border_button")
        private String borderButton;
        @SerializedName("font_color_button")
        private String fontColorButton;

        public final String getFontColorClose() {
            return this.fontColorClose;
        }

        public final String getDescriptionColor() {
            return this.fontColorTitle;
        }

        public final String getFontColorH2() {
            return this.fontColorH2;
        }

        public final String getTextColor() {
            return getFontColorH2();
        }

        public final String getFontColorIcon() {
            return this.fontColorIcon;
        }

        public final String getRadioColor() {
            return getFontColorIcon();
        }

        public final String getFontColorComment() {
            return this.fontColorComment;
        }

        public final String getBackgroundButton() {
            return this.backgroundButton;
        }

        public final String getBorderButton() {
            return this.borderButton;
        }

        public final String getFontColorButton() {
            return this.fontColorButton;
        }
    }

    /**
     * Bound from ConfigToolbar's promokod key. Keys keep the server's spellings, such as collor
     * and kod, and several getters are second names: getButtonTextColor for
     * top_promokod_font_collor_button, getEditTextColor for top_promokod, getMoreColor for
     * promokod_more, getTextColor for action_text and getAccentColor for action_more.
     */
    public static final class ColorScheme3 {
        @SerializedName("tab")
        private String tab;
        @SerializedName("top_background")
        private String topBackground;
        @SerializedName("background")
        private String background;
        @SerializedName("top_login")
        private String topLogin;
        @SerializedName("top_login_background_button")
        private String topLoginBackgroundButton;
        @SerializedName("top_login_font_collor_button")
        private String topLoginFontCollorButton;
        @SerializedName("top_promokod_font_collor_button")
        private String topPromokodFontCollorButton;
        @SerializedName("top_promokod_background_button")
        private String topPromokodBackgroundButton;
        @SerializedName("promokod_title")
        private String promokodTitle;
        @SerializedName("promokod_icon_kod")
        private String promokodIconKod;
        @SerializedName("top_promo_title")
        private String topPromoTitle;
        @SerializedName("promokod_icon_date")
        private String promokodIconDate;
        @SerializedName("promokod_text_kod")
        private String promokodTextKod;
        @SerializedName("promokod_text_date")
        private String promokodTextDate;
        @SerializedName("promokod_text")
        private String promokodText;
        @SerializedName("promokod_background")
        private String promokodBackground;
        @SerializedName("top_promokod")
        private String topPromokod;
        @SerializedName("action_title")
        private String actionTitle;
        @SerializedName("promokod_more")
        private String promokodMore;
        @SerializedName("action_text")
        private String actionText;
        @SerializedName("action_more")
        private String actionMore;
        @SerializedName("action_background")
        private String actionBackground;
        @SerializedName("social_title")
        private String socialTitle;

        public final String getTab() {
            return this.tab;
        }

        public final String getTopBackground() {
            return this.topBackground;
        }

        public final String getBackground() {
            return this.background;
        }

        public final String getTopLogin() {
            return this.topLogin;
        }

        public final String getTopLoginBackgroundButton() {
            return this.topLoginBackgroundButton;
        }

        public final String getTopLoginFontCollorButton() {
            return this.topLoginFontCollorButton;
        }

        public final String getTopPromokodFontCollorButton() {
            return this.topPromokodFontCollorButton;
        }

        public final String getButtonTextColor() {
            return getTopPromokodFontCollorButton();
        }

        public final String getTopPromokodBackgroundButton() {
            return this.topPromokodBackgroundButton;
        }

        public final String getPromokodTitle() {
            return this.promokodTitle;
        }

        public final String getPromokodIconKod() {
            return this.promokodIconKod;
        }

        public final String getTopPromoTitle() {
            return this.topPromoTitle;
        }

        public final String getPromokodIconDate() {
            return this.promokodIconDate;
        }

        public final String getPromokodTextKod() {
            return this.promokodTextKod;
        }

        public final String getPromokodTextDate() {
            return this.promokodTextDate;
        }

        public final String getPromokodText() {
            return this.promokodText;
        }

        public final String getPromokodBackground() {
            return this.promokodBackground;
        }

        public final String getTopPromokod() {
            return this.topPromokod;
        }

        public final String getEditTextColor() {
            return getTopPromokod();
        }

        public final String getActionTitle() {
            return this.actionTitle;
        }

        public final String getPromokodMore() {
            return this.promokodMore;
        }

        public final String getMoreColor() {
            return getPromokodMore();
        }

        public final String getActionText() {
            return this.actionText;
        }

        public final String getTextColor() {
            return getActionText();
        }

        public final String getActionMore() {
            return this.actionMore;
        }

        public final String getAccentColor() {
            return getActionMore();
        }

        public final String getActionBackground() {
            return this.actionBackground;
        }

        public final String getSocialTitle() {
            return this.socialTitle;
        }
    }

    /**
     * Bound from a checkout block's pickup key; percent is a boxed Integer, null when absent, and
     * nothing here bounds it or applies it to a price.
     */
    public static final class ConfigDelivery {
        @SerializedName("percent")
        private Integer percent;
        @SerializedName("text")
        private String text;

        public final Integer getPercent() {
            return this.percent;
        }

        public final String getText() {
            return this.text;
        }
    }

    /**
     * One entry of a checkout block's structure list: name, slug and img strings, a bonuses count
     * and per-mode tab settings.
     */
    public static final class ConfigMenuItem {
        @SerializedName("name")
        private String name;
        @SerializedName("slug")
        private String slug;
        @SerializedName("img")
        private String img;
        /**
         * Starts at 0 because the class keeps its implicit no-argument constructor, which Gson
         * runs before filling fields; an absent bonuses key therefore reads as 0, not null.
         */
        @SerializedName("bonuses")
        private Integer bonuses = 0;
        @SerializedName("settings")
        private ConfigMenuContent settings;

        public final String getName() {
            return this.name;
        }

        public final String getSlug() {
            return this.slug;
        }

        public final String getImg() {
            return this.img;
        }

        public final Integer getBonuses() {
            return this.bonuses;
        }

        public final ConfigMenuContent getSettings() {
            return this.settings;
        }
    }

    /**
     * Separate tab lists for the delivery and the pickup mode; either is null when its key is
     * absent, and nothing here links their entries.
     */
    public static final class ConfigMenuContent {
        @SerializedName("delivery_tabs")
        private List<ConfigMenuEntry> deliveryTabs;
        @SerializedName("pickup_tabs")
        private List<ConfigMenuEntry> pickupTabs;

        public final List<ConfigMenuEntry> getDeliveryTabs() {
            return this.deliveryTabs;
        }

        public final List<ConfigMenuEntry> getPickupTabs() {
            return this.pickupTabs;
        }
    }

    /**
     * getTitle returns name, and getId is a second name for section_id, a boxed Long that is null
     * when absent.
     */
    public static final class ConfigMenuEntry {
        @SerializedName("name")
        private String name;
        @SerializedName("slug")
        private String slug;
        @SerializedName("section_id")
        private Long sectionId;

        public final String getTitle() {
            return this.name;
        }

        public final String getSlug() {
            return this.slug;
        }

        public final Long getSectionId() {
            return this.sectionId;
        }

        public final Long getId() {
            return getSectionId();
        }
    }

    /**
     * One range row of a ScheduleEntry. Getters and fields pair up differently from their names:
     * getFrom returns the day string, getTimes the from list and getTimesEnd the to list. Nothing
     * here checks that from and to have equal sizes.
     */
    public static final class ScheduleRange {
        @SerializedName("day")
        private String day;
        @SerializedName("from")
        private List<String> from;
        @SerializedName("to")
        private List<String> to;

        public final String getFrom() {
            return this.day;
        }

        public final List<String> getTimes() {
            return this.from;
        }

        public final List<String> getTimesEnd() {
            return this.to;
        }
    }

    /**
     * Schedule row for one city_id: its ranges plus two closure texts. The same type serves
     * CheckoutSettings.schedule and PickupModeInfo.schedule.
     */
    public static final class ScheduleEntry {
        @SerializedName("city_id")
        private int cityId;
        @SerializedName("range")
        private List<ScheduleRange> range;
        @SerializedName("not_working_text")
        private String notWorkingText;
        /**
         * Starts as FALSE through the implicit no-argument constructor that Gson runs, so an
         * absent key reads as FALSE rather than null; the boxed type still lets a later assignment
         * make it null.
         */
        @SerializedName("technical_not_working")
        private Boolean technicalNotWorking = Boolean.FALSE;
        @SerializedName("technical_not_working_text")
        private String technicalNotWorkingText;

        public final int getCityId() {
            return this.cityId;
        }

        /**
         * Overwrites the id in place; before any call an absent city_id reads as 0.
         */
        public final void setCityId(final int cityId) {
            this.cityId = cityId;
        }

        public final List<ScheduleRange> getRange() {
            return this.range;
        }

        /**
         * The plain closure text and the technical closure text are separate keys; nothing here
         * chooses between them, so that choice falls to the caller.
         */
        public final String getNotWorkingText() {
            return this.notWorkingText;
        }

        public final Boolean getTechnicalNotWorking() {
            return this.technicalNotWorking;
        }

        public final String getTechnicalNotWorkingText() {
            return this.technicalNotWorkingText;
        }
    }
}
