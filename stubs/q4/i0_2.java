package q4;

import android.os.RemoteException;

/** Stand-in for a Google Mobile Ads internal (the ad manager; p gives the video controller binder); the SDK is not available. */
public interface i0_2 {
    x1_2 p() throws RemoteException;
}
