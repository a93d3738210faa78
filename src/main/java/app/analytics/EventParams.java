/*
 * Carries the parameters of one analytics event. Callers chain setters on the nested builder, call
 * build(), and pass the result to FirebaseManager.logEvent or logEventDetails. Those methods take
 * the event name from getEventName and copy the other getters into a Bundle under their own keys.
 * An instance has no setters, so its values are the ones the builder held at build time.
 */
package app.analytics;

public class EventParams {

    private String element;
    private String benefitName;
    private String state;
    private String errorName;
    private String eventName;
    private String profileNumber;
    private String profileLineType;
    private String dashboardNumbers;
    private String dashboardLines;
    private String errorDetail;
    private String notificationType;
    private String notificationValue;

    /**
     * Nine fields start as an empty string, while eventName, notificationType and
     * notificationValue start as null. An unset field therefore reaches FirebaseManager as one or
     * the other. There, every field but eventName goes through ViewUtils.isNotEmpty before it is
     * put in the bundle.
     */
    public static class EventParamsBuilder {
        private String element = "";
        private String benefitName = "";
        private String state = "";
        private String errorName = "";
        /**
         * Nothing checks this before logging: it becomes the name handed to
         * FirebaseAnalytics.logEvent, so set it on each builder before build().
         */
        private String eventName;
        private String profileNumber = "";
        private String profileLineType = "";
        private String dashboardNumbers = "";
        private String dashboardLines = "";
        private String errorDetail = "";
        private String notificationType;
        private String notificationValue;

        /**
         * The constructor copies field references, so setter calls on this builder after build()
         * do not change an instance already built, and one builder can produce several instances.
         */
        public EventParams build() {
            return new EventParams(this);
        }

        /**
         * Stores the argument as given, null included, replacing the default; every setter here
         * does the same and returns this builder for chaining.
         */
        public EventParamsBuilder setElement(String element) {
            this.element = element;
            return this;
        }

        public EventParamsBuilder setBenefitName(String benefitName) {
            this.benefitName = benefitName;
            return this;
        }

        public EventParamsBuilder setState(String state) {
            this.state = state;
            return this;
        }

        public EventParamsBuilder setErrorName(String errorName) {
            this.errorName = errorName;
            return this;
        }

        public EventParamsBuilder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public EventParamsBuilder setProfileNumber(String profileNumber) {
            this.profileNumber = profileNumber;
            return this;
        }

        public EventParamsBuilder setProfileLineType(String profileLineType) {
            this.profileLineType = profileLineType;
            return this;
        }

        public EventParamsBuilder setDashboardNumbers(String dashboardNumbers) {
            this.dashboardNumbers = dashboardNumbers;
            return this;
        }

        public EventParamsBuilder setDashboardLines(String dashboardLines) {
            this.dashboardLines = dashboardLines;
            return this;
        }

        public EventParamsBuilder setErrorDetail(String errorDetail) {
            this.errorDetail = errorDetail;
            return this;
        }

        public EventParamsBuilder setNotificationType(String notificationType) {
            this.notificationType = notificationType;
            return this;
        }

        public EventParamsBuilder setNotificationValue(String notificationValue) {
            this.notificationValue = notificationValue;
            return this;
        }
    }

    /**
     * Public, so an instance can be made from a builder without calling build(); the result is the
     * same.
     */
    public EventParams(EventParamsBuilder builder) {
        this.eventName = builder.eventName;
        this.element = builder.element;
        this.state = builder.state;
        this.errorName = builder.errorName;
        this.benefitName = builder.benefitName;
        this.profileNumber = builder.profileNumber;
        this.profileLineType = builder.profileLineType;
        this.dashboardNumbers = builder.dashboardNumbers;
        this.dashboardLines = builder.dashboardLines;
        this.errorDetail = builder.errorDetail;
        this.notificationType = builder.notificationType;
        this.notificationValue = builder.notificationValue;
    }

    public String getBenefitName() {
        return benefitName;
    }

    public String getElement() {
        return element;
    }

    public String getErrorName() {
        return errorName;
    }

    public String getDashboardLines() {
        return dashboardLines;
    }

    public String getEventName() {
        return eventName;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public String getDashboardNumbers() {
        return dashboardNumbers;
    }

    public String getProfileNumber() {
        return profileNumber;
    }

    public String getProfileLineType() {
        return profileLineType;
    }

    public String getState() {
        return state;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getNotificationValue() {
        return notificationValue;
    }
}
