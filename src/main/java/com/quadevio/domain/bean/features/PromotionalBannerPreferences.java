/*
 * Holds banner scheduling settings read from JSON: an active flag, a periodicity and a repetition
 * limit. It also keeps two local values, a repetition count and the date of the last repetition as
 * a string. Only the setters change these values, and the class does no date or count arithmetic.
 */
package com.quadevio.domain.bean.features;

import com.google.gson.annotations.SerializedName;

public class PromotionalBannerPreferences {

    @SerializedName("isActive")
    private boolean isActive = false;
    @SerializedName("periodicity")
    private int periodicity = 1;
    /**
     * The field maxRepetitions reads the "repetitions" key, so the Java name and the key differ;
     * when the key is absent, it keeps its initial value of 1.
     */
    @SerializedName("repetitions")
    private int maxRepetitions = 1;
    private int countRepetitions = 0;
    private String lastRepetitionsDate;

    public int getCountRepetitions() {
        return countRepetitions;
    }

    public String getLastRepetitionsDate() {
        return lastRepetitionsDate;
    }

    public int getMaxRepetitions() {
        return maxRepetitions;
    }

    public int getPeriodicity() {
        return periodicity;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setCountRepetitions(int countRepetitions) {
        this.countRepetitions = countRepetitions;
    }

    public void setLastRepetitionsDate(String lastRepetitionsDate) {
        this.lastRepetitionsDate = lastRepetitionsDate;
    }

    public void setMaxRepetitions(int maxRepetitions) {
        this.maxRepetitions = maxRepetitions;
    }

    public void setPeriodicity(int periodicity) {
        this.periodicity = periodicity;
    }
}
