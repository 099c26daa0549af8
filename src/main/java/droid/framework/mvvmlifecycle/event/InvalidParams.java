package droid.framework.mvvmlifecycle.event;

/**
 * Unchecked exception Event3, Event5 and Event6 throw on array-length mismatch.
 */
public class InvalidParams extends RuntimeException {
    public InvalidParams(String detailMessage) {
        super(detailMessage);
    }
}
