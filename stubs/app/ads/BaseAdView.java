package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' BaseAdView (the SDK is not available): a blank view. loadAd sends
 * nothing and calls the listener's loaded callback (d), or its failed one (b) while AdRequest.failLoads
 * is set; a tap calls its clicked callback (v).
 */
public class BaseAdView extends FrameLayout implements View.OnClickListener {
    public AdSize adSize;
    public String adUnitId;
    public j4.b_2 listener;

    public BaseAdView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void setAdListener(j4.b_2 listener) { this.listener = listener; }

    public void loadAd(AdRequest request) {
        if (AdRequest.failLoads) {
            listener.b(new j4.j_2(3, "No fill."));
        } else {
            listener.d();
        }
    }

    @Override
    public void onClick(View view) { listener.v(); }
}
