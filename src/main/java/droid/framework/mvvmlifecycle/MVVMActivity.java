/*
 * Drives a list of view models through the activity lifecycle and ends Rx subscriptions grouped by
 * the stage they belong to. onCreate asks the subclass to add its view models. The pause, stop and
 * destroy callbacks clear that stage's subscriptions before notifying the view models. Saved state
 * is keyed by each view model's position, so restoring needs the same adding order after
 * recreation.
 */
package droid.framework.mvvmlifecycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import droid.framework.mvvmlifecycle.rx.ISubscriptionManager;
import droid.framework.mvvmlifecycle.rx.UnsubscribeLifeCycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Hands its lifecycle to the view models it adds and ends managed subscriptions at their stage.
 */
public abstract class MVVMActivity extends Activity implements MVVMObserver, ISubscriptionManager {
    private final List<MVVMViewModel> mViewModels = new ArrayList<>();
    /**
     * One composite per stage, created on first use; clearing it later keeps it usable for
     * subscriptions added afterwards.
     */
    private final Map<UnsubscribeLifeCycle, CompositeSubscription> mSubscriptions = new HashMap<>();
    /**
     * Second index over subscriptions that also sit in a stage group; a repeated tag replaces the
     * map entry, while the earlier subscription stays in its group.
     */
    private final Map<String, Subscription> mTaggedSubscriptions = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View models must be added here, before the loops below, or they miss onCreate and
        // onCreateView.
        onInitializeViewModels();
        mViewModels.forEach(MVVMViewModel::onCreate);
        mViewModels.forEach(MVVMViewModel::onCreateView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mViewModels.forEach(MVVMViewModel::onStart);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewModels.forEach(MVVMViewModel::onResume);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mViewModels.forEach(viewModel -> viewModel.onActivityResult(requestCode, resultCode, data));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (int i = 0; i < mViewModels.size(); i++) {
            Bundle viewModelState = new Bundle();
            mViewModels.get(i).onSaveInstanceState(viewModelState);
            // The key is the list index, e.g. the first view model's Bundle is stored under "0".
            outState.putBundle(String.valueOf(i), viewModelState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        for (int i = 0; i < mViewModels.size(); i++) {
            mViewModels.get(i).onRestoreInstanceState(savedInstanceState.getBundle(String.valueOf(i)));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Subscriptions registered for PAUSE end before the view models' own onPause runs.
        unsubscribe(UnsubscribeLifeCycle.PAUSE);
        mViewModels.forEach(MVVMViewModel::onPause);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unsubscribe(UnsubscribeLifeCycle.STOP);
        mViewModels.forEach(MVVMViewModel::onStop);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Order is DESTROY_VIEW subscriptions, onDestroyView, DESTROY subscriptions, then
        // onDestroy.
        unsubscribe(UnsubscribeLifeCycle.DESTROY_VIEW);
        mViewModels.forEach(MVVMViewModel::onDestroyView);
        unsubscribe(UnsubscribeLifeCycle.DESTROY);
        mViewModels.forEach(MVVMViewModel::onDestroy);
    }

    @Override
    public void addViewModel(MVVMViewModel mvvmViewModel) {
        mViewModels.add(mvvmViewModel);
    }

    @Override
    public void manageSubscription(Subscription subscription, UnsubscribeLifeCycle lifeCycle) {
        manageSubscription(lifeCycle, subscription);
    }

    @Override
    public void manageSubscription(String tag, Subscription subscription, UnsubscribeLifeCycle lifeCycle) {
        mTaggedSubscriptions.put(tag, subscription);
        manageSubscription(lifeCycle, subscription);
    }

    @Override
    public void manageSubscription(UnsubscribeLifeCycle lifeCycle, Subscription... subscriptions) {
        // Even an empty varargs call creates the stage's composite.
        mSubscriptions.computeIfAbsent(lifeCycle, stage -> new CompositeSubscription()).addAll(subscriptions);
    }

    @Override
    public void unsubscribe(UnsubscribeLifeCycle lifeCycle) {
        // clear unsubscribes and drops the members but leaves the composite open; a stage never
        // registered is skipped.
        Optional.ofNullable(mSubscriptions.get(lifeCycle)).ifPresent(CompositeSubscription::clear);
    }

    @Override
    public void unsubscribe(String tag) {
        // Removing the entry makes a repeated or unknown tag a no-op; the subscription still stays
        // in its stage group.
        Optional.ofNullable(mTaggedSubscriptions.remove(tag)).ifPresent(Subscription::unsubscribe);
    }

    @Override
    public void unsubscribe() {
        // Clears every stage group but leaves the tag map as it is.
        mSubscriptions.values().forEach(CompositeSubscription::clear);
    }
}
