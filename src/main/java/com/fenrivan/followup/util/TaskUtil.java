/*
 * Reads the running task list to bring this app's tasks back to the front, or to report which
 * activity is on top.
 */
package com.fenrivan.followup.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import java.util.List;

public class TaskUtil {
    public static void recovery(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> rti = mActivityManager.getRunningTasks(20);

        for (int i = 0; i < rti.size(); i++) {
            String packageName= rti.get(i).topActivity.getPackageName();
            // Each matching task is moved in turn, so with several matches the last one in list
            // order ends up in front. Tasks topped by CallActivity are left where they are.
            if (packageName.equals("com.fenrivan.followup") && !rti.get(i).topActivity.getClassName().equals("com.fenrivan.followup.view.call.CallActivity")) {
                mActivityManager.moveTaskToFront(rti.get(i).id, ActivityManager.MOVE_TASK_WITH_HOME);
            }
        }
    }


    public static String  getTopActivity(Context context){
        String topActivity =null;
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // Index 0 is the most recently active task.
        ActivityManager.RunningTaskInfo runningTaskInfo = am.getRunningTasks(1).get(0);
        ComponentName componentInfo = runningTaskInfo.topActivity;
        Log.d("Dana.lee","pkg:"+componentInfo.getPackageName());
        Log.d("Dana.lee","cls:"+componentInfo.getClassName());
        topActivity=componentInfo.getClassName();
        return topActivity;
    }



}
