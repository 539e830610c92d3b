/*
 * Reads two entries of the pay result map into fields; a missing entry is read as an empty string.
 */
package com.solneto.xbqcore.pay

/**
 * The map PayTask.payV2 answers with: resultStatus (9000 paid, 8000 processing, 4000 failed,
 * 5000 repeated, 6001 cancelled, 6002 network error, 6004 unknown) and result (its memo is not read).
 */
class AliPayResult(rawResult: Map<String, String>) {
    val resultStatus: String = rawResult["resultStatus"] ?: ""
    val result: String = rawResult["result"] ?: ""
}
