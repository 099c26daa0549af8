/*
 * Keeps one PublishSubject per event name, so callers subscribe Events and the subclass dispatches
 * argument arrays to them. It also holds one state value, written to and read back from a Bundle
 * under a single key. The lifecycle hooks are empty, so subclasses override only what they need.
 */
package droid.framework.mvvmlifecycle.viewmodel;

import android.content.Intent;
import android.os.Bundle;

import droid.framework.mvvmlifecycle.MVVMLifeCycle;
import droid.framework.mvvmlifecycle.event.Event;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.subjects.PublishSubject;

/**
 * Dispatches named events to the Events subscribed to them and keeps a state that a Bundle saves.
 */
public abstract class ViewModelWithEventDispatcherAndState<T> implements MVVMLifeCycle {
    private static final String KEY_STATE = "state";
    private final Map<String, PublishSubject<Object>> mEvents = new HashMap<>();
    private T mState;

    public Subscription subscribe(String eventName, Event event) {
        return getEvent(eventName).subscribe(event);
    }

    protected void dispatchEvent(String eventName, Object... data) {
        // The whole varargs array goes out as one item, and a dispatch with no subscriber yet is
        // lost because a PublishSubject does not replay.
        getEvent(eventName).onNext(data);
    }

    private PublishSubject<Object> getEvent(String eventName) {
        // Created lazily by whichever of subscribe or dispatchEvent comes first, so both reach the
        // same subject.
        return mEvents.computeIfAbsent(eventName, name -> PublishSubject.create());
    }

    public T getState() {
        return mState;
    }

    protected void setState(T state) {
        mState = state;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The state must be null or Serializable at run time, or this cast throws
        // ClassCastException.
        outState.putSerializable(KEY_STATE, (Serializable) mState);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        mState = (T) savedInstanceState.getSerializable(KEY_STATE);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onCreateView() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void onDestroy() {
    }
}
