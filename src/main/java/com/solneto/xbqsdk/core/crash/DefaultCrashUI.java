/*
 * Crash screen activity configured entirely from intent extras: an optional activity class to
 * restart, an optional event listener, a flag for showing details, the stack trace and an image
 * resource. When details are enabled it prefixes the stack trace with an app and device header,
 * reports and logs the combined text once in onCreate, and lets the user view and copy it in a
 * dialog. The main button either restarts the given activity in a fresh task or closes the app,
 * calling the listener first in both cases.
 */
package com.solneto.xbqsdk.core.crash;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.umeng.analytics.MobclickAgent;
import com.solneto.xbqsdk.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.ClipboardUtil;
import unnamed.CrashReportHelper;

public final class DefaultCrashUI extends AppCompatActivity {
    /**
     * Left empty so the back key cannot dismiss the crash screen; the user must pick one of its
     * buttons.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.xmta_nc_oncrash_ui);

            Button restartButton = findViewById(R.id.nc_crash_restart_button);
            Serializable restartExtra = getIntent().getSerializableExtra("cat.ereza.customactivityoncrash.EXTRA_RESTART_ACTIVITY_CLASS");
            Class restartActivityClass = null;
            // The instanceof checks reject both a missing extra and one of the wrong type, leaving
            // null so the close branch below is taken.
            if (restartExtra instanceof Class) {
                restartActivityClass = (Class) restartExtra;
            }
            Serializable listenerExtra = getIntent().getSerializableExtra("cat.ereza.customactivityoncrash.EXTRA_EVENT_LISTENER");
            CustomOnCrash.EventListener listener = null;
            if (listenerExtra instanceof CustomOnCrash.EventListener) {
                listener = (CustomOnCrash.EventListener) listenerExtra;
            }
            if (restartActivityClass != null) {
                restartButton.setText(R.string.nc_crash_restart_app);
                // Copied into final locals so the anonymous click listener can capture them.
                final Class activityClass = restartActivityClass;
                final CustomOnCrash.EventListener restartListener = listener;
                restartButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Intent restartIntent = new Intent(DefaultCrashUI.this, activityClass);
                        // NEW_TASK together with CLEAR_TASK starts the activity as the root of a
                        // new task, discarding the old back stack.
                        restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        if (restartListener != null) {
                            restartListener.onRestartAppFromErrorActivity();
                        }
                        // This screen is finished and the restart intent is sent before exitApp
                        // runs, so the new launch is already requested when the current app exits.
                        DefaultCrashUI.this.finish();
                        DefaultCrashUI.this.startActivity(restartIntent);
                        CustomOnCrash.exitApp();
                    }
                });
            } else {
                final CustomOnCrash.EventListener closeListener = listener;
                restartButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (closeListener != null) {
                            closeListener.onCloseAppFromErrorActivity();
                        }
                        DefaultCrashUI.this.finish();
                        CustomOnCrash.exitApp();
                    }
                });
            }
            // Unlike the main button, this one only finishes the screen and does not call exitApp
            // or any listener.
            findViewById(R.id.nc_crash_close_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    DefaultCrashUI.this.finish();
                }
            });
            Button moreInfoButton = findViewById(R.id.nc_crash_more_info_button);
            // Details default to shown when the extra is absent.
            if (getIntent().getBooleanExtra("cat.ereza.customactivityoncrash.EXTRA_SHOW_ERROR_DETAILS", true)) {
                if (CrashReportHelper.instance == null) {
                    CrashReportHelper.instance = new CrashReportHelper();
                }
                // The helper's static context is set to this activity, so the header below is
                // built from this app's context.
                CrashReportHelper.context = this;
                final String stackTrace = getIntent().getStringExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE");

                String header = "空消息头";
                CrashReportHelper crashReportHelper = CrashReportHelper.instance;
                Context context = CrashReportHelper.context;
                if (context != null) {
                    try {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
                        header = "";
                        header = "应用名称: " + AppUtils.getAppName() + " \n";
                        header = header + "应用包名: " + context.getPackageName() + " \n";
                        header = header + "应用版本: " + AppUtils.getAppVersionName() + " \n";
                        header = header + "SDK版本: " + context.getString(R.string.xbq_sdk_version) + " \n";
                        header = header + "当前日期: " + dateFormat.format(new Date()) + " \n";
                        header = header + "Android版本: Android " + Build.VERSION.RELEASE + " \n";
                        String versionLabel = header + "手机版本: ";
                        // Reading Build.DISPLAY has its own try so a failure there substitutes a
                        // placeholder instead of abandoning the rest of the header.
                        try {
                            header = versionLabel + Build.DISPLAY;
                        } catch (Exception e) {
                            e.printStackTrace();
                            header = versionLabel + "未知版本";
                        }
                        // The CPU ABI is appended after the build string, separated by "|".
                        header = (header + "|" + Build.CPU_ABI) + " \n";
                        header = header + "手机型号: ";
                        String model = "未知型号";
                        try {
                            String manufacturer = Build.MANUFACTURER;
                            model = manufacturer;
                            String deviceModel = Build.MODEL;
                            // A model name that already begins with the manufacturer is used
                            // alone, otherwise the manufacturer is prefixed: manufacturer "maker",
                            // model "maker X1" gives capitalize("maker X1"), while model "X1"
                            // gives capitalize("maker") + " X1".
                            if (deviceModel == null || !deviceModel.startsWith(manufacturer)) {
                                model = crashReportHelper.capitalize(manufacturer) + " " + deviceModel;
                            } else {
                                model = crashReportHelper.capitalize(deviceModel);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        header = (header + model) + " \n \n";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // String concatenation turns a missing stack trace into the text "null" rather
                // than throwing.
                final String log = header + stackTrace;

                // Any failure while reporting is swallowed so the analytics call cannot stop the
                // crash screen from finishing setup.
                try {
                    MobclickAgent.reportError(this, "NiN异常日志：" + log);
                } catch (Exception e) {
                }

                Log.e("DefaultCrashUI", log);

                moreInfoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Only onCopyClick is overridden, so the other callback methods keep the
                        // adapter's behaviour; copying puts the same header plus stack trace on
                        // the clipboard.
                        DialogFactory.showDialog(DefaultCrashUI.this, "异常日志详情：", log, "分享", "复制", new DialogFactory.DialogCallbackAdapter() {
                            @Override
                            public void onCopyClick() {
                                ClipboardUtil.copyText(DefaultCrashUI.this, log);
                            }
                        }, 12.0f);
                    }
                });
            } else {
                // With details disabled the button is removed from layout, and no header is built,
                // nothing is reported and nothing is logged.
                moreInfoButton.setVisibility(View.GONE);
            }
            // Falls back to the library's own error image when the caller supplies no drawable id.
            int imageId = getIntent().getIntExtra("cat.ereza.customactivityoncrash.EXTRA_IMAGE_DRAWABLE_ID", R.drawable.xmta_nc_oncrash_error_image);
            ((ImageView) findViewById(R.id.nc_crash_image)).setImageDrawable(getResources().getDrawable(imageId));
        }
    }
