/*
 * Holds popup definitions in a map keyed by string. Each Popup has a title, detail text and two
 * button labels, each paired with an action string. No field carries @SerializedName, so any
 * reflective mapping uses the field names themselves, and the map stays null until it is set.
 */
package com.quadevio.domain.bean.features;

import java.io.Serializable;
import java.util.Map;

public class RemotePopup implements Serializable {

    /**
     * getPopupMap returns this same map reference and the setter stores the caller's map as is, so
     * changes made through either are seen by every holder; Map.get on an unknown key returns
     * null.
     */
    private Map<String, Popup> popupMap;

    public Map<String, Popup> getPopupMap() {
        return popupMap;
    }

    public void setPopupMap(Map<String, Popup> popupMap) {
        this.popupMap = popupMap;
    }

    public static class Popup implements Serializable {
        private String detail;
        private String firstAction;
        private String firstButton;
        private String secondAction;
        private String secondButton;
        private String title;

        public String getDetail() {
            return detail;
        }

        public String getFirstAction() {
            return firstAction;
        }

        public String getFirstButton() {
            return firstButton;
        }

        public String getSecondAction() {
            return secondAction;
        }

        public String getSecondButton() {
            return secondButton;
        }

        public String getTitle() {
            return title;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setFirstAction(String firstAction) {
            this.firstAction = firstAction;
        }

        public void setFirstButton(String firstButton) {
            this.firstButton = firstButton;
        }

        public void setSecondAction(String secondAction) {
            this.secondAction = secondAction;
        }

        public void setSecondButton(String secondButton) {
            this.secondButton = secondButton;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
