/*
 * Declares how a screen sets up and registers its view models and hands RxJava subscriptions over
 * for release at a chosen UnsubscribeLifeCycle stage. A subscription can be given alone, under a
 * string tag, or as several at once. A tagged subscription can later be cancelled by that tag.
 */
package droid.framework.mvvmlifecycle;

import droid.framework.mvvmlifecycle.rx.UnsubscribeLifeCycle;

import rx.Subscription;

public interface MVVMObserver {
    void onInitializeViewModels();

    void addViewModel(MVVMViewModel mvvmViewModel);

    void manageSubscription(Subscription subscription, UnsubscribeLifeCycle unsubscribeLifeCycle);

    void manageSubscription(String tag, Subscription subscription, UnsubscribeLifeCycle unsubscribeLifeCycle);

    void manageSubscription(UnsubscribeLifeCycle unsubscribeLifeCycle, Subscription... subscriptions);

    void unsubscribe(String tag);
}
