/*
 * Sits between the screens and ApiService. Most methods return an RxJava Observable from the
 * service, often adding the current city id or user data read from PreferenceStore. Several attach
 * side effects that persist results in preferences or in Realm through krealmextensions helpers.
 * Sign-in runs as one chain: token, then user, then push token. Logout clears the user, the token
 * and the cart, and a placed order drops the chosen gift and promo. getCatalog is the heaviest
 * path: when the catalog hash changes, it carries cart state from the stored catalog onto the
 * received one. Side effects in map, flatMap and doOnNext run only on subscription, but
 * precondition checks run at call time.
 */
package com.talvonix.base.data.common;

import kotlin.Unit;

import com.talvonix.base.data.Results;
import com.talvonix.base.data.api.ApiService;
import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.remote.request.FeedbackRequest;
import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.data.model.remote.request.OrderEnvelope;
import com.talvonix.base.data.model.remote.request.StreetAddressRequest;
import com.talvonix.base.data.model.remote.request.OrderRequestBody;
import com.talvonix.base.data.model.remote.response.ActionsResponse;
import com.talvonix.base.data.model.remote.response.OrderStatus;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.ApiKeyResponse;
import com.talvonix.base.data.model.remote.response.CourierCoordinates;
import com.talvonix.base.data.model.remote.response.SuccessFlag;
import com.talvonix.base.data.model.remote.response.GiftPositions;
import com.talvonix.base.data.model.remote.response.Labels;
import com.talvonix.base.data.model.remote.response.SimpleResult;
import com.talvonix.base.data.model.remote.response.MenuPositionResponse;
import com.talvonix.base.data.model.remote.response.OrderResponse;
import com.talvonix.base.data.model.remote.response.PaymentTypesResponse;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.data.model.remote.response.PromoSections;
import com.talvonix.base.data.model.remote.response.BaseResponse;
import com.talvonix.base.data.model.remote.response.SentResponse;
import com.talvonix.base.data.model.remote.response.Sections;
import com.talvonix.base.data.model.remote.response.StreetsResponse;
import com.talvonix.base.data.model.remote.response.TransactionsReport;
import com.talvonix.base.data.model.remote.response.UserProfile;
import com.talvonix.base.data.model.remote.response.BankCard;
import com.talvonix.base.data.model.remote.response.CreateOrderResponse;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.util.ExtensionsKt;
import com.talvonix.base.util.RxBus;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import com.vicpin.krealmextensions.RealmConfigStore;
import com.vicpin.krealmextensions.RealmConfigStoreKt;
import com.vicpin.krealmextensions.RealmExtensionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Keeps no state of its own beyond the three collaborators; every cached value lives in
 * PreferenceStore or Realm.
 */
public final class AppRepository {
    private final ApiService appService;
    private final PreferenceStore preferencesHelper;
    /**
     * Within this class, only makeOrder posts to the bus.
     */
    private final RxBus rxEventBus;

    public AppRepository(ApiService mAppService, PreferenceStore mPreferencesHelper, RxBus rxEventBus) {
        this.appService = mAppService;
        this.preferencesHelper = mPreferencesHelper;
        this.rxEventBus = rxEventBus;
    }

    public final ApiService getAppService() {
        return this.appService;
    }

    public final PreferenceStore getPreferencesHelper() {
        return this.preferencesHelper;
    }

    public final RxBus getRxEventBus() {
        return this.rxEventBus;
    }

    /**
     * Nothing is stored here; checkSmsCode saves the token and the user.
     */
    public final Observable<SentResponse> requestSmsCode(String phone) {
        return this.appService.registerMobileUser(phone);
    }

    /**
     * Runs sign-in as one sequential chain: verify the code and store the API token, then fetch
     * and store the user for the current city, then register pushToken. The Observable emits the
     * push-token reply, and an error at any step stops the later ones.
     */
    public final Observable<BaseResponse> checkSmsCode(String phone, String smsCode, final String pushToken) {
        return ApiService.ApiServiceDefaults.checkSmsCode$default(this.appService, phone, smsCode, 0.0F, 4, null).map((Function) new Function() {
            @Override
            public Object apply(Object value) {
                a((ApiKeyResponse) value);
                return Unit.INSTANCE;
            }

            public final void a(ApiKeyResponse it) {
                // A refused code comes back with an error: the chain fails there, nothing is saved.
                if (it.getError() != null) {
                    throw new IllegalStateException(it.getError());
                }
                // The token is saved before the flatMap below issues the user request, so that
                // request runs only after the token is in preferences.
                AppRepository.this.getPreferencesHelper().saveApiToken(it.getApiKey());
            }
        }).flatMap((Function) new Function() {
            @Override
            public Object apply(Object value) {
                return a((Unit) value);
            }

            public final Observable a(Unit it) {
                ApiService service = AppRepository.this.getAppService();
                AppConfig.City city = AppRepository.this.getPreferencesHelper().getCurrentCity();
                // The city id is sent as null when no city is chosen yet.
                return ApiService.ApiServiceDefaults.getUser$default(service, city != null ? Integer.valueOf(city.getId()) : null, null, 0.0F,
                        6, null).map((Function) new Function() {
                    @Override
                    public Object apply(Object value) {
                        return a((UserProfile) value);
                    }

                    public final UserProfile a(UserProfile user) {
                        // The stored user is replaced before the push token is sent.
                        AppRepository.this.getPreferencesHelper().saveUser(user);
                        return user;
                    }
                }).flatMap((Function) new Function() {
                    @Override
                    public Object apply(Object value) {
                        return a((UserProfile) value);
                    }

                    public final Observable a(UserProfile user) {
                        // This reply is what the subscriber of checkSmsCode receives.
                        return ApiService.ApiServiceDefaults.sendPushToken$default(AppRepository.this.getAppService(), pushToken, (String) null, 0, 6, (Object) null);
                    }
                });
            }
        });
    }

