// Stand-in for Google Play services' SMS user-consent client (not served here): the consent
// request always fails, so no consent receiver is registered and the code is typed by hand.
package sms;

import android.content.Context;

import java.util.function.Consumer;

public final class SmsConsent {

    public static SmsConsent getClient(Context context) {
        return new SmsConsent();
    }

    public Request startUserConsent(String sender) {
        return new Request(new UnsupportedOperationException("SMS user consent needs Google Play services"));
    }

    public static final class Request {
        private final Exception failure;

        Request(Exception failure) {
            this.failure = failure;
        }

        public Request onSuccess(Consumer<Void> listener) {
            return this;
        }

        public Request onFailure(Consumer<Exception> listener) {
            listener.accept(failure);
            return this;
        }
    }
}
