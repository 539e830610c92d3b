/*
 * Holds the static state the crash handler reads (the application and the crash screen's image)
 * and the crash screen's button callbacks; the private constructor keeps the class from being
 * instantiated.
 */
package com.solneto.xbqsdk.core.crash;

import android.app.Application;
import android.os.Process;

import java.io.Serializable;

/**
 * State of the installed crash handler (MainApplication installs it) and what the crash screen
 * calls to leave.
 */
public final class CustomOnCrash {
    /**
     * Must be set before any crash, since the handler builds the crash screen's intent and looks
     * up the launcher from it.
     */
    public static Application application;

    /** Image of the crash screen. */
    public static int errorActivityDrawableId;

    /** Told which button the user pressed on the crash screen; passed to it in the intent. */
    public interface EventListener extends Serializable {
        void onRestartAppFromErrorActivity();

        void onCloseAppFromErrorActivity();
    }

    private CustomOnCrash() {}

    /** Ends this process. */
    public static void exitApp() {
        Process.killProcess(Process.myPid());
    }
}