    /**
     * Loads the menu for the current city and order type and resolves it against the catalog
     * stored in Realm. It fails at call time with NullPointerException when the configuration
     * lacks the pickup flag or when no city is chosen.
     */
    public final Observable<MenuPositionResponse> getCatalog() {
        Boolean isPickupEnabled = null;
        String orderType = null;
        AppConfig appConfig = this.preferencesHelper.getConfiguration();
        if (appConfig != null) {
            AppConfig.ConfigSection configSection = appConfig.getSection();
            if (configSection != null) {
                isPickupEnabled = configSection.isPickupEnabled();
            }
        }
        if (isPickupEnabled == null) {
            throw new NullPointerException();
        }
        // orderType stays null when pickup is disabled, so no type is sent. With pickup enabled, a
        // stored pickup value of "true" gives "pickup", and anything else, including null, gives
        // "delivery".
        if (isPickupEnabled) {
            orderType = this.preferencesHelper.getPickup() != null && Objects.equals(this.preferencesHelper.getPickup(), "true") ? "pickup" : "delivery";
        }
        ApiService service = this.appService;
        AppConfig.City city = this.preferencesHelper.getCurrentCity();
        // With no chosen city, the method throws before any request is built.
        if (city == null) {
            throw new NullPointerException();
        }
        return service.getCatalog(city.getId(), orderType).map((Function) new Function() {
            @Override
            public Object apply(Object value) {
                return a((MenuPositionResponse) value);
            }

            // Reuses the cached catalog while the hash is unchanged; otherwise carries
            // the local cart state (quantities, flags, selected gift) over to the fresh catalog.
            public final MenuPositionResponse a(final MenuPositionResponse response) {
                MenuPositionResponse result = response;
                // Labels go to preferences on every response, before the hash check, so they
                // update even when the cached catalog is returned.
                AppRepository.this.getPreferencesHelper().saveLabels((List) response.getLabels());
                // Example: a stored hash "h1" and a received "h1" take this branch and skip the
                // merge, while a received "h2" goes to the merge branch. Two null hashes also
                // count as equal.
                if (Objects.equals(response.getHash(), AppRepository.this.getPreferencesHelper().getHash())) {
                    MenuPositionResponse stored = (MenuPositionResponse) RealmExtensionsKt.queryLast((RealmModel) new MenuPositionResponse());
                    // With no catalog in Realm yet, the bucket balance is reset to 0 and the
                    // received catalog becomes the stored one.
                    if (stored == null) {
                        BucketBalance balance = (BucketBalance) RealmExtensionsKt.queryFirst((RealmModel) new BucketBalance(0, 1, null));
                        if (balance != null) {
                            balance.setBalance(0);
                        }
                        if (balance != null) {
                            RealmExtensionsKt.save((RealmModel) balance);
                        }
                        RealmExtensionsKt.save((RealmModel) response);
                    } else {
                        // The received catalog is discarded and the stored one, with its cart
                        // state, is returned.
                        result = stored;
                    }
                } else {
                    PreferenceStore prefs = AppRepository.this.getPreferencesHelper();
                    String hash = response.getHash();
                    // A null hash on a changed catalog fails here, after labels were saved to
                    // preferences but before any Realm write.
                    if (hash == null) {
                        throw new NullPointerException();
                    }
                    // The new hash is saved only after the merge below completes.
                    MenuPositionResponse stored = (MenuPositionResponse) RealmExtensionsKt.queryLast((RealmModel) new MenuPositionResponse());
                    if (stored == null) {
                        BucketBalance balance = (BucketBalance) RealmExtensionsKt.queryFirst((RealmModel) new BucketBalance(0, 1, null));
                        if (balance != null) {
                            balance.setBalance(0);
                        }
                        if (balance != null) {
                            RealmExtensionsKt.save((RealmModel) balance);
                        }
                        RealmExtensionsKt.save((RealmModel) response);
                    } else {
                        // Walks the stored sections. For each one, the received section with the
                        // same id supplies name and image, and each stored position is matched by
                        // id inside it. Example: stored section 5 holds position 11 with quantity
                        // 2, plus position 12, and received section 5 holds 11 and 13. Received 11
                        // gets quantity 2 and is saved, 12 is removed from the stored section and
                        // deleted from Realm, and 13 keeps its received state.
                        sectionsLoop:
                        for (Sections section : stored.getSections()) {
                            List<Sections> matchingSections = new ArrayList<>();
                            for (Sections candidate : response.getSections()) {
                                if (candidate.getId() == section.getId()) {
                                    matchingSections.add(candidate);
                                }
                            }
                            if (!matchingSections.isEmpty()) {
                                // Duplicate ids in the received list are tolerated; only the first
                                // match is used.
                                Sections newSection = (Sections) CollectionsKt.first(matchingSections);
                                section.setName(newSection.getName());
                                section.setImage(newSection.getImage());
                                RealmList<Positions> sectionPositions;
                                ListIterator<Positions> iterator;
                                // A matched stored section must have a positions list; without
                                // one, the loop below throws NullPointerException.
                                if (section != null && (sectionPositions = section.getPositions()) != null) {
                                    iterator = sectionPositions.listIterator();
                                } else {
                                    iterator = null;
                                }
                                while (true) {
                                    Boolean hasNext;
                                    if (iterator != null) {
                                        hasNext = iterator.hasNext();
                                    } else {
                                        hasNext = null;
                                    }
                                    if (hasNext == null) {
                                        throw new NullPointerException();
                                    }
                                    if (!hasNext) {
                                        // When positions are exhausted, the outer loop advances
                                        // directly, so the section delete below runs only for
                                        // stored sections with no received counterpart.
                                        continue sectionsLoop;
                                    }
                                    Positions position = iterator.next();
                                    List<Positions> matchingPositions = new ArrayList<>();
                                    for (Positions candidate : newSection.getPositions()) {
                                        if (candidate.getId() == position.getId()) {
                                            matchingPositions.add(candidate);
                                        }
                                    }
                                    if (!matchingPositions.isEmpty()) {
                                        Positions newPosition = (Positions) CollectionsKt.first(matchingPositions);
                                        // The user's state flows from the stored position onto the
                                        // received one, not the other way round.
                                        newPosition.setFavorite(position.isFavorite());
                                        newPosition.setQuantity(position.getQuantity());
                                        newPosition.setNewOrder(position.isNewOrder());
                                        newPosition.setDiscount(position.isDiscount());
                                        RealmList<Positions> modifications = position.getModifications();
                                        if (modifications != null) {
                                            // Modifications are matched by id the same way. A
                                            // stored modification with no received counterpart is
                                            // deleted from Realm by its id.
                                            for (Positions modification : modifications) {
                                                List<Positions> matchingModifications = new ArrayList<>();
                                                for (Positions candidate : newPosition.getModifications()) {
                                                    if (candidate.getId() == modification.getId()) {
                                                        matchingModifications.add(candidate);
                                                    }
                                                }
                                                if (!matchingModifications.isEmpty()) {
                                                    Positions newModification = (Positions) CollectionsKt.first(matchingModifications);
                                                    newModification.setQuantity(modification.getQuantity());
                                                    newModification.setNewOrder(modification.isNewOrder());
                                                    newModification.setDiscount(modification.isDiscount());
                                                    RealmExtensionsKt.save((RealmModel) newModification);
                                                    continue;
                                                }
                                                RealmExtensionsKt.delete((RealmModel) new Positions(), (Function1) new CatalogPositionFilter(modification));
                                            }
                                        }
                                        if (newPosition != null) {
                                            // Saved on its own so the received position carries
                                            // the copied state in Realm.
                                            RealmExtensionsKt.save((RealmModel) newPosition);
                                        }
                                        continue;
                                    }
                                    // The position is removed from the stored section's list
                                    // first, so the section is written back below without it, and
                                    // is then deleted from Realm by id.
                                    iterator.remove();
                                    RealmExtensionsKt.delete((RealmModel) new Positions(), (Function1) new ExistingPositionFilter(position));
                                }
                            }
                            // Reached only when the received catalog has no section with this id.
                            RealmExtensionsKt.delete((RealmModel) new Sections(), (Function1) new SectionIdFilter(section));
                        }
                        // The stored sections, now renamed and trimmed, are written back in one
                        // transaction. SaveSections reads the first element, so an empty list is
                        // skipped.
                        RealmList<Sections> storedSections = stored.getSections();
                        if (storedSections != null) {
                            Collection sectionsToSave = (Collection) storedSections;
                            if (sectionsToSave.size() > 0) {
                                RealmConfiguration configuration = RealmConfigStore.Companion.fetchConfiguration(Sections.class);
                                Realm realm;
                                // Uses the realm configured for Sections if one is registered,
                                // otherwise the default instance.
                                if (configuration == null || (realm = RealmConfigStoreKt.realm(configuration)) == null) {
                                    realm = Realm.getDefaultInstance();
                                }
                                RealmExtensionsKt.transaction(realm, (Function1) new SaveSections(sectionsToSave));
                            }
                        }
                        promoSectionsLoop:
                        for (PromoSections promoSection : stored.getPromoSections()) {
                            List<PromoSections> matchingPromoSections = new ArrayList<>();
                            for (PromoSections candidate : response.getPromoSections()) {
                                if (candidate.getId() == promoSection.getId()) {
                                    matchingPromoSections.add(candidate);
                                }
                            }
                            if (!matchingPromoSections.isEmpty()) {
                                PromoSections newPromoSection = (PromoSections) CollectionsKt.first(matchingPromoSections);
                                promoSection.setName(newPromoSection.getName());
                                promoSection.setImage(newPromoSection.getImage());
                                RealmList<Positions> promoPositions;
                                ListIterator<Positions> iterator;
                                if (promoSection != null && (promoPositions = promoSection.getPositions()) != null) {
                                    iterator = promoPositions.listIterator();
                                } else {
                                    iterator = null;
                                }
                                while (true) {
                                    Boolean hasNext;
                                    if (iterator != null) {
                                        hasNext = iterator.hasNext();
                                    } else {
                                        hasNext = null;
                                    }
                                    if (hasNext == null) {
                                        throw new NullPointerException();
                                    }
                                    if (!hasNext) {
                                        continue promoSectionsLoop;
                                    }
                                    Positions position = iterator.next();
                                    RealmList<Positions> newPromoPositions = newPromoSection.getPositions();
                                    List<Positions> matchingPositions;
                                    if (newPromoPositions != null) {
                                        matchingPositions = new ArrayList<>();
                                        for (Positions candidate : newPromoPositions) {
                                            if (candidate.getId() == position.getId()) {
                                                matchingPositions.add(candidate);
                                            }
                                        }
                                    } else {
                                        matchingPositions = null;
                                    }
                                    Boolean found;
                                    if (matchingPositions != null) {
                                        found = !matchingPositions.isEmpty();
                                    } else {
                                        found = null;
                                    }
                                    if (found == null) {
                                        throw new NullPointerException();
                                    }
                                    if (found) {
                                        Positions newPosition = (Positions) CollectionsKt.first(matchingPositions);
                                        newPosition.setFavorite(position.isFavorite());
                                        newPosition.setQuantity(position.getQuantity());
                                        newPosition.setNewOrder(position.isNewOrder());
                                        newPosition.setDiscount(position.isDiscount());
                                        RealmList<Positions> modifications = position.getModifications();
                                        if (modifications != null) {
                                            for (Positions modification : modifications) {
                                                List<Positions> matchingModifications = new ArrayList<>();
                                                for (Positions candidate : newPosition.getModifications()) {
                                                    if (candidate.getId() == modification.getId()) {
                                                        matchingModifications.add(candidate);
                                                    }
                                                }
                                                if (!matchingModifications.isEmpty()) {
                                                    Positions newModification = (Positions) CollectionsKt.first(matchingModifications);
                                                    newModification.setQuantity(modification.getQuantity());
                                                    newModification.setNewOrder(modification.isNewOrder());
                                                    newModification.setDiscount(modification.isDiscount());
                                                    RealmExtensionsKt.save((RealmModel) newModification);
                                                    continue;
                                                }
                                                RealmExtensionsKt.delete((RealmModel) new Positions(), (Function1) new SubPositionFilter(modification));
                                            }
                                        }
                                        if (newPosition != null) {
                                            RealmExtensionsKt.save((RealmModel) newPosition);
                                        }
                                        continue;
                                    }
                                    iterator.remove();
                                    RealmExtensionsKt.delete((RealmModel) new Positions(), (Function1) new PromoPositionFilter(position));
                                }
                            }
                            RealmExtensionsKt.delete((RealmModel) new PromoSections(), (Function1) new PromoSectionIdFilter(promoSection));
                        }
                        RealmList<PromoSections> storedPromoSections = stored.getPromoSections();
                        if (storedPromoSections != null) {
                            // Written back the same way as the sections above.
                            Collection promoSectionsToSave = (Collection) storedPromoSections;
                            if (promoSectionsToSave.size() > 0) {
                                RealmConfiguration configuration = RealmConfigStore.Companion.fetchConfiguration(PromoSections.class);
                                Realm realm;
                                if (configuration == null || (realm = RealmConfigStoreKt.realm(configuration)) == null) {
                                    realm = Realm.getDefaultInstance();
                                }
                                RealmExtensionsKt.transaction(realm, (Function1) new SavePromoSections(promoSectionsToSave));
                            }
                        }
                        labelsLoop:
                        for (Labels label : stored.getLabels()) {
                            List<Labels> matchingLabels = new ArrayList<>();
                            for (Labels candidate : response.getLabels()) {
                                if (candidate.getId() == label.getId()) {
                                    matchingLabels.add(candidate);
                                }
                            }
                            if (!matchingLabels.isEmpty()) {
                                Labels newLabel = (Labels) CollectionsKt.first(matchingLabels);
                                label.setName(newLabel.getName());
                                label.setImage(newLabel.getImage());
                                RealmList<Positions> labelPositions;
                                ListIterator<Positions> iterator;
                                if (label != null && (labelPositions = label.getPositions()) != null) {
                                    iterator = labelPositions.listIterator();
                                } else {
                                    iterator = null;
                                }
                                while (true) {
                                    Boolean hasNext;
                                    if (iterator != null) {
                                        hasNext = iterator.hasNext();
                                    } else {
                                        hasNext = null;
                                    }
                                    if (hasNext == null) {
                                        throw new NullPointerException();
                                    }
                                    if (!hasNext) {
                                        continue labelsLoop;
                                    }
                                    Positions position = iterator.next();
                                    RealmList<Positions> newLabelPositions = newLabel.getPositions();
                                    List<Positions> matchingPositions;
                                    if (newLabelPositions != null) {
                                        matchingPositions = new ArrayList<>();
                                        for (Positions candidate : newLabelPositions) {
                                            if (candidate.getId() == position.getId()) {
                                                matchingPositions.add(candidate);
                                            }
                                        }
                                    } else {
                                        matchingPositions = null;
                                    }
                                    Boolean found;
                                    if (matchingPositions != null) {
                                        found = !matchingPositions.isEmpty();
                                    } else {
                                        found = null;
                                    }
                                    if (found == null) {
                                        throw new NullPointerException();
                                    }
                                    if (found) {
                                        Positions newPosition = (Positions) CollectionsKt.first(matchingPositions);
                                        newPosition.setFavorite(position.isFavorite());
                                        newPosition.setQuantity(position.getQuantity());
                                        newPosition.setNewOrder(position.isNewOrder());
                                        newPosition.setDiscount(position.isDiscount());
                                        RealmList<Positions> modifications = position.getModifications();
                                        if (modifications != null) {
                                            for (Positions modification : modifications) {
                                                List<Positions> matchingModifications = new ArrayList<>();
                                                for (Positions candidate : newPosition.getModifications()) {
                                                    if (candidate.getId() == modification.getId()) {
                                                        matchingModifications.add(candidate);
                                                    }
                                                }
                                                if (!matchingModifications.isEmpty()) {
                                                    Positions newModification = (Positions) CollectionsKt.first(matchingModifications);
                                                    newModification.setQuantity(modification.getQuantity());
                                                    newModification.setNewOrder(modification.isNewOrder());
                                                    newModification.setDiscount(modification.isDiscount());
                                                    RealmExtensionsKt.save((RealmModel) newModification);
                                                    continue;
                                                }
                                                RealmExtensionsKt.delete((RealmModel) new Positions(), (Function1) new LabelPositionFilter(modification));
                                            }
                                        }
                                        if (newPosition != null) {
                                            RealmExtensionsKt.save((RealmModel) newPosition);
                                        }
                                        continue;
                                    }
                                    iterator.remove();
                                    RealmExtensionsKt.delete((RealmModel) new Positions(), (Function1) new RemovedPositionFilter(position));
                                }
                            }
                            RealmExtensionsKt.delete((RealmModel) new Labels(), (Function1) new LabelIdFilter(label));
                        }
                        // The merged labels are written back in one transaction when any remain.
                        RealmList<Labels> storedLabels = stored.getLabels();
                        if (storedLabels != null) {
                            Collection labelsToSave = (Collection) storedLabels;
                            if (labelsToSave.size() > 0) {
                                RealmConfiguration configuration = RealmConfigStore.Companion.fetchConfiguration(Labels.class);
                                Realm realm;
                                if (configuration == null || (realm = RealmConfigStoreKt.realm(configuration)) == null) {
                                    realm = Realm.getDefaultInstance();
                                }
                                RealmExtensionsKt.transaction(realm, (Function1) new SaveLabels(labelsToSave));
                            }
                        }
                        // Keeps the selected gift only while the fresh catalog still offers it.
                        final class SelectGift extends Lambda implements Function1 {
                            @Override
                            public Object invoke(Object value) {
                                a((GiftPositions) value);
                                return Unit.INSTANCE;
                            }

                            /**
                             * Looks for the stored selection's gift id among the received gift
                             * positions. When none is found, or the response has no gift list, the
                             * selection is cleared.
                             */
                            public final void a(GiftPositions gift) {
                                MenuPositionResponse menu = response;
                                RealmList<GiftPositions> giftPositions;
                                List<GiftPositions> matchingGifts;
                                if (menu != null && (giftPositions = menu.getGiftPositions()) != null) {
                                    matchingGifts = new ArrayList<>();
                                    for (GiftPositions candidate : giftPositions) {
                                        if (candidate.getGiftId() == gift.getGiftId()) {
                                            matchingGifts.add(candidate);
                                        }
                                    }
                                } else {
                                    matchingGifts = null;
                                }
                                if (matchingGifts != null && !matchingGifts.isEmpty()) {
                                    GiftPositions selectedGift = (GiftPositions) CollectionsKt.first(matchingGifts);
                                    selectedGift.setSelected(gift.isSelected());
                                    // The received gift keeps the stored selected flag, but its
                                    // count is set to 1 whatever the stored count was.
                                    selectedGift.setCount(1);
                                    AppRepository.this.getPreferencesHelper().saveSelectedGift(selectedGift);
                                } else {
                                    AppRepository.this.getPreferencesHelper().saveSelectedGift((GiftPositions) null);
                                }
                            }

                            SelectGift() {
                                super(1);
                            }
                        }
                        // SelectGift runs only when preferences hold a selected gift.
                        ExtensionsKt.ifNotNull(AppRepository.this.getPreferencesHelper().getSelectedGift(), (Function1) new SelectGift());
                        // The received catalog is saved after all merged positions, sections and
                        // labels.
                        RealmExtensionsKt.save((RealmModel) response);
                    }
                    // The hash is stored last, so a failure anywhere in the merge keeps the old
                    // hash and the next call merges again.
                    prefs.saveHash(hash);
                }
                // result is the received response on every path except a matching hash with a
                // catalog already stored.
                return result;
            }
        });
    }

