/*
 * Groups three optional parts, FijaDto, InternetDto and TvDto, each with one getter and one
 * setter. A part that was never set reads as null, so callers check before use.
 */
package com.quadevio.data.bean;

import androidx.annotation.Nullable;

public class DetalleServiciosDto {
    private FijaDto fija;
    private InternetDto internet;
    private TvDto tv;

    public FijaDto getFija() {
        return fija;
    }

    public InternetDto getInternet() {
        return internet;
    }

    public TvDto getTv() {
        return tv;
    }

    public void setFija(@Nullable FijaDto fija) {
        this.fija = fija;
    }

    public void setInternet(@Nullable InternetDto internet) {
        this.internet = internet;
    }

    public void setTv(@Nullable TvDto tv) {
        this.tv = tv;
    }
}
