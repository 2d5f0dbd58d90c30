/*
 * Receives the result of a Firebase instance ID task and copies the token into the home activity's
 * instanceIdToken field, but only when the task succeeded.
 */
package com.dordatra.fight2live;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

/**
 * Stores the Firebase instance ID token once the task succeeds.
 */
class FcmTokenListener implements OnCompleteListener<InstanceIdResult> {
    final DordatraHomeActivity activity;

    FcmTokenListener(DordatraHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<InstanceIdResult> task) {
        // On failure nothing is written, so the field keeps whatever value it held before this
        // callback.
        if (task.isSuccessful()) {
            activity.instanceIdToken = task.getResult().getToken();
        }
    }
}