    /**
     * Fetches the user for the current city, with a null id when none is chosen, and replaces the
     * stored user before emitting it.
     */
    public final Observable<UserProfile> getUser() {
        ApiService service = this.appService;
        AppConfig.City city = this.preferencesHelper.getCurrentCity();
        return ApiService.ApiServiceDefaults.getUser$default(service, city != null ? Integer.valueOf(city.getId()) : null, null, 0.0F, 6, null)
                .map((Function) new Function() {
            @Override
            public Object apply(Object value) {
                return a((UserProfile) value);
            }

            public final UserProfile a(UserProfile user) {
                AppRepository.this.getPreferencesHelper().saveUser(user);
                return user;
            }
        });
    }

    public final Observable<ArrayList<BankCard>> getUserCards() {
        return this.appService.getUserCards();
    }

    public final Observable<OrderResponse> cancelOrder(int id) {
        return this.appService.cancelOrder(id);
    }

    public final Observable<OrderResponse> payOnline(int id) {
        return this.appService.payOnline(id);
    }

    public final Observable<OrderResponse> payCourier(int id) {
        return this.appService.payCourier(id);
    }

    public final Observable<OrderResponse> payCourierByCard(int id) {
        return this.appService.payCourierByCard(id);
    }

    /**
     * Clears the stored user, the API token and the cart only when the server reports success; a
     * failed logout leaves everything in place.
     */
    public final Observable<SimpleResult> logout() {
        return this.appService.logout().doOnNext((Consumer) new Consumer<SimpleResult>() {
            @Override
            public final void accept(SimpleResult response) {
                if (response.isSuccess()) {
                    AppRepository.this.getPreferencesHelper().clearUser();
                    AppRepository.this.getPreferencesHelper().clearApiToken();
                    AppRepository.this.clearCart();
                }
            }
        });
    }

