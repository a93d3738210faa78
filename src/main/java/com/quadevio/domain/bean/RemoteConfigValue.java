/*
 * Serializable holder for four string settings: llavePortalCompras, urlPortalCompras, userApiName
 * and userApiPassword. It is filled through one of three constructors or the setters, with no
 * validation.
 */
package com.quadevio.domain.bean;

import java.io.Serializable;

public class RemoteConfigValue implements Serializable {

    /**
     * No access modifier: code in com.quadevio.domain.bean can read and write these directly,
     * bypassing the setters.
     */
    String userApiName;
    String userApiPassword;
    String llavePortalCompras;
    String urlPortalCompras;

    /**
     * The argument order differs from the field order: the portal key and url come first and the
     * credentials last. All four are Strings, so swapped arguments still compile.
     */
    public RemoteConfigValue(String llavePortalCompras, String urlPortalCompras, String userApiName, String userApiPassword) {
        this.llavePortalCompras = llavePortalCompras;
        this.urlPortalCompras = urlPortalCompras;
        this.userApiName=userApiName;
        this.userApiPassword=userApiPassword;
    }

    public String getLlavePortalCompras() {
        return llavePortalCompras;
    }

    public String getUrlPortalCompras() {
        return urlPortalCompras;
    }

    public String getUserApiName() {
        return userApiName;
    }

    public String getUserApiPassword() {
        return userApiPassword;
    }

    public void setLlavePortalCompras(String llavePortalCompras) {
        this.llavePortalCompras = llavePortalCompras;
    }

    public void setUrlPortalCompras(String urlPortalCompras) {
        this.urlPortalCompras = urlPortalCompras;
    }

    public void setUserApiName(String userApiName) {
        this.userApiName = userApiName;
    }

    public void setUserApiPassword(String userApiPassword) {
        this.userApiPassword = userApiPassword;
    }

    @Override
    public String toString() {
        // Builds the text in the order llavePortalCompras, urlPortalCompras, userApiName,
        // userApiPassword, quoting each value. An unset field prints as 'null'.
        return "RemoteConfigValue{" +
                "llavePortalCompras='" + llavePortalCompras + '\'' +
                ", urlPortalCompras='" + urlPortalCompras + '\'' +
                ", userApiName='" + userApiName + '\'' +
                ", userApiPassword='" + userApiPassword + '\'' +
                '}';
    }

    /**
     * Sets only the credentials; both portal fields stay null.
     */
    public RemoteConfigValue(String userApiName, String userApiPassword){
        this.userApiName=userApiName;
        this.userApiPassword= userApiPassword;
    }

    /**
     * Leaves all four fields null until setters run.
     */
    public RemoteConfigValue() {

    }
}
