/*
 * Holds nine String values in a plain mutable bean with no constructor, so every field stays null
 * until its setter runs. Each setter replaces the stored reference without checking, trimming or
 * copying it, and each getter returns the reference as stored. The fields are independent of one
 * another, so setters may be called in any order.
 */
package com.quadevio.domain.bean;

public class Credentials {
    private String auditAuth;
    private String crtImiclaroapp;
    private String interCrt;
    private String niubizCertificateDev;
    private String niubizCertificateProd;
    private String publicReq;
    private String shoppingPortalKey;
    private String userApiName;
    private String userApiPassword;

    public String getAuditAuth() {
        return this.auditAuth;
    }

    public String getCrtImiclaroapp() {
        return this.crtImiclaroapp;
    }

    public String getInterCrt() {
        return this.interCrt;
    }

    public String getNiubizCertificateDev() {
        return this.niubizCertificateDev;
    }

    public String getNiubizCertificateProd() {
        return this.niubizCertificateProd;
    }

    public String getPublicReq() {
        return this.publicReq;
    }

    public String getShoppingPortalKey() {
        return this.shoppingPortalKey;
    }

    public String getUserApiName() {
        return this.userApiName;
    }

    public String getUserApiPassword() {
        return this.userApiPassword;
    }

    public void setAuditAuth(String auditAuth) {
        this.auditAuth = auditAuth;
    }

    public void setCrtImiclaroapp(String crtImiclaroapp) {
        this.crtImiclaroapp = crtImiclaroapp;
    }

    public void setInterCrt(String interCrt) {
        this.interCrt = interCrt;
    }

    public void setNiubizCertificateDev(String niubizCertificateDev) {
        this.niubizCertificateDev = niubizCertificateDev;
    }

    public void setNiubizCertificateProd(String niubizCertificateProd) {
        this.niubizCertificateProd = niubizCertificateProd;
    }

    public void setPublicReq(String publicReq) {
        this.publicReq = publicReq;
    }

    public void setShoppingPortalKey(String shoppingPortalKey) {
        this.shoppingPortalKey = shoppingPortalKey;
    }

    public void setUserApiName(String userApiName) {
        this.userApiName = userApiName;
    }

    public void setUserApiPassword(String userApiPassword) {
        this.userApiPassword = userApiPassword;
    }
}