    /**
     * StreetSaver replaces the stored streets before the subscriber receives the response. A null
     * street list makes that step throw.
     */
    public final Observable<StreetsResponse> getStreets() {
        ApiService service = this.appService;
        AppConfig.City city = this.preferencesHelper.getCurrentCity();
        return service.getStreets(city != null ? Integer.valueOf(city.getId()) : null).doOnNext((Consumer) StreetSaver.INSTANCE);
    }

    /**
     * Creates an address for the stored user in the current city. Either id is sent as null when
     * no user or no city is stored.
     */
    public final Observable<UserProfile.Address> getAddress(StreetAddressRequest streetAddressRequest) {
        ApiService service = this.appService;
        UserProfile user = this.preferencesHelper.getUser();
        Integer userId = user != null ? Integer.valueOf(user.getId()) : null;
        AppConfig.City city = this.preferencesHelper.getCurrentCity();
        return ApiService.ApiServiceDefaults.newAddress$default(service, userId, null, city != null ? Integer.valueOf(city.getId()) : null,
                streetAddressRequest, 2, null);
    }

    public final Observable<SuccessFlag> deleteAddress(int id) {
        return this.appService.deleteAddress(id);
    }

    /**
     * Sets isPickupApp on the order before sending it: true only when the order is a pickup and
     * the stored pickup preference is "true", false otherwise. A null order is sent unchanged.
     */
    public final Observable<OrderResponse> makeOrder(OrderEnvelope orderRequest) {
        OrderRequest order = orderRequest.getOrder();
        Boolean isPickup = order != null ? order.getIsPickup() : null;
        boolean pickupApp = false;
        if (isPickup != null) {
            OrderRequest orderToUpdate = orderRequest.getOrder();
            if (orderToUpdate != null) {
                OrderRequest currentOrder = orderRequest.getOrder();
                Boolean currentIsPickup;
                if (currentOrder != null) {
                    currentIsPickup = currentOrder.getIsPickup();
                } else {
                    currentIsPickup = null;
                }
                if (currentIsPickup == null) {
                    throw new NullPointerException();
                }
                // Example: isPickup true with preference "true" gives true, while isPickup true
                // with preference null or "false", or isPickup false, gives false.
                orderToUpdate.setIsPickupApp(Boolean.valueOf(currentIsPickup.booleanValue() && this.preferencesHelper.getPickup() != null
                        && Objects.equals(this.preferencesHelper.getPickup(), "true") ? true : pickupApp));
            }
        } else {
            // An order whose isPickup is null gets isPickupApp false.
            OrderRequest orderToUpdate = orderRequest.getOrder();
            if (orderToUpdate != null) {
                orderToUpdate.setIsPickupApp(Boolean.valueOf(false));
            }
        }
        return ApiService.ApiServiceDefaults.makeOrder$default(this.appService, orderRequest, null, 2, null).doOnNext((Consumer) new Consumer<OrderResponse>() {
            @Override
            public final void accept(OrderResponse response) {
                // Only an error-free response posts the status event and clears the chosen gift
                // and promo; clearCart is not called here.
                if (response.getError() == null) {
                    AppRepository.this.getRxEventBus().post(new Results.StatusFlag(-1, false));
                    AppRepository.this.getPreferencesHelper().saveSelectedGift((GiftPositions) null);
                    AppRepository.this.getPreferencesHelper().saveSelectedPromo((Positions) null);
                }
            }
        });
    }

