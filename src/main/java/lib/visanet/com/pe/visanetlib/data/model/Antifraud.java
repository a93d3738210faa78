package lib.visanet.com.pe.visanetlib.data.model;

import java.util.HashMap;

public class Antifraud {
    private String clientIp;
    private String deviceFingerprintId;
    private Address billingAddress;
    private HashMap<String,String> merchantDefineData;

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public String getDeviceFingerprintId() {
        return deviceFingerprintId;
    }

    public void setDeviceFingerprintId(String deviceFingerprintId) {
        this.deviceFingerprintId = deviceFingerprintId;
    }

    public Address getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(Address billingAddress) {
        this.billingAddress = billingAddress;
    }

    public HashMap<String,String> getMerchantDefineData() {
        return merchantDefineData;
    }

    public void setMerchantDefineData(HashMap<String,String> merchantDefineData) {
        this.merchantDefineData = merchantDefineData;
    }
}
