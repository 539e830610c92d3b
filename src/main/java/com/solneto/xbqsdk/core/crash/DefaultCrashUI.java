package com.solneto.xbqsdk.core.crash;

import android.app.Application;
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

/**
 * Screen shown after a crash. It builds a log from the stack trace passed in the intent and offers
 * restart or close.
 */
public final class DefaultCrashUI extends AppCompatActivity {
    /**
     * Back is ignored, so the screen can only be left through its buttons.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.xmta_nc_oncrash_ui);

            Button button = findViewById(R.id.nc_crash_restart_button);
            Intent intent = getIntent();
            Application application = CustomOnCrash.application;
            Serializable serializableExtra = intent.getSerializableExtra("cat.ereza.customactivityoncrash.EXTRA_RESTART_ACTIVITY_CLASS");
            Class restartActivityClass = null;
            // A missing extra, or one of the wrong type, leaves this null. The button then closes
            // the app instead of restarting it.
            if (serializableExtra != null && (serializableExtra instanceof Class)) {
                restartActivityClass = (Class) serializableExtra;
            }
            Serializable serializableExtra2 = getIntent().getSerializableExtra("cat.ereza.customactivityoncrash.EXTRA_EVENT_LISTENER");
            CustomOnCrash.EventListener listener = null;
            // A missing extra, or one of the wrong type, leaves the listener null, and the button
            // handlers skip it.
            if (serializableExtra2 != null && (serializableExtra2 instanceof CustomOnCrash.EventListener)) {
                listener = (CustomOnCrash.EventListener) serializableExtra2;
            }
            if (restartActivityClass != null) {
                button.setText(R.string.nc_crash_restart_app);
                final Class activityClass = restartActivityClass;
                final CustomOnCrash.EventListener restartListener = listener;
                button.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        Intent intent2 = new Intent(DefaultCrashUI.this, activityClass);
                        DefaultCrashUI defaultCrashUI = DefaultCrashUI.this;
                        CustomOnCrash.EventListener eventListener = restartListener;
                        Application application2 = CustomOnCrash.application;
                        intent2.addFlags(268468224);
                        // The listener is told before the screen finishes and the new activity
                        // starts. exitApp then runs last.
                        if (eventListener != null) {
                            eventListener.onRestartAppFromErrorActivity();
                        }
                        defaultCrashUI.finish();
                        defaultCrashUI.startActivity(intent2);
                        CustomOnCrash.exitApp();
                    }
                });
            } else {
                final CustomOnCrash.EventListener closeListener = listener;
                button.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        DefaultCrashUI defaultCrashUI = DefaultCrashUI.this;
                        CustomOnCrash.EventListener eventListener = closeListener;
                        Application application2 = CustomOnCrash.application;
                        if (eventListener != null) {
                            eventListener.onCloseAppFromErrorActivity();
                        }
                        defaultCrashUI.finish();
                        CustomOnCrash.exitApp();
                    }
                });
            }
            // This button only finishes this screen. It calls no listener and does not exit the
            // app.
            findViewById(R.id.nc_crash_close_button).setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    DefaultCrashUI.this.finish();
                }
            });
            Button button2 = findViewById(R.id.nc_crash_more_info_button);
            // Details are shown when the extra is absent, because the default is true.
            if (getIntent().getBooleanExtra("cat.ereza.customactivityoncrash.EXTRA_SHOW_ERROR_DETAILS", true)) {
                Intent intent2 = getIntent();
                if (CrashReportHelper.instance == null) {
                    CrashReportHelper.instance = new CrashReportHelper();
                }
                CrashReportHelper.context = this;
                final String stringExtra = intent2.getStringExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE");

                // This placeholder is kept as the header when no context is set.
                String str = "空消息头";
                CrashReportHelper crashReportHelper = CrashReportHelper.instance;
                Context context = CrashReportHelper.context;
                if (context != null) {
                    // If any step throws, the outer catch keeps the header built so far, so it may
                    // be cut short.
                    try {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
                        str = "";
                        str = "应用名称: " + AppUtils.getAppName() + " \n";
                        str = str + "应用包名: " + context.getPackageName() + " \n";
                        str = str + "应用版本: " + AppUtils.getAppVersionName() + " \n";
                        str = str + "SDK版本: " + context.getString(R.string.xbq_sdk_version) + " \n";
                        str = str + "当前日期: " + simpleDateFormat.format(new Date()) + " \n";
                        str = str + "Android版本: Android " + Build.VERSION.RELEASE + " \n";
                        String str2 = str + "手机版本: ";
                        try {
                            str = str2 + Build.DISPLAY;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            str = str2 + "未知版本";
                        }
                        str = (str + "|" + Build.CPU_ABI) + " \n";
                        str = str + "手机型号: ";
                        String str4 = "未知型号";
                        try {
                            String str5 = Build.MANUFACTURER;
                            str4 = str5;
                            String str6 = Build.MODEL;
                            // Avoids repeating the maker. For example, maker "Xiaomi" with model
                            // "Xiaomi 12" gives just the model passed through capitalize. A model
                            // that does not start with the maker gets the maker prepended.
                            if (str6 == null || !str6.startsWith(str5)) {
                                str4 = crashReportHelper.capitalize(str5) + " " + str6;
                            } else {
                                str4 = crashReportHelper.capitalize(str6);
                            }
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                        str = (str + str4) + " \n \n";
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
                // The full log is the device header followed by the stack trace. The same text is
                // reported, logged, shown and copied.
                final String sb = new StringBuilder(str).append(stringExtra).toString();

                String str7 = "NiN异常日志：" + sb;
                // An analytics failure is swallowed so it cannot break this screen.
                try {
                    MobclickAgent.reportError(this, str7);
                } catch (Exception e6) {
                }

                Log.e("DefaultCrashUI", sb);

                final DefaultCrashUI crashUi = this;
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        DialogFactory.showDialog((Context) crashUi, "异常日志详情：", sb, "分享", "复制", new DialogFactory.DialogCallbackAdapter() {
                            @Override
                            public void onCopyClick() {
                                // Only copying is handled here; the other adapter callbacks keep
                                // their default behaviour.
                                ClipboardUtil.copyText(crashUi, sb);
                            }
                        }, 12.0f);
                    }
                });
            } else {
                button2.setVisibility(8);
            }
            // Falls back to the bundled error image when no drawable ID is passed.
            int intExtra = getIntent().getIntExtra("cat.ereza.customactivityoncrash.EXTRA_IMAGE_DRAWABLE_ID", R.drawable.xmta_nc_oncrash_error_image);
            ((ImageView) findViewById(R.id.nc_crash_image)).setImageDrawable(getResources().getDrawable(intExtra));
        }
    }
