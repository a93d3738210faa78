package app.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.executor.ThreadExecutor;
import app.presenter.contract.PaymentService;
import app.theme.SchedulerImpl;
import io.reactivex.Observable;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UseCaseThreadingTest {

    private final AtomicReference<Thread> repositoryThread = new AtomicReference<>();
    private final AtomicReference<Thread> deliveryThread = new AtomicReference<>();
    private final AtomicReference<Object> delivered = new AtomicReference<>();

    /** A repository whose fetchBalance answers with the given Observable, noting the calling thread. */
    private PaymentService repository(final Observable answer) {
        return (PaymentService) Proxy.newProxyInstance(PaymentService.class.getClassLoader(),
                new Class[]{PaymentService.class}, (proxy, method, args) -> {
                    assertEquals("fetchBalance", method.getName());
                    return Observable.defer(() -> {
                        repositoryThread.set(Thread.currentThread());
                        return answer;
                    });
                });
    }

    private void subscribe(Observable answer) throws InterruptedException {
        PairQueryUseCase useCase = new PairQueryUseCase(new ThreadExecutor(), new SchedulerImpl(), repository(answer));
        useCase.subscribe(new ErrorIgnoringSubscriber<Object>() {
            @Override
            public void onSuccess(Object value) {
                deliveryThread.set(Thread.currentThread());
                delivered.set(value);
            }

            @Override
            public void onError(Throwable e) {
                deliveryThread.set(Thread.currentThread());
                delivered.set(e);
            }
        }, "12345678", "1");
        for (int i = 0; i < 500 && delivered.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void runsOffTheMainThreadAndDeliversOnIt() throws InterruptedException {
        subscribe(Observable.just("lines"));
        assertEquals("lines", delivered.get());
        assertNotSame(Looper.getMainLooper().getThread(), repositoryThread.get());
        assertSame(Looper.getMainLooper().getThread(), deliveryThread.get());
    }

    @Test
    public void errorReachesTheObserver() throws InterruptedException {
        RuntimeException failure = new RuntimeException("no service");
        subscribe(Observable.error(failure));
        assertSame(failure, delivered.get());
        assertSame(Looper.getMainLooper().getThread(), deliveryThread.get());
    }
}
