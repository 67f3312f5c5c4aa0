/*
 * Runs a background step whose Integer result is shown on the UI thread. If the count is positive,
 * a toast says the agent exists; otherwise another toast is shown and the activity gets a back
 * press. The constructor also stores email, phone and license.
 */
package com.dalvano.nest_tree.common.utils.async;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class AgentAsyncTask extends AsyncTask<Void,Void, Integer> {

    /**
     * The Activity is held weakly, so if it has been collected by the time the result arrives,
     * onPostExecute returns without showing anything.
     */
    private WeakReference<Activity> activityRef;
    private String email;
    private String phone;
    private String license;

    public AgentAsyncTask(Activity context, String email, String phone, String license) {
        activityRef = new WeakReference<>(context);
        this.email = email;
        this.phone = phone;
        this.license = license;
    }

    @Override
    public Integer doInBackground(Void... voids) {
        return null;
    }

    @Override
    public void onPostExecute(Integer agents) {
        Activity activity = activityRef.get();
        if (activity ==null) {
            return;
        }else{
            // Zero or a negative count both take the not-found path, which also leaves the screen
            // through onBackPressed.
            if (agents > 0) {
                Toast.makeText(activity, "Agent already exists!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity, "Agent does not exist! Hurray :)", Toast.LENGTH_LONG).show();
                activity.onBackPressed();
            }
        }
    }
}
