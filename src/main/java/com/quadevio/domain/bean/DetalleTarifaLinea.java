/*
 * Carries the state of one line as three nullable Boolean flags, an offer id, a subscriber status
 * and a list of text strings. There is no logic beyond plain accessors.
 */
package com.quadevio.domain.bean;

import java.util.ArrayList;
import java.util.List;

public class DetalleTarifaLinea {
    /**
     * The Boolean wrappers can hold null as well as true and false. A condition such as if
     * (getLocked()) unboxes the value and throws NullPointerException when it was never set.
     */
    private Boolean flagError;
    private Boolean flagTarifaAutomatica;
    private Boolean locked;
    private String offerId;
    private String subscriberStatus;
    /**
     * The list starts empty, so getTextos returns a non-null list unless setTextos(null) is
     * called. The getter hands out the live list, and setTextos replaces the reference rather than
     * copying the elements.
     */
    private List<String> textos = new ArrayList<>();

    public Boolean getFlagError() {
        return this.flagError;
    }

    public Boolean getFlagTarifaAutomatica() {
        return this.flagTarifaAutomatica;
    }

    public Boolean getLocked() {
        return this.locked;
    }

    public String getOfferId() {
        return this.offerId;
    }

    public String getSubscriberStatus() {
        return this.subscriberStatus;
    }

    public List<String> getTextos() {
        return this.textos;
    }

    public void setFlagError(Boolean flagError) {
        this.flagError = flagError;
    }

    public void setFlagTarifaAutomatica(Boolean flagTarifaAutomatica) {
        this.flagTarifaAutomatica = flagTarifaAutomatica;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setSubscriberStatus(String subscriberStatus) {
        this.subscriberStatus = subscriberStatus;
    }

    public void setTextos(List<String> textos) {
        this.textos = textos;
    }
}
