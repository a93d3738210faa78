package com.drateria.sdk.model.data;

import java.util.HashMap;

/**
 * Process-wide hand-off of the data each biometric component produced, read by
 * BiometricResultsParser when the flow returns.
 */
public final class DataHolder {

    private static final DataHolder INSTANCE = new DataHolder();

    private final HashMap<String, byte[][]> mDataList = new HashMap<>();

    private DataHolder() {
    }

    public static DataHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void setDataForBiometricUID(String uid, byte[][] data) {
        mDataList.put(uid, data);
    }

    /**
     * A copy of the data set so far.
     */
    public synchronized HashMap<String, byte[][]> getDataList() {
        return new HashMap<>(mDataList);
    }
}
