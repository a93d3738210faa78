package app.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.contract.ChipQueryTask;
import app.contract.InboxUpdateTask;
import app.contract.PostPagoTask;
import app.executor.MainThreadExecutor;
import app.executor.ThreadExecutor;
import app.presenter.contract.BranchService;
import app.presenter.contract.PaymentService;
import app.theme.SchedulerImpl;
import callback.ChipConsultaCallback;
import callback.HistoryCallback;
import callback.ListCallback;
import com.quadevio.domain.bean.ActualizaBandeja;
import com.quadevio.domain.bean.ChipConsulta;
import com.quadevio.domain.bean.PostPago;
import io.reactivex.Observable;
import model.ServiceError;

import java.lang.reflect.Proxy;
import java.util.Collections;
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
        subscribe(new PairQueryUseCase(new ThreadExecutor(), new SchedulerImpl(), repository(answer)));
    }

    private void subscribe(PairQueryUseCase useCase) throws InterruptedException {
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
        await();
    }

    private void await() throws InterruptedException {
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

    /** A card pick cancels the pending loads (dispose), then loads the picked line with the same use case. */
    @Test
    public void disposeCancelsPendingWorkAndLaterWorkStillRuns() throws InterruptedException {
        PairQueryUseCase useCase = new PairQueryUseCase(new ThreadExecutor(), new SchedulerImpl(), repository(Observable.just("line")));
        useCase.dispose();
        subscribe(useCase);
        assertEquals("line", delivered.get());
    }

    /** A data source that answers at once, on the executor's thread, still reaches the listener on the main thread. */
    @Test
    public void chipQueryDeliversASynchronousReplyOnTheMainThread() throws InterruptedException {
        ChipConsulta reply = new ChipConsulta();
        BranchService service = (BranchService) Proxy.newProxyInstance(BranchService.class.getClassLoader(),
                new Class[]{BranchService.class}, (proxy, method, args) -> {
                    assertEquals("loadBalance", method.getName());
                    repositoryThread.set(Thread.currentThread());
                    ((ChipConsultaCallback) args[3]).onSuccess(reply);
                    return null;
                });
        new ChipConsultaLoader(new ThreadExecutor(), new MainThreadExecutor(), service).queryChip("956781234", "prepago", "false",
                new ChipQueryTask.ChipQueryListener() {
                    @Override
                    public void onSuccess(ChipConsulta result) {
                        deliveryThread.set(Thread.currentThread());
                        delivered.set(result);
                    }

                    @Override
                    public void onError(ServiceError error) {
                        delivered.set(error);
                    }
                });
        await();
        assertSame(reply, delivered.get());
        assertNotSame(Looper.getMainLooper().getThread(), repositoryThread.get());
        assertSame(Looper.getMainLooper().getThread(), deliveryThread.get());
    }

    /** A postpaid reply that the service hands over at once, on the executor's thread, reaches the listener on the main thread. */
    @Test
    public void postPagoDeliversASynchronousReplyOnTheMainThread() throws InterruptedException {
        PostPago reply = new PostPago();
        BranchService service = (BranchService) Proxy.newProxyInstance(BranchService.class.getClassLoader(),
                new Class[]{BranchService.class}, (proxy, method, args) -> {
                    assertEquals("fetchPostpagoAsync", method.getName());
                    ((HistoryCallback) args[2]).onSuccess(reply);
                    return null;
                });
        new PostPagoLoader(new ThreadExecutor(), new MainThreadExecutor(), service).requestPostPago(false, "987654321",
                new PostPagoTask.PostPagoListener() {
                    @Override
                    public void onSuccess(PostPago result) {
                        deliveryThread.set(Thread.currentThread());
                        delivered.set(result);
                    }

                    @Override
                    public void onError(ServiceError error) {
                        delivered.set(error);
                    }
                });
        await();
        assertSame(reply, delivered.get());
        assertSame(Looper.getMainLooper().getThread(), deliveryThread.get());
    }

    /** An inbox update answered at once, on the executor's thread, reaches the listener on the main thread. */
    @Test
    public void inboxUpdateDeliversASynchronousReplyOnTheMainThread() throws InterruptedException {
        ActualizaBandeja reply = new ActualizaBandeja();
        PaymentService service = (PaymentService) Proxy.newProxyInstance(PaymentService.class.getClassLoader(),
                new Class[]{PaymentService.class}, (proxy, method, args) -> {
                    assertEquals("updateNotifications", method.getName());
                    ((ListCallback) args[1]).onSuccess(reply);
                    return null;
                });
        new UpdateInboxTask(new ThreadExecutor(), new MainThreadExecutor(), service).updateInbox(Collections.emptyList(),
                new InboxUpdateTask.InboxUpdateListener() {
                    @Override
                    public void onSuccess(ActualizaBandeja result) {
                        deliveryThread.set(Thread.currentThread());
                        delivered.set(result);
                    }

                    @Override
                    public void onError(ServiceError error) {
                        delivered.set(error);
                    }
                });
        await();
        assertSame(reply, delivered.get());
        assertSame(Looper.getMainLooper().getThread(), deliveryThread.get());
    }
}
