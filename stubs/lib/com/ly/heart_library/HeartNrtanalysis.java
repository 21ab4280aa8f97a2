/* Stand-in for com.ly.heart_library, the heart-rate strap's SDK (not served on Maven Central; no strap on this host): only the members this app calls, fed through HeartBleService's static strap methods. */
package com.ly.heart_library;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the records of a memory (non-real-time) download and hands them to the callback when the strap
 * reports the end of the transfer.
 */
public class HeartNrtanalysis {

    private final List<HeartRateDataInfo> records = new ArrayList<>();
    private CallBack callBack;

    public void SetDataCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    void add(HeartRateDataInfo record) {
        records.add(record);
    }

    void end() {
        List<HeartRateDataInfo> list = new ArrayList<>(records);
        records.clear();
        if (callBack != null) {
            callBack.solve(list);
        }
    }

    public interface CallBack {
        void solve(List<HeartRateDataInfo> list);
    }
}
