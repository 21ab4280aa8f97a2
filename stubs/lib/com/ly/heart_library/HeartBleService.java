/* Stand-in for com.ly.heart_library, the heart-rate strap's SDK (not served on Maven Central; no strap on this host): only the members this app calls, fed through HeartBleService's static strap methods. */
package com.ly.heart_library;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * The link to one strap. Bound by the app; {@link #connect} reaches the strap a test put in range with
 * {@link #setStrap}, and everything the strap sends arrives as broadcasts that {@link HeartBleReceiver} reads.
 */
public class HeartBleService extends Service {

    static final String ACTION_GATT_CONNECTED = "com.heart.ble.ACTION_GATT_CONNECTED";
    static final String ACTION_GATT_DISCONNECTED = "com.heart.blei.ACTION_GATT_DISCONNECTED";
    static final String ACTION_GATT_SERVICES_DISCOVERED = "com.heart.ble.ACTION_GATT_SERVICES_DISCOVERED";
    static final String ACTION_DATA_AVAILABLE = "com.heart.ble.ACTION_DATA_AVAILABLE";
    static final String ACTION_NRT_DATA_END = "com.wrist.ble.NRTDATAEND";
    static final String EXTRA_HEART_RATE = "com.heart.ble.EXTRA_HEART_RATE";
    static final String EXTRA_HEART_RATE_TIME = "com.heart.ble.EXTRA_HEART_RATE_TIME";

    /** The strap in range: its Bluetooth address and the records stored in its memory. */
    private static String strapAddress;
    private static final List<HeartRateDataInfo> strapMemory = new ArrayList<>();
    /** The service currently connected to the strap. */
    private static HeartBleService connected;

    private final IBinder binder = new LocalBinder();
    private BluetoothAdapter bluetoothAdapter;

    /**
     * Puts a strap in range (a test or the start command calls this): its address and the records in its memory.
     * A null address takes the strap away; a connected service then reports the disconnection.
     */
    public static synchronized void setStrap(String address, List<HeartRateDataInfo> memory) {
        strapAddress = address;
        strapMemory.clear();
        if (memory != null) {
            strapMemory.addAll(memory);
        }
        if (address == null && connected != null) {
            HeartBleService service = connected;
            service.close();
            service.sendBroadcast(new Intent(ACTION_GATT_DISCONNECTED));
        }
    }

    /** One live heart-rate reading from the strap; lost when no service is connected to it. */
    public static synchronized void sendHeartRate(int beatsPerMinute) {
        if (connected != null) {
            Intent intent = new Intent(ACTION_DATA_AVAILABLE);
            intent.putExtra(EXTRA_HEART_RATE, beatsPerMinute);
            connected.sendBroadcast(intent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        close();
        return super.onUnbind(intent);
    }

    public boolean initialize() {
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = manager != null ? manager.getAdapter() : null;
        return bluetoothAdapter != null;
    }

    /** Connects to the strap at this address; false when there is no adapter or no address. */
    public boolean connect(String address) {
        if (bluetoothAdapter == null || address == null) {
            return false;
        }
        synchronized (HeartBleService.class) {
            if (address.equalsIgnoreCase(strapAddress)) {
                connected = this;
                sendBroadcast(new Intent(ACTION_GATT_CONNECTED));
                sendBroadcast(new Intent(ACTION_GATT_SERVICES_DISCOVERED));
            } else {
                // Nothing answers at this address: the link attempt ends disconnected.
                sendBroadcast(new Intent(ACTION_GATT_DISCONNECTED));
            }
        }
        return true;
    }

    /** Drops the link to the strap. */
    public void close() {
        synchronized (HeartBleService.class) {
            if (connected == this) {
                connected = null;
            }
        }
    }

    /** Sends every stored record, then the end-of-transfer broadcast. */
    void readMemory() {
        synchronized (HeartBleService.class) {
            if (connected != this) {
                return;
            }
            for (HeartRateDataInfo record : strapMemory) {
                Intent intent = new Intent(ACTION_DATA_AVAILABLE);
                intent.putExtra(EXTRA_HEART_RATE, record.getHeartRateNum());
                intent.putExtra(EXTRA_HEART_RATE_TIME, record.getHeartRateTime());
                sendBroadcast(intent);
            }
            sendBroadcast(new Intent(ACTION_NRT_DATA_END));
        }
    }

    public class LocalBinder extends Binder {
        public HeartBleService getService() {
            return HeartBleService.this;
        }
    }
}
