/* Stand-in for android.arch.lifecycle 1.1.1 (not served on Maven Central), which support 28 links against: the members it calls, written for this project. */
package android.arch.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class ViewModelStore {
    final Map<String, ViewModel> mMap = new HashMap<>();

    public final void clear() {
        for (ViewModel viewModel : mMap.values()) {
            viewModel.onCleared();
        }
        mMap.clear();
    }
}
