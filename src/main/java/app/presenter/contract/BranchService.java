package app.presenter.contract;

import callback.ChipConsultaCallback;
import callback.ErrorCallback;
import callback.HistoryCallback;
import callback.PaymentsCallback;

import com.quadevio.domain.bean.Sucursal;

import async.AsyncSupplier;

/**
 * Fetch methods return an AsyncSupplier; load methods return void, so their result reaches the
 * caller only through the callback argument.
 */
public interface BranchService {
    AsyncSupplier fetchBalance(String p0, String p1, String p2);

    AsyncSupplier fetchHistory(String p0, String p1, String p2);


    AsyncSupplier submitTransfer(Sucursal p0, String p1, String p2, String p3, String p4, boolean p5, String p6);




    AsyncSupplier fetchBranchStatus(Sucursal p0, String p1);

    AsyncSupplier fetchStatements(String p0,String p1, String p2);












    AsyncSupplier fetchDebts(String p0,String p1, String p2);

    AsyncSupplier fetchNotifications(String p0,String p1, String p2);

    AsyncSupplier fetchSchedule(Sucursal p0, String p1, String p2);

    void loadBalance(String p0, String p1, String p2, ChipConsultaCallback p3);

    void loadHistory(String p0, String p1, HistoryCallback p2);


    void loadPayments(String p0, String p1, PaymentsCallback p2);

    void loadStatus(String p0, ErrorCallback p1);
}
