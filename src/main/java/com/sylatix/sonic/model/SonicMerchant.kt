/*
 * Holds a merchant's identity and is created through Builder, which checks the required fields and
 * fills in merchantId from the name when none is given.
 */
package com.sylatix.sonic.model

data class SonicMerchant private constructor(val merchantName: String, val countryCode: String, val city: String?, val merchantCategoryCodes: Array<String>, var merchantId: String) {

    class Builder {
        private var merchantName: String? = null
        private var countryCode: String? = null
        private var city: String? = null
        private var merchantCategoryCodes: Array<String>? = null
        private var merchantId: String? = null

        fun setMerchantName(merchantName: String) = apply { this.merchantName = merchantName }

        fun setCountryCode(countryCode: String) = apply { this.countryCode = countryCode }

        fun setCity(city: String?) = apply { this.city = city }

        fun setMerchantCategoryCodes(merchantCategoryCode: Array<String>) = apply { this.merchantCategoryCodes = merchantCategoryCode }

        fun setMerchantId(merchantId: String) = apply { this.merchantId = merchantId }

        fun build(): SonicMerchant {
            // Name, country and at least one category code are required, while city may stay null.
            // An unmet check throws IllegalArgumentException.
            require((merchantName?.length ?: 0) > 0) { "merchantName must be initialized" }
            require((countryCode?.length ?: 0) > 0) { "country must be initialized" }
            require(merchantCategoryCodes?.isNotEmpty() ?: false) { "merchantCategoryCode must be initialized" }

            // Without an explicit id, derive one from the merchant name
            if (this.merchantId.isNullOrEmpty()) {
                // Example: "Corner Shop #12" becomes "cornershop12". A name with no ASCII letters
                // or digits yields an empty id.
                merchantId = merchantName?.replace("[^A-Za-z0-9]".toRegex(), "")?.lowercase()
            }

            // The require checks above and the derived id make these non-null assertions hold.
            return SonicMerchant(merchantName!!, countryCode!!, city, merchantCategoryCodes!!, merchantId!!)
        }
    }
}
