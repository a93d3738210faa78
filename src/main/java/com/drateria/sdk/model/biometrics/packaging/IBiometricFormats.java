package com.drateria.sdk.model.biometrics.packaging;

public interface IBiometricFormats {

    enum TemplateFormat {
        FORMAT_JSON(1);

        private final int code;

        TemplateFormat(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
