// Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android, served by no registry here): see README, "Stand-ins".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android, which Maven Central
 * does not serve). There is no Alipay cashier here, so nothing is ever paid: payV2 answers
 * resultStatus 6004 (no payment result; the merchant's server has to be asked) with an empty
 * result and the memo "未支付". The app then polls its server, which keeps the order unpaid.
 */
public class PayTask {
    /**
     * The activity is ignored here; the real PayTask shows the Alipay cashier over it.
     */
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6004");
        result.put("result", "");
        result.put("memo", "未支付");
        return result;
    }
}
