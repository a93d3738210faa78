package lib.visanet.com.pe.visanetlib.data.model;

public class CyberSource {
    private String deviceFingerprintId;
    private String billTo_city;
    private String billTo_street1;
    private String billTo_country;
    private String billTo_state;
    private String billTo_postalCode;

    public String getDeviceFingerprintId() {
        return deviceFingerprintId;
    }

    public void setDeviceFingerprintId(String deviceFingerprintId) {
        this.deviceFingerprintId = deviceFingerprintId;
    }

    public String getBillTo_city() {
        return billTo_city;
    }

    public void setBillTo_city(String billTo_city) {
        this.billTo_city = billTo_city;
    }

    public String getBillTo_street1() {
        return billTo_street1;
    }

    public void setBillTo_street1(String billTo_street1) {
        this.billTo_street1 = billTo_street1;
    }

    public String getBillTo_country() {
        return billTo_country;
    }

    public void setBillTo_country(String billTo_country) {
        this.billTo_country = billTo_country;
    }

    public String getBillTo_state() {
        return billTo_state;
    }

    public void setBillTo_state(String billTo_state) {
        this.billTo_state = billTo_state;
    }

    public String getBillTo_postalCode() {
        return billTo_postalCode;
    }

    public void setBillTo_postalCode(String billTo_postalCode) {
        this.billTo_postalCode = billTo_postalCode;
    }

    @Override
    public String toString() {
        return "CyberSource{deviceFingerprintId=" + deviceFingerprintId + ", billTo_city=" + billTo_city
                + ", billTo_street1=" + billTo_street1 + ", billTo_country=" + billTo_country
                + ", billTo_state=" + billTo_state + ", billTo_postalCode=" + billTo_postalCode + "}";
    }
}
