/*
 * Mutable bean storing a banner, its card list, two int counters, a last-query date string, a
 * version string and a query flag. The accessors come first and the fields are declared at the
 * end. Each setter stores its argument as given, with no check that contador stays within
 * contadorMaximo.
 */
package com.quadevio.domain.bean;

import com.quadevio.domain.bean.cambioplan.BannerMiClaro;

import java.util.List;

public class BannerPreferences {
    public BannerMiClaro.Banner getBanner() {
        return banner;
    }

    public List<BannerMiClaro.Card> getCardList() {
        return cardList;
    }

    public int getContador() {
        return contador;
    }

    public int getContadorMaximo() {
        return contadorMaximo;
    }

    public String getUltimaFechaConsulta() {
        return ultimaFechaConsulta;
    }

    public String getVersion() {
        return version;
    }

    public boolean isFlagConsultar() {
        return flagConsultar;
    }

    public void setBanner(BannerMiClaro.Banner banner) {
        this.banner = banner;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * here.
     */
    public void setCardList(List<BannerMiClaro.Card> cardList) {
        this.cardList = cardList;
    }

    public void setContador(int contador) {
        this.contador = contador;
    }

    public void setContadorMaximo(int contadorMaximo) {
        this.contadorMaximo = contadorMaximo;
    }

    public void setFlagConsultar(boolean flagConsultar) {
        this.flagConsultar = flagConsultar;
    }

    public void setUltimaFechaConsulta(String ultimaFechaConsulta) {
        this.ultimaFechaConsulta = ultimaFechaConsulta;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    private BannerMiClaro.Banner banner;
    private List<BannerMiClaro.Card> cardList;
    /**
     * Both counters default to 0 and flagConsultar to false, while the banner, list and String
     * fields default to null.
     */
    private int contador;
    private int contadorMaximo;
    /**
     * Kept as a String, so no date format is parsed or checked here.
     */
    private String ultimaFechaConsulta;
    private String version;
    private boolean flagConsultar;
}
