package com.quadevio.domain.bean.features;

import Z4.JsonName;

/**
 * Fields start with capitals. Setters take lowercase parameters, so plain assignments like Email =
 * email reach the field without this. Unlike most feature beans here, this class is not
 * Serializable.
 */
public class ClarobotID {
    @JsonName("CustomerName")
    private String CustomerName;
    @JsonName("Email")
    private String Email;
    @JsonName("Cedula")
    private String Cedula;
    @JsonName("AccountNumber")
    private String AccountNumber;
    @JsonName("AppType")
    private String AppType;
    @JsonName("Token")
    private String Token;
    @JsonName("Region")
    private String Region;
    @JsonName("Id")
    private String Id;
    @JsonName("Origin")
    private String Origin;
    @JsonName("Category")
    private String Category;
    /**
     * Kept as a String, so no date format is checked here. Inside this class the simple name Date
     * means this field, so java.util.Date would need its full name.
     */
    @JsonName("Date")
    private String Date;

    public String getAccountNumber() {
        return AccountNumber;
    }

    public String getAppType() {
        return AppType;
    }

    public String getCategory() {
        return Category;
    }


    public String getCedula() {
        return Cedula;
    }

    public String getOrigin() {
        return Origin;
    }

    public String getDate() {
        return Date;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getEmail() {
        return Email;
    }

    public String getId() {
        return Id;
    }

    public String getRegion() {
        return Region;
    }

    public String getToken() {
        return Token;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public void setAppType(String appType) {
        AppType = appType;
    }

    public void setCategory(String category) {
        Category = category;
    }


    public void setCedula(String cedula) {
        Cedula = cedula;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setOrigin(String origin) {
        Origin = origin;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setRegion(String region) {
        Region = region;
    }

    public void setToken(String token) {
        Token = token;
    }
}
