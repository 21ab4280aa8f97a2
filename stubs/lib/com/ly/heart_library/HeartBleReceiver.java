/* Stand-in for com.ly.heart_library, the heart-rate strap's SDK (not served on Maven Central; no strap on this host): only the members this app calls, fed through HeartBleService's static strap methods. */
package com.ly.heart_library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * Turns the service's broadcasts into messages for the app's handler and feeds memory records to the analysis.
 * Message.arg1: 9 = strap connected, 12 = strap disconnected, 10 = live heart rate (arg2 = beats per minute).
 */
public class HeartBleReceiver extends BroadcastReceiver {

    private final Handler handler;
    private final HeartBleService service;
    private final HeartNrtanalysis analysis;

    public HeartBleReceiver(Handler handler, HeartBleService service, HeartNrtanalysis analysis) {
        this.handler = handler;
        this.service = service;
        this.analysis = analysis;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (HeartBleService.ACTION_GATT_CONNECTED.equals(action)) {
            send(9, 0);
        } else if (HeartBleService.ACTION_GATT_DISCONNECTED.equals(action)) {
            send(12, 0);
        } else if (HeartBleService.ACTION_DATA_AVAILABLE.equals(action)) {
            int bpm = intent.getIntExtra(HeartBleService.EXTRA_HEART_RATE, 0);
            String time = intent.getStringExtra(HeartBleService.EXTRA_HEART_RATE_TIME);
            if (time == null) {
                send(10, bpm);
            } else if (analysis != null) {
                analysis.add(new HeartRateDataInfo(time, bpm));
            }
        } else if (HeartBleService.ACTION_NRT_DATA_END.equals(action) && analysis != null) {
            analysis.end();
        }
    }

    private void send(int what, int value) {
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.arg1 = what;
            message.arg2 = value;
            handler.sendMessage(message);
        }
    }
}