    public final Observable<CreateOrderResponse> validateOrder(OrderRequestBody validateOrderRequest) {
        return ApiService.ApiServiceDefaults.validateOrder$default(this.appService, validateOrderRequest, null, 0.0F, 6, null);
    }

    /**
     * Sends feedback tagged with the stored user's feedback hash, or null when there is none. It
     * passes 1 for an anonymous sender and null otherwise.
     */
    public final Observable<Object> sendFeedback(FeedbackRequest request, boolean anonymous) {
        ApiService service = this.appService;
        UserProfile user = this.preferencesHelper.getUser();
        UserProfile.Feedback feedback;
        String feedbackHash;
        if (user != null && (feedback = user.getFeedback()) != null) {
            feedbackHash = feedback.getHash();
        } else {
            feedbackHash = null;
        }
        return ApiService.ApiServiceDefaults.sendFeedback$default(service, feedbackHash, request, null, anonymous ? Integer.valueOf(1) : null, 4, null)
                .doOnNext((Consumer) new Consumer<Object>() {
            @Override
            public final void accept(Object result) {
                // After each emission, the stored user's pending feedback is cleared and the user
                // saved back. With no stored user, saveUser receives null.
                UserProfile currentUser = AppRepository.this.getPreferencesHelper().getUser();
                if (currentUser != null) {
                    currentUser.setFeedback((UserProfile.Feedback) null);
                }
                AppRepository.this.getPreferencesHelper().saveUser(currentUser);
            }
        });
    }

