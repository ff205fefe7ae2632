/*
 * Carries the five UTM campaign parameters as a value set once in the constructor. Each field has
 * two getters: a utm-prefixed one and a short alias that delegates to it. equals, hashCode and
 * toString cover all five fields, any of which may be null, so two instances compare equal exactly
 * when every field matches.
 */
package com.talvonix.base.data.model.local;

import kotlin.jvm.internal.Intrinsics;

public final class UtmSourceInfo {
    private String utmSource;
    private String utmMedium;
    private String utmTerm;
    private String utmContent;
    private String utmCampaign;

    public UtmSourceInfo(String utmSource, String utmMedium, String utmTerm, String utmContent, String utmCampaign) {
        this.utmSource=utmSource;
        this.utmMedium=utmMedium;
        this.utmTerm=utmTerm;
        this.utmContent=utmContent;
        this.utmCampaign=utmCampaign;
    }

    public final String getUtmSource() {
        return utmSource;
    }

    /**
     * Alias of getUtmSource; the other short getters below follow the same pattern.
     */
    public final String getSource() {
        return getUtmSource();
    }

    public final String getUtmMedium() {
        return utmMedium;
    }

    public final String getMedium() {
        return getUtmMedium();
    }

    public final String getUtmTerm() {
        return utmTerm;
    }

    public final String getTerm() {
        return getUtmTerm();
    }

    public final String getUtmContent() {
        return utmContent;
    }

    public final String getContent() {
        return getUtmContent();
    }

    public final String getUtmCampaign() {
        return utmCampaign;
    }

    public final String getCampaign() {
        return getUtmCampaign();
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once; otherwise the other object must be an UtmSourceInfo
        // whose five fields all match, with null equal to null through Intrinsics.areEqual.
        if (this != o) {
            if (o instanceof UtmSourceInfo) {
                UtmSourceInfo receiver = (UtmSourceInfo)o;
                if (Intrinsics.areEqual(utmSource, receiver.utmSource) &&
                        Intrinsics.areEqual(utmMedium, receiver.utmMedium) &&
                        Intrinsics.areEqual(utmTerm, receiver.utmTerm) &&
                        Intrinsics.areEqual(utmContent, receiver.utmContent) &&
                        Intrinsics.areEqual(utmCampaign, receiver.utmCampaign)) {
                    return true;
                }

            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the five fields with multiplier 31, a null field counting as 0; for example, with
        // only utmSource "a" (hash 97) set, the result is 97 * 31^4 = 89581537.
        int result = utmSource != null ? utmSource.hashCode() : 0;
        result = result * 31 + (utmMedium != null ? utmMedium.hashCode() : 0);
        result = result * 31 + (utmTerm != null ? utmTerm.hashCode() : 0);
        result = result * 31 + (utmContent != null ? utmContent.hashCode() : 0);
        result = result * 31 + (utmCampaign != null ? utmCampaign.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UtmSourceInfo(utmSource=" + utmSource + ", utmMedium=" + utmMedium + ", utmTerm=" + utmTerm + ", utmContent=" + utmContent + ", utmCampaign=" + utmCampaign + ")";
    }

}
