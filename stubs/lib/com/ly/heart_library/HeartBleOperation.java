/* Stand-in for com.ly.heart_library, the heart-rate strap's SDK (not served on Maven Central; no strap on this host): only the members this app calls, fed through HeartBleService's static strap methods. */
package com.ly.heart_library;

/**
 * Commands sent to a connected strap.
 */
public class HeartBleOperation {

    /** Starts the download of the records stored on the strap. */
    public void OpenOldNrtdecideProtocol(HeartBleService service) {
        if (service != null) {
            service.readMemory();
        }
    }

    /**
     * Ends the memory download. The stand-in sends the whole memory at once, so by the time the app closes the
     * download there is nothing left to stop.
     */
    public void CloseOldNrtdecideProtocol(HeartBleService service) {
    }
}
