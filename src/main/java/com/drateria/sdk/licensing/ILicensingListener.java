package com.drateria.sdk.licensing;

public interface ILicensingListener {

    void onSuccess(String licenceHash, String licenceData);
}
