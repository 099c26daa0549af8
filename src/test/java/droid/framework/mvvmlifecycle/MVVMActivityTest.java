/*
 * Runs two view models inside a Robolectric activity and checks four things: the order of their
 * lifecycle calls, that managed subscriptions end at their stage, that state survives recreation
 * by position, and that events reach subscribers by name. Each managed subscription logs its name
 * into the first view model's call list when it ends, so one list shows how subscription ends
 * interleave with lifecycle callbacks. The controller is built fresh for each test and has already
 * run create, start and resume through setup.
 */
package droid.framework.mvvmlifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;

import droid.framework.mvvmlifecycle.event.Event3;
import droid.framework.mvvmlifecycle.event.Event5;
import droid.framework.mvvmlifecycle.event.Event6;
import droid.framework.mvvmlifecycle.rx.UnsubscribeLifeCycle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

@RunWith(RobolectricTestRunner.class)
public class MVVMActivityTest {
    public static class NoteViewModel extends MVVMViewModel<String> {
        final List<String> mCalls = new ArrayList<>();

        void fire(String eventName, Object... data) {
            // Stores the event name as state, which is what the recreation check reads back.
            setState(eventName);
            dispatchEvent(eventName, data);
        }

        @Override public void onCreate() { mCalls.add("create"); }
        @Override public void onCreateView() { mCalls.add("createView"); }
        @Override public void onStart() { mCalls.add("start"); }
        @Override public void onResume() { mCalls.add("resume"); }
        @Override public void onActivityResult(int request, int result, Intent data) { mCalls.add("result"); }
        @Override public void onPause() { mCalls.add("pause"); }
        @Override public void onStop() { mCalls.add("stop"); }
        @Override public void onDestroyView() { mCalls.add("destroyView"); }
        @Override public void onDestroy() { mCalls.add("destroy"); }
    }

    public static class NoteActivity extends MVVMActivity {
        final NoteViewModel mFirst = new NoteViewModel();
        final NoteViewModel mSecond = new NoteViewModel();

        @Override
        public void onInitializeViewModels() {
            addViewModel(mFirst);
            addViewModel(mSecond);
        }
    }

    private final ActivityController<NoteActivity> mController = Robolectric.buildActivity(NoteActivity.class).setup();
    private final NoteActivity mActivity = mController.get();
    private final NoteViewModel mFirst = mActivity.mFirst;

    /**
     * Subscriptions.create runs its action only on the first unsubscribe, so a subscription ended
     * by tag logs once even though its stage group clears it again later.
     */
    private Subscription logged(String name) {
        return Subscriptions.create(() -> mFirst.mCalls.add(name));
    }

    private void assertRejects(String message, String name, Object... data) {
        assertEquals(message, assertThrows(RuntimeException.class, () -> mFirst.fire(name, data)).getMessage());
    }

    @Test
    public void viewModelsFollowTheLifecycle() {
        mActivity.manageSubscription("tag", logged("tag"), UnsubscribeLifeCycle.DESTROY);
        mActivity.manageSubscription(logged("PAUSE"), UnsubscribeLifeCycle.PAUSE);
        mActivity.manageSubscription(logged("STOP"), UnsubscribeLifeCycle.STOP);
        mActivity.manageSubscription(UnsubscribeLifeCycle.DESTROY_VIEW, logged("DESTROY_VIEW"));
        mActivity.manageSubscription(UnsubscribeLifeCycle.DESTROY, logged("DESTROY"), logged("DESTROY"));
        // The unknown tag does nothing; ending "tag" here logs it right after "resume" and before
        // "result".
        mActivity.unsubscribe("unknown");
        mActivity.unsubscribe("tag");
        mActivity.onActivityResult(1, 0, null);
        mController.pause();
        // Added to PAUSE after that stage has passed; recreation clears only STOP, DESTROY_VIEW
        // and DESTROY, so "late" never shows in the list.
        mActivity.manageSubscription(logged("late"), UnsubscribeLifeCycle.PAUSE);
        mFirst.fire("saved");
        // Recreation stops, saves and destroys this activity, then builds a new one whose view
        // models restore by position: index 0 gets "saved", and index 1 gets the null it never
        // set.
        NoteActivity recreated = mController.recreate().get();
        assertEquals("saved", recreated.mFirst.getState());
        assertEquals(null, recreated.mSecond.getState());
        // The two DESTROY entries come from two distinct subscriptions in one group.
        assertEquals(List.of("create", "createView", "start", "resume", "tag", "result", "PAUSE", "pause", "STOP", "stop",
                "DESTROY_VIEW", "destroyView", "DESTROY", "DESTROY", "destroy"), mFirst.mCalls);
        assertEquals(List.of("create", "createView", "start", "resume", "result", "pause", "stop", "destroyView", "destroy"),
                mActivity.mSecond.mCalls);
    }

    @Test
    public void eventsReachTheirNameOrFailLoud() {
        List<Object> received = new ArrayList<>();
        // Each name has its own subject, so each fire reaches only the Event subscribed under that
        // name.
        mFirst.subscribe("three", new Event3<String, Integer, Boolean>((a, b, c) -> received.addAll(List.of(a, b, c))));
        mFirst.subscribe("five", new Event5<>((a, b, c, d, e) -> received.addAll(List.of(a, b, c, d, e))));
        mFirst.subscribe("six", new Event6<>((a, b, c, d, e, f) -> received.addAll(List.of(a, b, c, d, e, f))));
        mFirst.fire("three", "a", 1, true);
        mFirst.fire("five", 1, 2, 3, 4, 5);
        mFirst.fire("six", 1, 2, 3, 4, 5, 6);
        assertEquals(List.of("a", 1, true, 1, 2, 3, 4, 5, 1, 2, 3, 4, 5, 6), received);
        // Per these assertions, an argument count that differs from the Event's arity throws, with
        // a message naming the required and found counts.
        assertRejects("Required 3. Found 2", "three", 1, 2);
        assertRejects("Required 5. Found 4", "five", 1, 2, 3, 4);
        assertRejects("Required 6. Found 7", "six", 1, 2, 3, 4, 5, 6, 7);
    }
}
