/*
 * Reacts to banner ad events in one of three modes fixed at construction. Modes 0 and 1 log loads
 * and clicks. When a load fails they hide the banner frame, the extra view and the owning
 * activity's download spacer, collapsing the whole ad area. Mode 2 wraps an e2_2 owner: on a load
 * or a failure it first passes the result of the owner's i.p() to the owner's c.T, then forwards
 * the event under a private lock to whatever AdListener is in delegate. The same fields change
 * meaning by mode: lock and delegate hold a FrameLayout and a View in modes 0 and 1, but a monitor
 * object and an AdListener in mode 2.
 */
package app.listener;

import app.browse.SubCategoriesResponseListener;
import androidx.appcompat.app.AppCompatActivity;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.lanreza.app.activity.FileDetailsActivity;
import com.lanreza.app.activity.PostDetailsActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.cs;

import q4.e2_2;
import q4.i0_2;
import q4.x1_2;

// Mode 0: banner of FileDetailsActivity, mode 1: banner of PostDetailsActivity,
// mode 2: forwards every event to the delegate listener.
public final class BannerAdListener extends AdListener {
    /**
     * Selects the branch in every callback. Only 0 or 1 should reach the first constructor,
     * because any other value sends callbacks to the default branch, which casts owner to e2_2 and
     * delegate to AdListener.
     */
    public final int mode;
    public final Object owner;
    /**
     * In mode 2 this is a private monitor guarding each read of delegate. In modes 0 and 1 it is
     * the banner's FrameLayout, which is hidden when a load fails.
     */
    public final Object lock;
    /**
     * Not final. Mode 2 forwards nothing while it is null, which is its state right after the
     * mode-2 constructor.
     */
    public Object delegate;

    /**
     * Constructor for modes 0 and 1. owner must be a FileDetailsActivity for mode 0 or a
     * PostDetailsActivity for mode 1, because onAdFailedToLoad casts it.
     */
    public BannerAdListener(AppCompatActivity owner, FrameLayout frameLayout, View view, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.lock = frameLayout;
        this.delegate = view;
    }

    @Override
    public final void onAdClosed() {
        // Close, impression and open events are ignored in modes 0 and 1.
        switch (this.mode) {
            case 0:
            case 1:
                return;
            default:
                // The null check and the call both run while holding lock, so the listener that
                // was checked is the one invoked.
                synchronized (this.lock) {
                    AdListener mixedCallbackCompat = (AdListener) this.delegate;
                    if (mixedCallbackCompat != null) {
                        mixedCallbackCompat.onAdClosed();
                    }
                }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (this.mode) {
            case 0:
                // After logging, the frame (lock), the view (delegate) and the activity's
                // downloadSpace are all set to GONE, so no empty gap is left.
                Log.d("MyTag", "AdMob BannerAd Failed To Load: " + adError);
                ((FrameLayout) this.lock).setVisibility(View.GONE);
                ((View) this.delegate).setVisibility(View.GONE);
                FileDetailsActivity fileDetailsActivity = (FileDetailsActivity) this.owner;
                fileDetailsActivity.downloadSpace.setVisibility(View.GONE);
                return;
            case 1:
                Log.d("MyTag", "AdMob BannerAd Failed To Load: " + adError);
                ((FrameLayout) this.lock).setVisibility(View.GONE);
                ((View) this.delegate).setVisibility(View.GONE);
                PostDetailsActivity postDetailsActivity = (PostDetailsActivity) this.owner;
                postDetailsActivity.downSpace.setVisibility(View.GONE);
                return;
            default:
                // delegate.onAdFailedToLoad runs only after c.T has been given the value from
                // i.p(). That value is null when i is null or when the remote call throws
                // RemoteException, which is logged through cs.i.
                e2_2 internalAd = (e2_2) this.owner;
                SubCategoriesResponseListener videoController = internalAd.c;
                x1_2 videoControllerBinder = null;
                i0_2 adManager = internalAd.i;
                if (adManager != null) {
                    try {
                        videoControllerBinder = adManager.p();
                    } catch (RemoteException e) {
                        cs.i("#007 Could not call remote method.", e);
                    }
                }
                // The owner's c field must be non-null here, or a NullPointerException is thrown
                // before the event reaches delegate.
                videoController.T(videoControllerBinder);
                synchronized (this.lock) {
                    AdListener mixedCallbackCompat2 = (AdListener) this.delegate;
                    if (mixedCallbackCompat2 != null) {
                        mixedCallbackCompat2.onAdFailedToLoad(adError);
                    }
                }
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.mode) {
            case 0:
            case 1:
                return;
            default:
                synchronized (this.lock) {
                    AdListener mixedCallbackCompat = (AdListener) this.delegate;
                    if (mixedCallbackCompat != null) {
                        mixedCallbackCompat.onAdImpression();
                    }
                }
        }
    }

    @Override
    public final void onAdLoaded() {
        // Modes 0 and 1 only log a successful load and leave the banner visible.
        switch (this.mode) {
            case 0:
                Log.d("MyTag", "AdMob BannerAd Finishes Loading.");
                return;
            case 1:
                Log.d("MyTag", "AdMob BannerAd Finishes Loading.");
                return;
            default:
                // Same sequence as the failure path: the owner's i.p() result, or null, goes to
                // c.T, then onAdLoaded is forwarded under lock.
                e2_2 internalAd = (e2_2) this.owner;
                SubCategoriesResponseListener videoController = internalAd.c;
                x1_2 videoControllerBinder = null;
                i0_2 adManager = internalAd.i;
                if (adManager != null) {
                    try {
                        videoControllerBinder = adManager.p();
                    } catch (RemoteException e) {
                        cs.i("#007 Could not call remote method.", e);
                    }
                }
                videoController.T(videoControllerBinder);
                synchronized (this.lock) {
                    AdListener mixedCallbackCompat = (AdListener) this.delegate;
                    if (mixedCallbackCompat != null) {
                        mixedCallbackCompat.onAdLoaded();
                    }
                }
        }
    }

    @Override
    public final void onAdOpened() {
        switch (this.mode) {
            case 0:
            case 1:
                return;
            default:
                synchronized (this.lock) {
                    AdListener mixedCallbackCompat = (AdListener) this.delegate;
                    if (mixedCallbackCompat != null) {
                        mixedCallbackCompat.onAdOpened();
                    }
                }
        }
    }

    @Override
    public final void onAdClicked() {
        switch (this.mode) {
            case 0:
                Log.d("MyTag", "AdMob BannerAd Clicked.");
                return;
            case 1:
                Log.d("MyTag", "AdMob BannerAd Clicked.");
                return;
            default:
                synchronized (this.lock) {
                    AdListener mixedCallbackCompat = (AdListener) this.delegate;
                    if (mixedCallbackCompat != null) {
                        mixedCallbackCompat.onAdClicked();
                    }
                }
        }
    }

    /**
     * delegate is left null, so this listener forwards nothing until some other code assigns it.
     */
    public BannerAdListener(e2_2 owner) {
        this.mode = 2;
        this.owner = owner;
        this.lock = new Object();
    }
}
