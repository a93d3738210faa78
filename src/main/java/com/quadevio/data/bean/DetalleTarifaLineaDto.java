/*
 * Holds a list of texts, three Boolean flags, an offer id and a subscriber status, each behind a
 * plain getter and setter marked @NonNull.
 */
package com.quadevio.data.bean;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class DetalleTarifaLineaDto {
    /**
     * Starts as an empty ArrayList, so getTextos returns an empty list rather than null when
     * setTextos was never called. setTextos replaces the list reference instead of copying entries
     * into it.
     */
    private @NonNull
    List<String> textos = new ArrayList<>();
    /**
     * These are boxed Booleans, and unlike textos the remaining fields get no initial value, so
     * they read as null until set. Unboxing a null Boolean, as in if (getLocked()), throws
     * NullPointerException.
     */
    private @NonNull
    Boolean flagTarifaAutomatica;
    private @NonNull
    Boolean locked;
    private @NonNull
    String offerId;
    private @NonNull
    String subscriberStatus;
    private @NonNull
    Boolean flagError;

    @NonNull
    public Boolean getFlagError() {
        return flagError;
    }

    @NonNull
    public Boolean getFlagTarifaAutomatica() {
        return flagTarifaAutomatica;
    }

    @NonNull
    public Boolean getLocked() {
        return locked;
    }

    @NonNull
    public String getOfferId() {
        return offerId;
    }

    @NonNull
    public String getSubscriberStatus() {
        return subscriberStatus;
    }

    @NonNull
    public List<String> getTextos() {
        return textos;
    }

    public void setFlagError(@NonNull Boolean flagError) {
        this.flagError = flagError;
    }

    public void setFlagTarifaAutomatica(@NonNull Boolean flagTarifaAutomatica) {
        this.flagTarifaAutomatica = flagTarifaAutomatica;
    }

    public void setLocked(@NonNull Boolean locked) {
        this.locked = locked;
    }

    public void setOfferId(@NonNull String offerId) {
        this.offerId = offerId;
    }

    public void setSubscriberStatus(@NonNull String subscriberStatus) {
        this.subscriberStatus = subscriberStatus;
    }

    public void setTextos(@NonNull List<String> textos) {
        this.textos = textos;
    }
}
