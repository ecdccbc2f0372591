package com.obtelio.threedtemp.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f;
import com.google.android.gms.ads.i;
import com.obtelio.stickyandspeedy.R;
import com.obtelio.threedtemp.events.ScreenEvents;

/**
 * Owns the banner and interstitial for one activity. wrapWithBanner must run before showBanner or
 * showInterstitial, because both use the fields that createAds sets.
 */
public class AdManager implements ScreenEvents.AdEvents {

    private Activity activity;


    private i interstitialAd;
    private f bannerView;
    private String bannerAdUnitId;
    private String interstitialAdUnitId;

    /**
     * Unit ids are read once from string resources here and are used later by createAds.
     */
    public AdManager(Activity activity){
        this.activity = activity;
        bannerAdUnitId = activity.getResources().getString(R.string.bottom_banner_id);
        interstitialAdUnitId = activity.getResources().getString(R.string.interstitial_id);
    }

    private void createAds(){
        bannerView = new f(activity);
        bannerView.setBackgroundColor(Color.TRANSPARENT);
        bannerView.setAdUnitId(bannerAdUnitId);
        bannerView.setAdSize(e_2.a);

        // The banner starts hidden and is made visible only from showBanner.
        bannerView.setVisibility(View.INVISIBLE);

        d_2.a builder = new d_2.a();
        builder.b("AFDD6285E569D06FB511CBA52DCF48F3");

        d_2 request = builder.a();
        bannerView.a(request);

        interstitialAd = new i(activity);
        interstitialAd.a(interstitialAdUnitId);

        d_2.a interstitialBuilder = new d_2.a();
        interstitialBuilder.b("AFDD6285E569D06FB511CBA52DCF48F3");

        final d_2 interstitialRequest = interstitialBuilder.a();

        // Load the next interstitial once the current one is done
        interstitialAd.a(new b_2() {
            @Override
            public void c() {
                super.c();
                loadInterstitial();
            }
        });
        interstitialAd.a(interstitialRequest);


    }

    /**
     * Builds a fresh request each time and posts the load to the UI thread, whichever thread calls
     * this.
     */
    private void loadInterstitial(){
        activity.runOnUiThread(new Runnable()  {
            @Override
            public void run(){
                d_2.a builder = new d_2.a();
                builder.b("AFDD6285E569D06FB511CBA52DCF48F3");
                d_2 request = builder.a();

                interstitialAd.a(request);
            }
        });
    }

    public View wrapWithBanner(View wrap){
        // Every call creates a new banner and interstitial and replaces the fields, so call this
        // once per activity.
        createAds();
        RelativeLayout layout = new RelativeLayout(activity);
        // The wrapped view fills the parent in both directions. The banner below fills the width
        // and wraps its height, anchored to the bottom.
        layout.addView(wrap, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Added after the wrapped view, so it draws on top of it.
        layout.addView(bannerView, adParams);
        return layout;
    }

    @Override
    public void showBanner() {
        // Runs on the UI thread because it touches views. Each call reveals the banner and sends
        // another load request.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                bannerView.setVisibility(View.VISIBLE);

                d_2.a builder = new d_2.a();
                builder.b("AFDD6285E569D06FB511CBA52DCF48F3");
                d_2 request = builder.a();
                bannerView.a(request);
            }
        });
    }

    @Override
    public void showInterstitial() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // Sends another request only when a() returns false, then calls b() whatever the
                // result.
                if (!interstitialAd.a()) {
                    d_2.a builder = new d_2.a();
                    builder.b("AFDD6285E569D06FB511CBA52DCF48F3");
                    d_2 request = builder.a();
                    interstitialAd.a(request);
                }
                interstitialAd.b();
            }
        });
    }
}
