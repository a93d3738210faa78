/*
 * Holds a set of string fields: customer name, email, Cedula, account number, app type, token,
 * region, id, origin, category and date. Gson binds each to a capitalized JSON key of the same
 * name. Every value is a plain String with no parsing, trimming or checks.
 */
package com.quadevio.domain.bean.features;

import com.google.gson.annotations.SerializedName;


public class ClarobotID {
    /**
     * Field names start with capitals to match the keys exactly. The setters therefore assign
     * without this., as in AccountNumber = accountNumber, since each parameter name differs only
     * in case.
     */
    @SerializedName("CustomerName")
    private String CustomerName;
    @SerializedName("Email")
    private String Email;
    @SerializedName("Cedula")
    private String Cedula;
    @SerializedName("AccountNumber")
    private String AccountNumber;
    @SerializedName("AppType")
    private String AppType;
    @SerializedName("Token")
    private String Token;
    @SerializedName("Region")
    private String Region;
    @SerializedName("Id")
    private String Id;
    @SerializedName("Origin")
    private String Origin;
    @SerializedName("Category")
    private String Category;
    /**
     * Date is a String here, not a date type, and whatever text the JSON holds is kept unchanged.
     * With no import of java.util.Date, the name refers only to this field.
     */
    @SerializedName("Date")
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
