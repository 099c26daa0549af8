/*
 * Adds nothing to ViewModelWithEventDispatcherAndState; subclasses inherit all behaviour.
 */
package droid.framework.mvvmlifecycle;

import droid.framework.mvvmlifecycle.viewmodel.ViewModelWithEventDispatcherAndState;

public abstract class MVVMViewModel<T> extends ViewModelWithEventDispatcherAndState<T> {
}
