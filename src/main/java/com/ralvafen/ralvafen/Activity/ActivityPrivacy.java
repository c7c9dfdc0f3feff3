package com.ralvafen.ralvafen.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvafen.ralvafen.R;

/**
 * This activity loads the provided URL into the WebView and adds some custom
 * behaviors to the webview such as handling when the user clicks links in the
 * page with this webview still rendering the new page, and adding a progress
 * dialog when the page is loading.
 */
public class ActivityPrivacy extends AppCompatActivity
{

    private final static String TAG = "Main";
    private ProgressDialog progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy);
        WebView webView = findViewById(R.id.webView);
        // Scripts in the loaded page run, because JavaScript is enabled.
        webView.getSettings().setJavaScriptEnabled(true);

        // So we better use overlaying scroll bars, instead of taking up space.
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);



        // One dialog is reused for every load error. Each error overwrites its title and message.
        final AlertDialog alertDialog = new AlertDialog.Builder(
                ActivityPrivacy.this).create();

        // Make a progress bar so the user knows we are doing something while the page is loading.


        progressBar = ProgressDialog.show(ActivityPrivacy.this, "Privacy Policy", "Loading...");
        // The progress dialog opened above stays up until the first onPageFinished.
        webView.setWebViewClient(new WebViewClient() {

            // Override the shouldOverrideUrlLoading method to handle when a user clicks a link.
            @Override

            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                Log.i(TAG, "Processing webview url click...");
                // Returning true after loading the URL keeps followed links inside this WebView
                // instead of handing them to another app.
                webView.loadUrl(url);

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                Log.i(TAG, "Finished loading URL: " +url);
                // onPageFinished fires for every page, including later link clicks. This check
                // skips dismissing a dialog that is already gone.
                if (progressBar.isShowing()) {
                    progressBar.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Log.e(TAG, "Error: " + description);
                Toast.makeText(ActivityPrivacy.this, "Oh no! " + description, Toast.LENGTH_SHORT).show();
                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // OK only closes the dialog; the page stays as it is.
                        return;
                    }
                });
                alertDialog.show();
            }
        });

        String weburl = "https://privacy-policy.example/home";
        webView.loadUrl(weburl);
    }

    @Override
    public void onBackPressed()
    {
        // Back closes the activity directly, without stepping back through WebView history.
        super.onBackPressed();
    }
}
