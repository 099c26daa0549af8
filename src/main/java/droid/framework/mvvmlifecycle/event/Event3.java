/*
 * Unpacks one Object array into three typed arguments for a listener, so a single-payload event
 * can carry three values. Any input that is not an array, or arrives with no listener, is ignored.
 */
package droid.framework.mvvmlifecycle.event;

import java.util.Locale;

public class Event3<T1, T2, T3> implements Event {
    private final Listener<T1, T2, T3> mListener;
    private static final int LENGTH = 3;

    public Event3(Listener<T1, T2, T3> listener) {
        mListener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void call(Object data) {
        // Null data fails the instanceof check, so it is dropped silently rather than thrown.
        if (mListener != null && data instanceof Object[]) {
            Object[] dataArray = (Object[]) data;
            if (dataArray.length == LENGTH) {
                // The casts are erased at runtime, so a wrongly typed element fails only where the
                // listener uses it as its declared type.
                mListener.onEventTrigger((T1) dataArray[0], (T2) dataArray[1], (T3) dataArray[2]);
            } else {
                // For example, new Object[]{"a", 1} gives "Required 3. Found 2".
                throw new InvalidParams(String.format(Locale.US, "Required %d. Found %d", LENGTH, dataArray.length));
            }
        }
    }

    public interface Listener<T1, T2, T3> {
        void onEventTrigger(T1 dataObj1, T2 dataObj2, T3 dataObj3);
    }
}
