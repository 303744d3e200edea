/*
 * WebView client for the Webview screen. A load error shows a toast and the shared alert dialog
 * with the error description. A finished page dismisses the screen's progress dialog if it is
 * showing. Every link is loaded inside the same WebView.
 */
package com.teltator.marathikeyboard.Activitys;

import android.app.ProgressDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public final class WebViewErrorClient extends WebViewClient {
    final android.support.v7.app.AlertDialog alertDialog;
    final Webview webview;

    WebViewErrorClient(Webview webview, android.support.v7.app.AlertDialog alertDialog) {
        this.webview = webview;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(webView, "view");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(description, "description");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(failingUrl, "failingUrl");
        Toast.makeText(webview.getApplicationContext(), "Oh no! " + description, Toast.LENGTH_SHORT).show();
        // The one dialog instance is reused, so each error overwrites its title and message before
        // showing it again.
        this.alertDialog.setTitle("Error");
        this.alertDialog.setMessage(description);
        this.alertDialog.show();
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(webView, "view");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(url, "url");
        ProgressDialog progressDialog = webview.getProgressDialog();
        // A null progress dialog throws NullPointerException here, so the Webview must have
        // created one before any page finishes loading.
        if (progressDialog == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        if (progressDialog.isShowing()) {
            // The dialog is fetched from the Webview again and null-checked a second time before
            // dismissing.
            ProgressDialog shownDialog = webview.getProgressDialog();
            if (shownDialog == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            shownDialog.dismiss();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(webView, "view");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(url, "url");
        // Loads the URL in this WebView and returns true, so the link is not handed to another
        // app.
        webView.loadUrl(url);
        return true;
    }
}
