/*
 * Links a WebView's JavaScript to the app. Script pulls input through getData and getFileBase64,
 * which the app fills beforehand with chained setters. Script pushes results back through the
 * return methods, and each one forwards to its listener when one is set. @Keep preserves the
 * member names that the bridge looks up by reflection.
 */
package com.solneto.exceleditor.ui.excel;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.google.gson.Gson;

@Keep
public class RichEditorCallback {
    /**
     * Each listener may be null, and then the matching return method only does its own field
     * update.
     */
    private DocxListener onGetDocxListener;
    private String data;
    private String fileBase64;
    private String html;
    private Gson gson = new Gson();
    private HtmlAndDocxListener onGetHtmlAndDocxListener;
    private HtmlListener onGetHtmlListener;

    public interface DocxListener {
        void onDocxReturned();
    }

    public interface HtmlAndDocxListener {
        void onHtmlAndDocxReturned(String html, String docx);
    }

    public interface HtmlListener {
        void onHtmlReturned();
    }

    @JavascriptInterface
    public String getData() {
        return this.data;
    }

    @JavascriptInterface
    public String getFileBase64() {
        return this.fileBase64;
    }

    public DocxListener getOnGetDocxListener() {
        return this.onGetDocxListener;
    }

    public HtmlAndDocxListener getOnGetHtmlAndDocxListener() {
        return this.onGetHtmlAndDocxListener;
    }

    public HtmlListener getOnGetHtmlListener() {
        return this.onGetHtmlListener;
    }

    @JavascriptInterface
    public void returnDocx(String docx) {
        // The field is read into a local once, so the null check and the call use the same
        // listener even if a setter runs in between.
        DocxListener onGetDocxListener = this.onGetDocxListener;
        if (onGetDocxListener != null) {
            onGetDocxListener.onDocxReturned();
        }
    }

    @JavascriptInterface
    public void returnHtml(String html) {
        // The html is stored before the listener fires, so the field already holds it when
        // onHtmlReturned runs.
        this.html = html;
        HtmlListener onGetHtmlListener = this.onGetHtmlListener;
        if (onGetHtmlListener != null) {
            onGetHtmlListener.onHtmlReturned();
        }
    }

    @JavascriptInterface
    public void returnHtmlAndDocx(String html, String docx) {
        HtmlAndDocxListener onGetHtmlAndDocxListener = this.onGetHtmlAndDocxListener;
        if (onGetHtmlAndDocxListener != null) {
            // WebView calls bridge methods on its own background thread, so these listeners do not
            // run on the main thread.
            onGetHtmlAndDocxListener.onHtmlAndDocxReturned(html, docx);
        }
    }

    /**
     * Returns this so that data and fileBase64 can be set in one chain before script reads them.
     */
    public RichEditorCallback setData(String data) {
        this.data = data;
        return this;
    }

    public RichEditorCallback setFileBase64(String fileBase64) {
        this.fileBase64 = fileBase64;
        return this;
    }

    public void setOnGetDocxListener(DocxListener docxListener) {
        this.onGetDocxListener = docxListener;
    }

    public void setOnGetHtmlAndDocxListener(HtmlAndDocxListener htmlAndDocxListener) {
        this.onGetHtmlAndDocxListener = htmlAndDocxListener;
    }

    public void setOnGetHtmlListener(HtmlListener htmlListener) {
        this.onGetHtmlListener = htmlListener;
    }
}