    public final Observable<List<OrderStatus>> getActiveOrders() {
        return this.appService.getActiveOrders();
    }

    /**
     * Polls active orders at the interval from the checkout settings, read as whole seconds. At
     * call time, a missing setting throws NullPointerException and a non-numeric one throws
     * NumberFormatException.
     */
    public final Observable<List<OrderStatus>> pollActiveOrders() {
        AppConfig appConfig = this.preferencesHelper.getConfiguration();
        AppConfig.CheckoutSettings checkoutSettings;
        String interval;
        Long pollingInterval;
        if (appConfig != null && (checkoutSettings = appConfig.getCheckoutSettings()) != null && (interval = checkoutSettings.getOrderCheckUpdate()) != null) {
            pollingInterval = Long.parseLong(interval);
        } else {
            pollingInterval = null;
        }
        if (pollingInterval == null) {
            throw new NullPointerException();
        }
        // Example: an interval of "30" requests at 0, 30, 60 seconds and so on. flatMap subscribes
        // to each request on its own, so replies are emitted as they complete. Polling continues
        // until the subscriber disposes or a request fails.
        return Observable.interval(0L, pollingInterval.longValue(), TimeUnit.SECONDS).flatMap((Function) new Function() {
            @Override
            public Object apply(Object value) {
                return a((Long) value);
            }

            public final Observable a(Long tick) {
                return AppRepository.this.getAppService().getActiveOrders();
            }
        });
    }

