/*
 * Holds one reference per feature-specific preference object plus the SSOToken string, as a plain
 * container that other code fills through setters and reads through getters. No method reads or
 * combines another field, so the fields are independent and no call order is required. Every
 * preference field starts as null and stays null until its setter runs, so readers must check each
 * getter result before use. The token is the only field given an initial value.
 */
package com.quadevio.domain.bean;

import com.quadevio.domain.bean.features.CoachmarkPreferences;
import com.quadevio.domain.bean.features.MaratonPrepagoPreferences;
import com.quadevio.domain.bean.features.NPSQualtrixPreferences;
import com.quadevio.domain.bean.features.NetflixPreferences;
import com.quadevio.domain.bean.features.NotificationPermissionPreferences;
import com.quadevio.domain.bean.features.PaymentTipsPreferences;
import com.quadevio.domain.bean.features.PromotionalBannerPreferences;
import com.quadevio.domain.bean.features.UserDataGooglePreferences;

public class OtherPreferences {

    private CoachmarkPreferences coachmarkPreferences;
    /**
     * This field's type has no import, so it resolves to a class in this same package rather than
     * in the features package.
     */
    private FullClaroPreferences fullClaroPreferences;
    private MaratonPrepagoPreferences maratonPrepagoPreferences;
    private NetflixPreferences netflixPreferences;
    private NotificationPermissionPreferences notificationPermissionPreferences;
    private NPSQualtrixPreferences npsQualtrixPreferences;
    private PaymentTipsPreferences paymentTipsPreferences;
    private PromotionalBannerPreferences promotionalBannerPreferences;
    private UserDataGooglePreferences userDataGooglePreferences;
    /**
     * Starts as an empty string rather than null, so getSSOToken returns a non-null value until
     * setSSOToken is called with null.
     */
    private String SSOToken = "";

    /**
     * Getters return the stored references themselves, not copies, so changes made through a
     * returned object are seen by every holder of this instance.
     */
    public CoachmarkPreferences getCoachmarkPreferences() {
        return coachmarkPreferences;
    }

    public FullClaroPreferences getFullClaroPreferences() {
        return fullClaroPreferences;
    }

    public MaratonPrepagoPreferences getMaratonPrepagoPreferences() {
        return maratonPrepagoPreferences;
    }

    public NetflixPreferences getNetflixPreferences() {
        return netflixPreferences;
    }

    public NotificationPermissionPreferences getNotificationPermissionPreferences() {
        return notificationPermissionPreferences;
    }

    public NPSQualtrixPreferences getNpsQualtrixPreferences() {
        return npsQualtrixPreferences;
    }

    public PaymentTipsPreferences getPaymentTipsPreferences() {
        return paymentTipsPreferences;
    }

    public PromotionalBannerPreferences getPromotionalBannerPreferences() {
        return promotionalBannerPreferences;
    }

    public String getSSOToken() {
        return SSOToken;
    }

    public UserDataGooglePreferences getUserDataGooglePreferences() {
        return userDataGooglePreferences;
    }

    public void setCoachmarkPreferences(CoachmarkPreferences coachmarkPreferences) {
        this.coachmarkPreferences = coachmarkPreferences;
    }

    public void setFullClaroPreferences(FullClaroPreferences fullClaroPreferences) {
        this.fullClaroPreferences = fullClaroPreferences;
    }

    public void setMaratonPrepagoPreferences(MaratonPrepagoPreferences maratonPrepagoPreferences) {
        this.maratonPrepagoPreferences = maratonPrepagoPreferences;
    }

    public void setNetflixPreferences(NetflixPreferences netflixPreferences) {
        this.netflixPreferences = netflixPreferences;
    }

    public void setNotificationPermissionPreferences(NotificationPermissionPreferences notificationPermissionPreferences) {
        this.notificationPermissionPreferences = notificationPermissionPreferences;
    }

    public void setNpsQualtrixPreferences(NPSQualtrixPreferences npsQualtrixPreferences) {
        this.npsQualtrixPreferences = npsQualtrixPreferences;
    }

    public void setPaymentTipsPreferences(PaymentTipsPreferences paymentTipsPreferences) {
        this.paymentTipsPreferences = paymentTipsPreferences;
    }

    public void setPromotionalBannerPreferences(PromotionalBannerPreferences promotionalBannerPreferences) {
        this.promotionalBannerPreferences = promotionalBannerPreferences;
    }

    /**
     * Accepts null without a check, which replaces the empty-string start value with null.
     */
    public void setSSOToken(String SSOToken) {
        this.SSOToken = SSOToken;
    }

    public void setUserDataGooglePreferences(UserDataGooglePreferences userDataGooglePreferences) {
        this.userDataGooglePreferences = userDataGooglePreferences;
    }

}
