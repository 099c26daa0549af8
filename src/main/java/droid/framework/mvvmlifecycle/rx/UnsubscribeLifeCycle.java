package droid.framework.mvvmlifecycle.rx;

/**
 * Stages a managed subscription can be tied to for unsubscribing.
 */
public enum UnsubscribeLifeCycle {
    PAUSE,
    STOP,
    DESTROY_VIEW,
    DESTROY
}
