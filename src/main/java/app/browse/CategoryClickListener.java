/*
 * Opens a ResultFragment for one of three file groups when a home-screen section is tapped: mode 0
 * the special files, mode 1 the featured files, any other mode the latest files. Every branch
 * passes the same five argument keys and differs only in title, URL and file type; the type id is
 * always "1" and the keyword always empty. The new fragment is placed in the main activity
 * container through a transaction built on the HomeFragment's m() value.
 */
package app.browse;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lanreza.app.R;

import config.ApiConfig;

public final class CategoryClickListener implements View.OnClickListener {

    /**
     * Set by whoever attaches the listener; any value other than 0 or 1 falls to the latest-files
     * branch.
     */
    public final int mode;
    public final HomeFragment fragment;

    public CategoryClickListener(HomeFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Specific Variables for http request
                String theTitle = this.fragment.q(R.string.txt_special_apps);
                // ResultFragment gets this URL as "theURL" and the group name as "theFileType";
                // "specialFiles" matches the array name FileResponseHandler reads from a
                // response's data object.
                String theURL = ApiConfig.specialFilesUrl;
                String theTypeId = "1";
                String theFileType = "specialFiles";
                String theKeyword = "";

                // Set the fragment
                Fragment fragment = new ResultFragment();

                // Send the values to ResultFragment using Bundle
                Bundle bundle = new Bundle();
                bundle.putString("theTitle", theTitle);
                bundle.putString("theFileType", theFileType);
                bundle.putString("theTypeId", theTypeId);

                bundle.putString("theURL", theURL);
                bundle.putString("theKeyword", theKeyword);
                fragment.setArguments(bundle);

                // Replace fragment
                androidx.fragment.app.FragmentManager fragmentManager = this.fragment.m();
                // All three branches run k(), f(...), c() and then e(false) in this order, whereas
                // AuthClickListener's login switch leaves out c().
                androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);
                fragmentTransaction.k();
                fragmentTransaction.f(R.id.mainActivityRelativeLayoutContainer, fragment, null, 2);
                fragmentTransaction.c();
                fragmentTransaction.e(false);

                break;
            }
            case 1: {
                // Specific Variables for http request
                String theTitle = this.fragment.q(R.string.txt_featured_apps);
                // Same steps as mode 0, with only the featured title, URL and file type changed.
                String theURL = ApiConfig.featuredFilesUrl;
                String theTypeId = "1";
                String theFileType = "featuredFiles";
                String theKeyword = "";

                // Set the fragment
                Fragment fragment = new ResultFragment();

                // Send the values to ResultFragment using Bundle
                Bundle bundle = new Bundle();
                bundle.putString("theTitle", theTitle);
                bundle.putString("theFileType", theFileType);
                bundle.putString("theTypeId", theTypeId);

                bundle.putString("theURL", theURL);
                bundle.putString("theKeyword", theKeyword);
                fragment.setArguments(bundle);

                // Replace fragment
                androidx.fragment.app.FragmentManager fragmentManager = this.fragment.m();
                androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);

                fragmentTransaction.k();
                fragmentTransaction.f(R.id.mainActivityRelativeLayoutContainer, fragment, null, 2);
                fragmentTransaction.c();
                fragmentTransaction.e(false);

                break;
            }
            // Also covers negative modes and every mode above 1.
            default: {
                // Specific Variables for http request
                String theTitle = this.fragment.q(R.string.txt_latest_apps);
                String theURL = ApiConfig.latestFilesUrl;
                String theTypeId = "1";
                // The latest group is labelled "allFiles", the same name FileResponseHandler reads
                // for the latest list.
                String theFileType = "allFiles";
                String theKeyword = "";

                // Set the fragment
                Fragment fragment = new ResultFragment();

                // Send the values to ResultFragment using Bundle
                Bundle bundle = new Bundle();
                bundle.putString("theTitle", theTitle);
                bundle.putString("theFileType", theFileType);
                bundle.putString("theTypeId", theTypeId);

                bundle.putString("theURL", theURL);
                bundle.putString("theKeyword", theKeyword);
                fragment.setArguments(bundle);

                // Replace fragment
                androidx.fragment.app.FragmentManager fragmentManager = this.fragment.m();
                androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);
                fragmentTransaction.k();
                fragmentTransaction.f(R.id.mainActivityRelativeLayoutContainer, fragment, null, 2);
                fragmentTransaction.c();
                fragmentTransaction.e(false);

                break;
            }
        }
    }
}
