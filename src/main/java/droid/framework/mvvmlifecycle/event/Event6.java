/*
 * Unpacks a six-element Object array into six typed listener arguments, letting one event payload
 * carry six values. Input other than an Object array, or a missing listener, makes call a no-op.
 */
package droid.framework.mvvmlifecycle.event;

import java.util.Locale;

public class Event6<T1, T2, T3, T4, T5, T6> implements Event {
    private final Listener<T1, T2, T3, T4, T5, T6> mListener;
    private static final int LENGTH = 6;

    public Event6(Listener<T1, T2, T3, T4, T5, T6> listener) {
        mListener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void call(Object data) {
        if (mListener != null && data instanceof Object[]) {
            Object[] dataArray = (Object[]) data;
            // An array of seven elements fails just like one of five; the length must equal six.
            if (dataArray.length == LENGTH) {
                // Element order in the array fixes which listener parameter receives each value;
                // the casts check nothing at runtime.
                mListener.onEventTrigger((T1) dataArray[0], (T2) dataArray[1], (T3) dataArray[2], (T4) dataArray[3], (T5) dataArray[4], (T6) dataArray[5]);
            } else {
                // Two elements produce the message "Required 6. Found 2".
                throw new InvalidParams(String.format(Locale.US, "Required %d. Found %d", LENGTH, dataArray.length));
            }
        }
    }

    public interface Listener<T1, T2, T3, T4, T5, T6> {
        void onEventTrigger(T1 dataObj1, T2 dataObj2, T3 dataObj3, T4 dataObj4, T5 dataObj5, T6 dataObj6);
    }
}
