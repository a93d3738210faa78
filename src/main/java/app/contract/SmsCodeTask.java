/*
 * Managed task that sends a phone number and a code; the listener receives an SMS result or a
 * ServiceError.
 */
package app.contract;

import com.quadevio.domain.bean.SMS;
import model.ServiceError;

public interface SmsCodeTask extends ManagedTask {
    void sendSmsCode(String phoneNumber, String code, SmsCodeListener listener);

    interface SmsCodeListener {
        void onSuccess(SMS result);
        void onError(ServiceError error);
    }
}
