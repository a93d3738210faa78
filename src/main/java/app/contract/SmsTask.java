/*
 * Like SmsCodeTask but takes only a phone number; results arrive as SMS or ServiceError.
 */
package app.contract;

import com.quadevio.domain.bean.SMS;
import model.ServiceError;

public interface SmsTask extends ManagedTask {
    void sendSms(String phoneNumber, SmsListener listener);

    interface SmsListener {
        void onSuccess(SMS result);
        void onError(ServiceError error);
    }
}
