/*
 * Runs a branch lookup as an RxJava stream. findBranch checks its inputs and asks the
 * BranchService for the plan-change banner observable. The stream is subscribed on the inherited
 * executor and its results arrive on the scheduler from config.mainThreadScheduler(). The
 * subscriber that subscribeWith returns is passed to addSubscription from BasePresenter.
 */
package app.presentation;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.BasePresenter;
import app.presenter.contract.BranchService;
import app.scheduling.Executor2;
import scheduling.Scheduler;
import com.quadevio.domain.bean.Sucursal;
import di.internal.Preconditions2;

public class BranchTask extends BasePresenter {

    private final BranchService branchRepository;

    public BranchTask(Executor2 executor2, Scheduler scheduler, BranchService branchRepository) {
        super(executor2, scheduler);
        this.branchRepository = branchRepository;
    }

    /**
     * Only tipoLinea, accion and estadoServicio are checked here; sucursal, tipoCliente,
     * tipoUsuario and the flag reach fetchPlanChangeBanner as given.
     */
    private Observable buildObservable(Sucursal sucursal, String tipoLinea, String accion, String estadoServicio, String tipoCliente, boolean isLineaAsociada, String tipoUsuario) {
        Preconditions2.requireNotNullClass(tipoLinea);
        Preconditions2.requireNotNullClass(accion);
        Preconditions2.requireNotNullClass(estadoServicio);
        return branchRepository.fetchPlanChangeBanner(sucursal, tipoLinea, accion, estadoServicio, tipoCliente, isLineaAsociada, tipoUsuario);
    }

    public void findBranch(final ErrorIgnoringSubscriber subscriber, Sucursal sucursal, String tipoLinea, String accion, String estadoServicio, String tipoCliente, boolean isLineaAsociada, String tipoUsuario) {
        // The subscriber is checked before buildObservable runs, so a null subscriber is
        // reported ahead of any null argument.
        Preconditions2.requireNotNullClass(subscriber);
        // subscribeWith returns the same subscriber it was given, and that object is cast to
        // Disposable and registered with addSubscription.
        addSubscription((Disposable) buildObservable(sucursal, tipoLinea, accion, estadoServicio, tipoCliente, isLineaAsociada, tipoUsuario)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(subscriber));
    }

}
