/*
 * Declares how RxJava subscriptions are held against an UnsubscribeLifeCycle stage, optionally
 * with a tag, and released by stage, by tag, or all at once.
 */
package droid.framework.mvvmlifecycle.rx;

import rx.Subscription;

public interface ISubscriptionManager {
    void manageSubscription(Subscription subscription, UnsubscribeLifeCycle lifeCycle);

    void manageSubscription(String tag, Subscription subscription, UnsubscribeLifeCycle lifeCycle);

    void unsubscribe(UnsubscribeLifeCycle lifeCycle);

    void unsubscribe(String tag);

    void unsubscribe();
}
