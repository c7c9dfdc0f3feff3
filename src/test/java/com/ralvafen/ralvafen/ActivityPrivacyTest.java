/*
 * Opens ActivityPrivacy and drives its WebViewClient by hand through the Robolectric shadow. It
 * checks that the progress dialog closes when the page finishes, and that a load error gives both
 * a toast and an alert.
 */
package com.ralvafen.ralvafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralvafen.ralvafen.Activity.ActivityPrivacy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityPrivacyTest {

    /**
     * Must equal the page the activity loads, since the first test compares it with the WebView's
     * last loaded URL.
     */
    private static final String POLICY = "https://privacy-policy.example/home";

    private WebView open() throws Exception {
        ActivityPrivacy privacy = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivityPrivacy.class));
        return privacy.findViewById(R.id.webView);
    }

    @Test
    public void loadsThePolicyAndClosesTheProgressWhenThePageFinishes() throws Exception {
        WebView webView = open();
        // Taken right after opening, the latest dialog is the progress one shown while the page
        // loads.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals(POLICY, shadowOf(webView).getLastLoadedUrl());
        assertTrue(progress.isShowing());

        // Calling onPageFinished directly stands for the page completing, after which the progress
        // dialog must be closed.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, POLICY);
        assertFalse(progress.isShowing());
    }

    @Test
    public void aLoadErrorShowsAToastAndTheErrorDialog() throws Exception {
        WebView webView = open();

        // The error description is passed on as is: the toast prefixes it with "Oh no! " and the
        // alert shows it alone as its message.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", POLICY);
        assertEquals("Oh no! net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(error.isShowing());
        assertEquals("net::ERR_NAME_NOT_RESOLVED", shadowOf(error).getMessage().toString());
    }
}
