package app.presenter.contract;

import callback.AccountCallback;
import callback.AlertsCallback;
import callback.BranchCallback;
import callback.CatalogCallback;
import callback.ConfigCallback;
import callback.DebtsCallback;
import callback.ListCallback;
import callback.LoginCallback;
import callback.NotificationListener;
import callback.NotificationsCallback;
import callback.ProfileCallback;
import callback.ReceiptHistoryCallback;
import callback.ReceiptsCallback;
import callback.TransactionCallback;
import callback.TransferCallback;

import com.quadevio.domain.bean.ResponseZenroRen;
import com.quadevio.domain.bean.Sucursal;

import java.util.HashMap;
import java.util.List;

import listener.BannerCallback;
import async.AsyncSupplier;
import async.AsyncTaskRunner;

/**
 * Fetch methods return an AsyncSupplier, load methods return void and deliver through their
 * callback, and observe methods return an AsyncTaskRunner.
 */
public interface PaymentService {
    AsyncSupplier fetchPaymentStatus(String p0,String p1, String p2);

    /**
     * Takes a raw HashMap, so neither key nor value types are checked at compile time.
     */
    AsyncSupplier submitPayment(HashMap p0);

    /**
     * Eighteen positional arguments, seventeen of them String and only p14 boolean, so swapped
     * strings still compile and order must be checked at each call site.
     */
    AsyncSupplier registerCard(String p0, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13, boolean p14, String p15, String p16, String p17);

    AsyncSupplier fetchAccounts();

    /**
     * Takes the List before the ResponseZenroRen, while confirmVisaResponse takes them the other
     * way round; a swap is caught only because the two types differ.
     */
    AsyncSupplier confirmVisaPayment(List p0, ResponseZenroRen p1, String p2, String p3, String p4, String p5, String p6);

    AsyncSupplier fetchDebtDetail(String p0,String p1, String p2, boolean p3, String p4);

    AsyncSupplier fetchBranchQuota(String p0,String p1, String p2, String p3, Sucursal p4);

    void loadPaymentDetail(String p0, NotificationsCallback p1);

    AsyncSupplier fetchServices();

    void loadPaymentList(List p0, ListCallback p1);

    void loadTransfer(String p0, String p1, TransferCallback p2);

    void loadAccount(String p0, String p1, AccountCallback p2);

    AsyncSupplier fetchOffers();

    AsyncTaskRunner observeStatements(String p0, String p1);

    AsyncTaskRunner observeBills(List p0);

    void loadBranchInfo(Sucursal p0, String p1, String p2, String p3, String p4, BannerCallback p5);

    void loadConfig(ConfigCallback p0);

    /**
     * Argument order is ResponseZenroRen then List, the reverse of confirmVisaPayment.
     */
    AsyncSupplier confirmVisaResponse(ResponseZenroRen p0, List p1, String p2, String p3, String p4, String p5, String p6);

    void loadDebts(String p0, DebtsCallback p1);

    void loadReceipts(String p0,String p1, ReceiptsCallback p2);

    void loadProfile(ProfileCallback p0);

    AsyncSupplier fetchLimits();

    void loadReceiptHistory(ReceiptHistoryCallback p0);

    void loadScheduled(String p0,String p1, String p2, LoginCallback p3);

    AsyncTaskRunner observeUpdates();

    void loadBranches(BranchCallback p0);

    AsyncSupplier fetchSummary();

    void loadAlerts(String p0, AlertsCallback p1);

    void loadNotifications(NotificationListener p0);

    void loadCatalog(String p0, CatalogCallback p1);

    AsyncSupplier fetchReceipt(String p0,String p1, String p2, String p3, String p4);

    AsyncSupplier fetchStatement(String p0,String p1, String p2, boolean p3);

    /**
     * Shares its name with BranchService.fetchBalance but takes two arguments, not three; the two
     * interfaces are unrelated types.
     */
    AsyncSupplier fetchBalance(String p0,String p1);

    AsyncSupplier fetchMovements(String p0,String p1, String p2, String p3);

    void loadTransaction(String p0, String p1, String p2, String p3, String p4, TransactionCallback p5);

    AsyncSupplier submitTransfer(String p0, String p1, String p2, String p3, String p4, String p5);

    AsyncSupplier submitBatchPayment(String p0,String p1, String p2, String p3, String[] p4, String p5, String p6);

    AsyncSupplier fetchPayments(String p0,String p1, String p2);

    AsyncSupplier fetchInstallments(String p0,String p1, String p2, String p3, String p4);

    AsyncSupplier fetchRates(String p0,String p1, String p2);

    AsyncSupplier fetchTerms();

    AsyncSupplier fetchBranchOffices(Sucursal p0);

    AsyncSupplier validatePayment(String p0,String p1, String p2, String p3, String p4, String p5, String p6, String p7);

    AsyncSupplier fetchBatchStatus(String p0,String p1, List p2);

    AsyncSupplier fetchReport(HashMap p0);

    AsyncSupplier fetchDetails(List p0);

    AsyncSupplier fetchPaymentHistory(String p0,String p1, boolean p2);

    AsyncSupplier fetchReceiptStatus(String p0,String p1, String p2);

    AsyncSupplier fetchTaxes(String p0,String p1, String p2, String p3);

    AsyncSupplier confirmVisaRequest(String p0, List p1, ResponseZenroRen p2);

    AsyncSupplier fetchVoucher(String p0,String p1, String p2);

    AsyncSupplier fetchByCode(String p0);

    AsyncSupplier fetchSimulation(String p0,String p1, String p2, String p3, String p4);
}