    /**
     * Uses the same polling scheme for one order's courier position. The period comes from the
     * courier settings as an integer number of seconds, and orderId stays fixed for the life of
     * the stream.
     */
    public final Observable<CourierCoordinates> pollCourierCoordinates(final int orderId) {
        AppConfig appConfig = this.preferencesHelper.getConfiguration();
        AppConfig.CheckoutSettings checkoutSettings;
        AppConfig.OrderDetails orderDetails;
        Long pollingInterval;
        if (appConfig != null && (checkoutSettings = appConfig.getCheckoutSettings()) != null && (orderDetails = checkoutSettings.getCourier()) != null) {
            // A missing courier section leaves this null, and the check below throws.
            pollingInterval = (long) orderDetails.getCoordinatesUpdate();
        } else {
            pollingInterval = null;
        }
        if (pollingInterval == null) {
            throw new NullPointerException();
        }
        return Observable.interval(0L, pollingInterval.longValue(), TimeUnit.SECONDS).flatMap((Function) new Function() {
            @Override
            public Object apply(Object value) {
                return a((Long) value);
            }

            public final Observable a(Long tick) {
                return AppRepository.this.getAppService().getCourierCoordinates(orderId);
            }
        });
    }

    public final Observable<ActionsResponse> getActions() {
        ApiService service = this.appService;
        AppConfig.City city = this.preferencesHelper.getCurrentCity();
        return ApiService.ApiServiceDefaults.getActions$default(service, null, city != null ? Integer.valueOf(city.getId()) : null, 1, null);
    }

