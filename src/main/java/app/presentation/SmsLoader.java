/*
 * Runs PaymentService.validateSms on the executor: sendSmsCode stores the listener, number and
 * product and schedules this object, and run() passes accountId and phone to validateSms. Results
 * go straight to the listener from the ReceiptsCallback, without a mainThread post, and the
 * listener is cleared after one delivery.
 */
package app.presentation;

import callback.ReceiptsCallback;
import app.contract.SmsCodeTask;
import app.presenter.contract.PaymentService;
import com.quadevio.domain.bean.SMS;
import model.ServiceError;
import app.scheduling.Executor2;
import app.scheduling.MainThread;

public class SmsLoader implements SmsCodeTask
{
    private final Executor2 executor;
    private final MainThread mainThread;
    private final PaymentService service;
    /**
     * volatile so that a destroy() on one thread is seen by the service callback running on
     * another.
     */
    private volatile SmsCodeListener callback;
    private String accountId;
    private String phone;

    public  SmsLoader(Executor2 executor, MainThread mainThread, PaymentService service)
    {
        this.executor = executor;
        this.mainThread = mainThread;
        this.service = service;
    }

    @Override
    public void destroy() {
        callback = null;
    }

    @Override
    public void run()
    {
        service.validateSms(accountId, phone, new ReceiptsCallback() {
            @Override
            public void onSuccess(SMS sms)
            {
                // Reading the field once keeps the check and the call on the same listener even if
                // destroy() runs in between.
                SmsCodeListener listener = callback;
                if(listener != null) {
                    listener.onSuccess(sms);
                    destroy();
                }
            }

            @Override
            public void onError(ServiceError error)
            {
                SmsCodeListener listener = callback;
                if(listener != null) {
                    listener.onError(error);
                    destroy();
                }
            }
        });
    }

    @Override
    public void sendSmsCode(String product, String number, SmsCodeListener listener)
    {
        callback = listener;
        phone = number;
        accountId = product;
        executor.execute(this);
    }

}
