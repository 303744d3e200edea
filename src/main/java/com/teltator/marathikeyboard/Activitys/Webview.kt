/*
 * Activity that shows a web page in a WebView with JavaScript enabled, under a loading dialog that
 * is opened before loading starts. The intent extra decides the page: an About extra takes
 * precedence over a Privacy extra, and with neither, nothing is loaded. Page events go to a
 * WebViewErrorClient, which is given this activity and an unshown alert dialog.
 */
package com.teltator.marathikeyboard.Activitys

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.View
import android.webkit.WebView
import com.teltator.marathikeyboard.R

class Webview : Activity() {
    private lateinit var webView: WebView
    lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.webview)
        title = "Privacy/Policy"
        val info = intent.getStringExtra("About")
        val info1 = intent.getStringExtra("Privacy")

        webView = findViewById<View>(R.id.webview) as WebView
        val webSettings = webView.settings
        webSettings.setJavaScriptEnabled(true)
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)

        val alertDialog = AlertDialog.Builder(this)
        val alert = alertDialog.create()

        progressDialog = ProgressDialog.show(this, "Privacy/Policy", "Loading...")

        webView.setWebViewClient(WebViewErrorClient(this, alert))

        // Only the presence of each extra is checked; its value is never read.
        if (info != null) {
            webView.loadUrl("http://www.appstudio.example")
        } else if (info1 != null) {
            webView.loadUrl("https://sites.google.com/view/sampleprivacypolicy")
        }
    }


}
