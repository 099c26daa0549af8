/*
 * Declares one hook per Android lifecycle stage, from create to destroy, plus saving and restoring
 * state through a Bundle and receiving activity results.
 */
package droid.framework.mvvmlifecycle;

import android.content.Intent;
import android.os.Bundle;

public interface MVVMLifeCycle {
    void onCreate();
    void onCreateView();
    void onSaveInstanceState(Bundle outState);
    void onRestoreInstanceState(Bundle savedInstanceState);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onDestroyView();
    void onDestroy();
}
