/*
 * Robolectric tests of the AboutUS, Webview and GuideActivity screens. Webview picks its page from
 * the intent extra it is given, shows a progress dialog until the page finishes, and reports load
 * errors with a toast and a dialog. open() builds Webview with one extra whose key and value are
 * both the given name. answer() registers a resolver for a single view intent and turns on
 * activity checking, so AboutUS's rate button can be tested both where the store link is handled
 * and where it falls back to the web page.
 */
package com.teltator.marathikeyboard.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.teltator.marathikeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    private static Webview open(String extra) {
        Intent intent = new Intent();
        // A null name gives an intent with no extras, which must load no page.
        if (extra != null) {
            intent.putExtra(extra, extra);
        }
        return Robolectric.buildActivity(Webview.class, intent).setup().get();
    }

    /** Only this address has an app that answers it; starting anything else throws. */
    private static void answer(AboutUS about, String address) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "app";
        app.activityInfo.name = "App";
        // The ResolveInfo matches only a VIEW intent with exactly this URI.
        shadowOf(about.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(address)), app);
        // With activity checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException instead of being recorded.
        shadowOf(about.getApplication()).checkActivities(true);
    }

    @Test
    public void aboutButtonsStartWhatTheyName() {
        AboutUS about = Robolectric.buildActivity(AboutUS.class).setup().get();
        about.findViewById(R.id.privacy).performClick();
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(Webview.class.getName(), privacy.getComponent().getClassName());
        assertEquals("Privacy", privacy.getStringExtra("Privacy"));

        answer(about, "market://details?id=com.example.hdwallpaper");
        about.findViewById(R.id.rate).performClick();
        // Only the market address is registered, so the store link is started as is.
        assertEquals("market", shadowOf(about).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void rateFallsBackToTheWebPageWhenNoStoreAnswers() {
        AboutUS about = Robolectric.buildActivity(AboutUS.class).setup().get();
        answer(about, "https://play.google.com/store/apps/details?id=com.example.hdwallpaper");
        about.findViewById(R.id.rate).performClick();
        assertEquals("https", shadowOf(about).getNextStartedActivity().getData().getScheme());
    }

    /**
     * The Privacy extra loads the privacy page with JavaScript enabled, and the progress dialog
     * stays up until onPageFinished is called on the WebViewClient.
     */
    @Test
    public void webviewLoadsItsPageAndDismissesTheProgressWhenItFinishes() {
        Webview page = open("Privacy");
        WebView view = page.findViewById(R.id.webview);
        assertEquals("https://sites.google.com/view/sampleprivacypolicy", shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
        assertFalse(progress.isShowing());

        // Returning true means the client loads the followed link in the same view instead of
        // handing it to another app.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://link.example/"));
        assertEquals("http://link.example/", shadowOf(view).getLastLoadedUrl());
    }

    /**
     * With both extras present the About page is loaded, and with neither extra nothing is loaded,
     * so the last loaded URL stays null.
     */
    @Test
    public void aboutWinsOverPrivacyAndNeitherLoadsNothing() {
        Intent both = new Intent().putExtra("About", "About").putExtra("Privacy", "Privacy");
        Webview page = Robolectric.buildActivity(Webview.class, both).setup().get();
        assertEquals("http://www.appstudio.example", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertNull(shadowOf((WebView) open(null).findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void aLoadErrorShowsAToastAndADialogWithItsDescription() {
        Webview page = open("About");
        WebView view = page.findViewById(R.id.webview);
        // Calls the older error callback that takes an int error code, a description and the
        // failing URL.
        shadowOf(view).getWebViewClient().onReceivedError(view, -2, "net::ERR_NAME_NOT_RESOLVED", "http://www.appstudio.example");
        // The toast is the description prefixed with "Oh no! ", and the dialog message is the bare
        // description.
        assertEquals("Oh no! net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void guideShowsTheStepsToEnableAndChooseTheKeyboard() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The guide's steps are expected in the first child of the content view.
        TextView steps = (TextView) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(steps.getText().toString().contains("choose Marathi Keyboard"));
    }
}
