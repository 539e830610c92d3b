/*
 * Turns an uncaught exception into a start of the crash screen. The trace is rendered to text and
 * capped, then sent as intent extras with the image id and the launcher class. Afterwards the last
 * activity is finished and the process is killed. The previous handler is used only for a crash
 * that happens while the crash screen is the last activity.
 */
package com.solneto.xbqsdk.core.crash;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

import unnamed.CrashActivityTracker;

/**
 * On an uncaught exception: opens the crash screen (DefaultCrashUI) with the stack trace and the
 * launcher activity to restart, closes the current screen and ends the process. A crash of the
 * crash screen itself goes to the previous handler.
 */
public final class CustomUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    /** An intent must stay well under the binder's 1 MB limit. */
    private static final int MAX_STACK_TRACE_SIZE = 131071;

    private final Thread.UncaughtExceptionHandler previous;

    public CustomUncaughtExceptionHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("CustomOnCrash", "App has crashed, executing CustomActivityOnCrash's UncaughtExceptionHandler", throwable);
        Activity last = CrashActivityTracker.lastActivity();
        // A crash while the crash screen is in front would open it again and again, so it is
        // handed to the previous handler instead.
        if (last instanceof DefaultCrashUI) {
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
            return;
        }
        // Must have been set beforehand, because both the intent and the launcher lookup below use
        // it.
        Application application = CustomOnCrash.application;
        StringWriter stackTrace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stackTrace));
        String text = stackTrace.toString();
        // Example: a 200000-character trace keeps its first 131055 characters and gets the marker
        // appended.
        if (text.length() > MAX_STACK_TRACE_SIZE) {
            text = text.substring(0, MAX_STACK_TRACE_SIZE - 16) + " [stack trace too large]";
        }
        Intent intent = new Intent(application, DefaultCrashUI.class);
        intent.putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", text);
        intent.putExtra("cat.ereza.customactivityoncrash.EXTRA_IMAGE_DRAWABLE_ID", CustomOnCrash.errorActivityDrawableId);
        Class<?> restartActivityClass = launcherActivityClass(application);
        if (restartActivityClass != null) {
            intent.putExtra("cat.ereza.customactivityoncrash.EXTRA_RESTART_ACTIVITY_CLASS", restartActivityClass);
        }
        // NEW_TASK is required to start an activity from the application context, and CLEAR_TASK
        // drops the crashed task so Back cannot return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        application.startActivity(intent);
        // Null when no activity was tracked; then there is nothing to finish.
        if (last != null) {
            last.finish();
        }
        CustomOnCrash.exitApp();
    }

    /**
     * Returns null when the package has no launcher entry or its class cannot be loaded, and the
     * restart extra is then left out.
     */
    private static Class<?> launcherActivityClass(Application application) {
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            return null;
        }
        try {
            return Class.forName(launch.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
