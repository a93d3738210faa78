/*
 * Holds the profile values that FirebaseManager.setUserProperties sends to Firebase Analytics:
 * userId becomes the analytics user id and every other field a named user property. Callers fill
 * the nested builder and call build(). The instance has no setters, so changed values need a new
 * instance and another setUserProperties call. Balances, dates and day counts are plain strings
 * because setUserProperty accepts only strings.
 */
package app.analytics;

public class UserSessionData {

    private String userId;
    private String sessionType;
    private String documentType;
    private String lineType;
    private String documentId;
    private String phoneNumber;
    private String dataBalance;
    private String minutesBalance;
    private String smsBalance;
    private String currentPlan;
    private String renewalDate;
    private String renewalDays;
    private String tvPlan;
    private String phonePlan;
    private String internetPlan;

    /**
     * userId, documentType, lineType, documentId and phoneNumber default to an empty string, and
     * the other ten fields default to null. setUserProperties passes every field through
     * ViewUtils.isNotEmpty and skips what it rejects, so an unset field leaves the matching
     * property as it was.
     */
    public static class UserSessionDataBuilder {
        private String userId = "";
        private String sessionType;
        private String documentType = "";
        private String lineType = "";
        private String documentId = "";
        private String phoneNumber = "";
        private String dataBalance;
        private String minutesBalance;
        private String smsBalance;
        private String currentPlan;
        private String renewalDate;
        private String renewalDays;
        private String tvPlan;
        private String phonePlan;
        private String internetPlan;

        /**
         * Copies the builder's current references into a new instance; later setter calls affect
         * only later builds.
         */
        public UserSessionData build() {
            return new UserSessionData(this);
        }

        /**
         * Stores the argument unchanged, null included, overriding the empty-string default. The
         * other setters behave the same way, and all return this builder for chaining.
         */
        public UserSessionDataBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public UserSessionDataBuilder setSessionType(String sessionType) {
            this.sessionType = sessionType;
            return this;
        }

        public UserSessionDataBuilder setDocumentType(String documentType) {
            this.documentType = documentType;
            return this;
        }

        public UserSessionDataBuilder setLineType(String lineType) {
            this.lineType = lineType;
            return this;
        }

        public UserSessionDataBuilder setDocumentId(String documentId) {
            this.documentId = documentId;
            return this;
        }

        public UserSessionDataBuilder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        /**
         * Sent as saldo_gigas exactly as given, with no parsing or formatting, so the caller
         * decides units and format. The same holds for the minutes, SMS, renewal and plan fields.
         */
        public UserSessionDataBuilder setDataBalance(String dataBalance) {
            this.dataBalance = dataBalance;
            return this;
        }

        public UserSessionDataBuilder setMinutesBalance(String minutesBalance) {
            this.minutesBalance = minutesBalance;
            return this;
        }

        public UserSessionDataBuilder setSmsBalance(String smsBalance) {
            this.smsBalance = smsBalance;
            return this;
        }

        public UserSessionDataBuilder setCurrentPlan(String currentPlan) {
            this.currentPlan = currentPlan;
            return this;
        }

        public UserSessionDataBuilder setRenewalDate(String renewalDate) {
            this.renewalDate = renewalDate;
            return this;
        }

        public UserSessionDataBuilder setRenewalDays(String renewalDays) {
            this.renewalDays = renewalDays;
            return this;
        }

        public UserSessionDataBuilder setTvPlan(String tvPlan) {
            this.tvPlan = tvPlan;
            return this;
        }

        public UserSessionDataBuilder setPhonePlan(String phonePlan) {
            this.phonePlan = phonePlan;
            return this;
        }

        public UserSessionDataBuilder setInternetPlan(String internetPlan) {
            this.internetPlan = internetPlan;
            return this;
        }
    }

    /**
     * Public, so code holding a builder can call it directly with the same result as build().
     */
    public UserSessionData(UserSessionDataBuilder builder) {
        this.sessionType = builder.sessionType;
        this.userId = builder.userId;
        this.documentType = builder.documentType;
        this.lineType = builder.lineType;
        this.documentId = builder.documentId;
        this.phoneNumber = builder.phoneNumber;
        this.dataBalance = builder.dataBalance;
        this.minutesBalance = builder.minutesBalance;
        this.smsBalance = builder.smsBalance;
        this.currentPlan = builder.currentPlan;
        this.renewalDate = builder.renewalDate;
        this.renewalDays = builder.renewalDays;
        this.tvPlan = builder.tvPlan;
        this.phonePlan = builder.phonePlan;
        this.internetPlan = builder.internetPlan;
    }

    public String getRenewalDays() {
        return renewalDays;
    }

    public String getRenewalDate() {
        return renewalDate;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCurrentPlan() {
        return currentPlan;
    }

    public String getInternetPlan() {
        return internetPlan;
    }

    public String getPhonePlan() {
        return phonePlan;
    }

    public String getTvPlan() {
        return tvPlan;
    }

    public String getDataBalance() {
        return dataBalance;
    }

    public String getMinutesBalance() {
        return minutesBalance;
    }

    public String getSmsBalance() {
        return smsBalance;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getLineType() {
        return lineType;
    }

    /**
     * Defaults to null rather than an empty string, unlike userId; it is sent as the tipo_sesion
     * property.
     */
    public String getSessionType() {
        return sessionType;
    }

    /**
     * Used by setUserProperties for FirebaseAnalytics.setUserId, not as a user property.
     */
    public String getUserId() {
        return userId;
    }
}