    /**
     * Looks up one promo position by its hash for the current city, or with a null city id when
     * none is chosen.
     */
    public final Observable<Positions> getPosition(String hash) {
        ApiService service = this.appService;
        AppConfig.City city = this.preferencesHelper.getCurrentCity();
        return ApiService.ApiServiceDefaults.getPromocode$default(service, hash, null, city != null ? Integer.valueOf(city.getId()) : null, 0.0F, 10,
                null);
    }

    /**
     * PromocodeMapper copies stored cart state onto the received promocodes before they reach the
     * subscriber.
     */
    public final Observable<List<Positions>> getPromocodes() {
        ApiService service = this.appService;
        AppConfig.City city = this.preferencesHelper.getCurrentCity();
        return ApiService.ApiServiceDefaults.getPromocodes$default(service, null, city != null ? Integer.valueOf(city.getId()) : null, 0.0F, 5, null)
                .map((Function) PromocodeMapper.INSTANCE);
    }

    /**
     * Unlike getCatalog, this always sends an order type, with "delivery" when pickup is disabled.
     * PaymentTypeSaver then replaces the stored payment types, and a missing pickup flag throws at
     * call time.
     */
    public final Observable<PaymentTypesResponse> getPaymentTypes() {
        String defaultOrderType = "delivery";
        AppConfig appConfig = this.preferencesHelper.getConfiguration();
        AppConfig.ConfigSection configSection;
        Boolean pickupEnabled;
        if (appConfig != null && (configSection = appConfig.getSection()) != null) {
            pickupEnabled = configSection.isPickupEnabled();
        } else {
            pickupEnabled = null;
        }
        if (pickupEnabled == null) {
            throw new NullPointerException();
        }
        // Example: pickup enabled with preference "true" gives "pickup"; pickup enabled with any
        // other value, or pickup disabled, gives "delivery".
        String orderType = pickupEnabled.booleanValue()
                ? this.preferencesHelper.getPickup() != null && Objects.equals(this.preferencesHelper.getPickup(), "true") ? "pickup" : "delivery" : defaultOrderType;
        return ApiService.ApiServiceDefaults.getPaymentTypes$default(this.appService, null, orderType, false, 5, null).map((Function) PaymentTypeSaver.INSTANCE);
    }

    public final Observable<TransactionsReport> getTransactions() {
        ApiService service = this.appService;
        AppConfig.City city = this.preferencesHelper.getCurrentCity();
        return ApiService.ApiServiceDefaults.getTransactionList$default(service, null, city != null ? Integer.valueOf(city.getId()) : null, 1, null);
    }

    /**
     * Empties the cart. Every Realm position flagged newOrder gets quantity 0 and the flag
     * cleared, the chosen promo, gift and current order are dropped from preferences, and the
     * bucket balance is reset to 0. logout calls this after a successful sign-out.
     */
    public final void clearCart() {
        for (Iterator iterator = ((Iterable) RealmExtensionsKt.query((RealmModel) new Positions(), (Function1) MarkNewOrder.INSTANCE)).iterator(); iterator.hasNext();) {
            Positions position = (Positions) iterator.next();
            position.setQuantity(0);
            position.setNewOrder(false);
            RealmExtensionsKt.save((RealmModel) position);
        }
        this.preferencesHelper.saveSelectedPromo((Positions) null);
        this.preferencesHelper.saveSelectedGift((GiftPositions) null);
        this.preferencesHelper.saveCurrentOrder((OrderEnvelope) null);
        BucketBalance balance = (BucketBalance) RealmExtensionsKt.queryFirst((RealmModel) new BucketBalance(0, 1, null));
        if (balance != null) {
            balance.setBalance(0);
        }
        if (balance != null) {
            RealmExtensionsKt.save((RealmModel) balance);
        }
    }

    public final Observable<Object> markOrder(int id) {
        return this.appService.notifyOrderPickupReady(id);
    }
}
