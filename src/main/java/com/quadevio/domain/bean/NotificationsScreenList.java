/*
 * Holds a list of NotificationScreen entries, each linking a notification section from
 * BandejaNotificacion to a screen. A screen is described by a name, a ScreenType that marks it as
 * an activity or a fragment, an arbitrary screen object, and an intent action, branch id and
 * branch-id type. An entry is built either empty and then filled by setters, or by the
 * four-argument constructor.
 */
package com.quadevio.domain.bean;

import java.util.List;

public class NotificationsScreenList {

    public enum ScreenType {
        ACTIVITY("activity"), FRAGMENT("fragment");
        /**
         * Holds a lower-case label: ACTIVITY.getName() gives "activity", while the built-in name()
         * still gives "ACTIVITY".
         */
        String name;

        ScreenType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static class NotificationScreen {

        private BandejaNotificacion.NotificationSection notificationSection;
        private String screenName;
        private ScreenType screenType;
        /**
         * Typed as Object, so the reader must know the concrete type and cast it.
         */
        private Object screenObject;
        private BandejaNotificacion.NotificationSucursalIdType notificationSucursalIdType;
        private String intentAction;
        private String idSucursal;

        public NotificationScreen() {
        }

        public String getIdSucursal() {
            return idSucursal;
        }

        public String getIntentAction() {
            return intentAction;
        }

        public BandejaNotificacion.NotificationSection getNotificationSection() {
            return notificationSection;
        }

        public BandejaNotificacion.NotificationSucursalIdType getNotificationSucursalIdType() {
            return notificationSucursalIdType;
        }

        public Object getScreenObject() {
            return screenObject;
        }

        public ScreenType getScreenType() {
            return screenType;
        }

        public void setIdSucursal(String idSucursal) {
            this.idSucursal = idSucursal;
        }

        public void setIntentAction(String intentAction) {
            this.intentAction = intentAction;
        }

        public void setNotificationSection(BandejaNotificacion.NotificationSection notificationSection) {
            this.notificationSection = notificationSection;
        }

        public void setNotificationSucursalIdType(BandejaNotificacion.NotificationSucursalIdType notificationSucursalIdType) {
            this.notificationSucursalIdType = notificationSucursalIdType;
        }

        public void setScreenObject(Object screenObject) {
            this.screenObject = screenObject;
        }

        public void setScreenType(ScreenType screenType) {
            this.screenType = screenType;
        }

        /**
         * Sets the section and name directly, and the type and object through their setters.
         * intentAction, idSucursal and notificationSucursalIdType stay null until set.
         */
        public NotificationScreen(BandejaNotificacion.NotificationSection notificationSection, String screenName, ScreenType screenType, Object screenObject) {
            this.notificationSection = notificationSection;
            this.screenName = screenName;
            this.setScreenType(screenType);
            this.setScreenObject(screenObject);
        }

    }

    /**
     * Null until set; the setter keeps the caller's list reference.
     */
    private List<NotificationScreen> notificationScreenList;

    public List<NotificationScreen> getNotificationScreenList() {
        return notificationScreenList;
    }

    public void setNotificationScreenList(List<NotificationScreen> notificationScreenList) {
        this.notificationScreenList = notificationScreenList;
    }

}
