package app.presenter.contract;

import io.reactivex.Completable;
import io.reactivex.Observable;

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
import callback.LogoutCallback;
import callback.ReceiptsCallback;
import callback.TransactionCallback;
import callback.StatusCallback;

import com.quadevio.domain.bean.ResponseZenroRen;
import com.quadevio.domain.bean.Sucursal;

import java.util.HashMap;
import java.util.List;

import app.cambioplan.BannerCallback;

/**
 * Fetch methods return an Observable, load methods return void and deliver through their
 * callback, and observe methods return an Completable.
 */
public interface PaymentService {
    Observable fetchPaymentStatus(String p0,String p1, String p2);

    /**
     * Takes a raw HashMap, so neither key nor value types are checked at compile time.
     */
    Observable submitPayment(HashMap p0);

    /**
     * Eighteen positional arguments, seventeen of them String and only p14 boolean, so swapped
     * strings still compile and order must be checked at each call site.
     */
    Observable registerCard(String p0, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13, boolean p14, String p15, String p16, String p17);

    Observable fetchAccounts();

    /**
     * Takes the List before the ResponseZenroRen, while confirmVisaResponse takes them the other
     * way round; a swap is caught only because the two types differ.
     */
    Observable confirmVisaPayment(List p0, ResponseZenroRen p1, String p2, String p3, String p4, String p5, String p6);

    Observable fetchDebtDetail(String p0,String p1, String p2, boolean p3, String p4);

    Observable fetchBranchQuota(String p0,String p1, String p2, String p3, Sucursal p4);

    void loadPaymentDetail(String p0, NotificationsCallback p1);

    Observable fetchServices();

    void loadPaymentList(List p0, ListCallback p1);

    void loadTransfer(String p0, String p1, StatusCallback p2);

    void loadAccount(String p0, String p1, AccountCallback p2);

    Observable fetchOffers();

    Completable observeStatements(String p0, String p1);

    Completable observeBills(List p0);

    void loadBranchInfo(Sucursal p0, String p1, String p2, String p3, String p4, BannerCallback p5);

    void loadConfig(ConfigCallback p0);

    /**
     * Argument order is ResponseZenroRen then List, the reverse of confirmVisaPayment.
     */
    Observable confirmVisaResponse(ResponseZenroRen p0, List p1, String p2, String p3, String p4, String p5, String p6);

    void loadDebts(String p0, DebtsCallback p1);

    void loadReceipts(String p0,String p1, ReceiptsCallback p2);

    void loadProfile(ProfileCallback p0);

    Observable fetchLimits();

    void loadReceiptHistory(NotificationListener p0);

    void loadScheduled(String p0,String p1, String p2, LoginCallback p3);

    Completable observeUpdates();

    void loadBranches(BranchCallback p0);

    Observable fetchSummary();

    void loadAlerts(String p0, AlertsCallback p1);

    void loadNotifications(LogoutCallback p0);

    void loadCatalog(String p0, CatalogCallback p1);

    Observable fetchReceipt(String p0,String p1, String p2, String p3, String p4);

    Observable fetchStatement(String p0,String p1, String p2, boolean p3);

    /**
     * Shares its name with BranchService.fetchBalance but takes two arguments, not three; the two
     * interfaces are unrelated types.
     */
    Observable fetchBalance(String p0,String p1);

    Observable fetchMovements(String p0,String p1, String p2, String p3);

    void loadTransaction(String p0, String p1, String p2, String p3, String p4, TransactionCallback p5);

    Observable submitTransfer(String p0, String p1, String p2, String p3, String p4, String p5);

    Observable submitBatchPayment(String p0,String p1, String p2, String p3, String[] p4, String p5, String p6);

    Observable fetchPayments(String p0,String p1, String p2);

    Observable fetchInstallments(String p0,String p1, String p2, String p3, String p4);

    Observable fetchRates(String p0,String p1, String p2);

    Observable fetchTerms();

    Observable fetchBranchOffices(Sucursal p0);

    Observable validatePayment(String p0,String p1, String p2, String p3, String p4, String p5, String p6, String p7);

    Observable fetchBatchStatus(String p0,String p1, List p2);

    Observable fetchReport(HashMap p0);

    Observable fetchDetails(List p0);

    Observable fetchPaymentHistory(String p0,String p1, boolean p2);

    Observable fetchReceiptStatus(String p0,String p1, String p2);

    Observable fetchTaxes(String p0,String p1, String p2, String p3);

    Observable confirmVisaRequest(String p0, List p1, ResponseZenroRen p2);

    Observable fetchVoucher(String p0,String p1, String p2);

    Observable fetchByCode(String p0);

    Observable fetchSimulation(String p0,String p1, String p2, String p3, String p4);
}
