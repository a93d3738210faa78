/*
 * Wraps a Gson-read list of PaymentErrorCode entries under the key paymentErrorCode. It is
 * Serializable, so Java serialization of an instance succeeds only if every element in the list is
 * serializable as well.
 */
package com.quadevio.domain.bean.niubiz;

import com.google.gson.annotations.SerializedName;


import java.io.Serializable;
import java.util.List;

public class PaymentCodes implements Serializable {

    @SerializedName("paymentErrorCode")
    private List<PaymentErrorCode> paymentErrorCode;

    public List<PaymentErrorCode> getPaymentErrorCode() {
        return paymentErrorCode;
    }

    public void setPaymentErrorCode(List<PaymentErrorCode> paymentErrorCode) {
        this.paymentErrorCode = paymentErrorCode;
    }
}
