package com.zenvetix.study.ui.live.uitls;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps a list of the activities that have been created (BaseActivity adds each one), held
 * weakly so finished screens are not kept alive.
 */
public class ActivityCollectorUtil {
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // Drops the entries of activities that are already gone.
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().get() == null) {
                iterator.remove();
            }
        }
        activities.add(new WeakReference<>(activity));
    }
}
