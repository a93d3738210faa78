package app.presenter.contract;

import io.reactivex.Observable;

import callback.ChipConsultaCallback;
import callback.ErrorCallback;
import callback.HistoryCallback;
import callback.PaymentsCallback;

import com.quadevio.domain.bean.Sucursal;


/**
 * Fetch methods return an Observable; load methods return void, so their result reaches the
 * caller only through the callback argument.
 */
public interface BranchService {
    Observable fetchBalance(String p0, String p1, String p2);

    Observable fetchHistory(String p0, String p1, String p2);


    Observable submitTransfer(Sucursal p0, String p1, String p2, String p3, String p4, boolean p5, String p6);




    Observable fetchBranchStatus(Sucursal p0, String p1);

    Observable fetchStatements(String p0,String p1, String p2);












    Observable fetchDebts(String p0,String p1, String p2);

    Observable fetchNotifications(String p0,String p1, String p2);

    Observable fetchSchedule(Sucursal p0, String p1, String p2);

    void loadBalance(String p0, String p1, String p2, ChipConsultaCallback p3);

    void loadHistory(String p0, String p1, HistoryCallback p2);


    void loadPayments(String p0, String p1, PaymentsCallback p2);

    void loadStatus(String p0, ErrorCallback p1);
}
