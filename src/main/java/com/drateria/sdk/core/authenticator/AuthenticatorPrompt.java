package com.drateria.sdk.core.authenticator;

import android.os.Bundle;

public interface AuthenticatorPrompt {

    /**
     * The texts of an authentication prompt, kept in a Bundle.
     */
    class PromptInfo {
        protected static final String KEY_TITLE = "title";
        protected static final String KEY_SUBTITLE = "subtitle";
        protected static final String KEY_DESCRIPTION = "description";
        protected static final String KEY_NEGATIVE_TEXT = "negative_text";

        private final Bundle mData;

        public PromptInfo(Bundle data) {
            mData = data;
        }

        public Bundle getData() {
            return mData;
        }

        public CharSequence getTitle() {
            return mData.getCharSequence(KEY_TITLE);
        }

        public CharSequence getSubtitle() {
            return mData.getCharSequence(KEY_SUBTITLE);
        }

        public CharSequence getDescription() {
            return mData.getCharSequence(KEY_DESCRIPTION);
        }

        public CharSequence getNegativeButtonText() {
            return mData.getCharSequence(KEY_NEGATIVE_TEXT);
        }
    }
}
