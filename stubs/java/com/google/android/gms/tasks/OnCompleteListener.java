// Stand-in for Google Play services tasks (not served here): called members only.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
