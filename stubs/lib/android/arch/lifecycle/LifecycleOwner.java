/* Stand-in for android.arch.lifecycle 1.1.1 (not served on Maven Central), which support 28 links against: the members it calls, written for this project. */
package android.arch.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
