/*
 * An Event is an RxJava Action1 over Object, usable as a subscriber callback.
 */
package droid.framework.mvvmlifecycle.event;

import rx.functions.Action1;

public interface Event extends Action1<Object> {
}
