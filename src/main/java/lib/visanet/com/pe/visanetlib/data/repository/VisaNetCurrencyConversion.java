package lib.visanet.com.pe.visanetlib.data.repository;

import android.content.Context;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.model.request.CurrencyConversionRequest;

public interface VisaNetCurrencyConversion {
    void conversion(Context context, CurrencyConversionRequest currencyConversionRequest, NiubizObjectResponseHandler handler);

    void cancel();
}
