package com.drateria.sdk.internal.licensing.domain.model;

/**
 * The features of a licence, as its verified payload (JSON) names them.
 */
public class License {
    public String name;
    public String type;
    public long startDate;
    public long expirationDate;
}
