/*
 * Turns a click on one of three home-screen sections into navigation to a ResultFragment. The
 * listener keeps the GameFragment it was built for and a type number fixed at construction.
 * onClick uses the type to choose a title string, a URL from AppConfig and a file-type key. It
 * packs these into the new fragment's arguments and hands that fragment to a BackStackRecord built
 * on the FragmentManager returned by the GameFragment's m(). The three branches differ only in
 * those three values.
 */
package app.browse;

import android.os.Bundle;
import android.view.View;

import app.compat.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lanreza.app.R;

import config.AppConfig;

/**
 * Holds no state beyond its two final fields, so one instance can stay attached to a view and
 * serve every click on it.
 */
public final class HomeCategoryClickListener implements View.OnClickListener {
    public final int type;
    public final GameFragment fragment;


    public HomeCategoryClickListener(GameFragment gameFragment, int type) {
        this.type = type;
        this.fragment = gameFragment;
    }

    // opens the result list for the special, featured or latest games
    @Override
    public final void onClick(View view) {

        // Type 0 picks the special list and 1 the featured list. Any other value, negative or
        // large, falls to the latest list, so an unexpected type still opens a screen rather than
        // doing nothing.
        switch (this.type) {
            case 0: {
                String title = this.fragment.getString(R.string.txt_special_games);
                String url = AppConfig.specialFilesUrl;

                Fragment resultFragment = new ResultFragment();
                Bundle bundle = new Bundle();
                // These argument keys are what ResultFragment receives. The same five are set in
                // every branch, with theTypeId always "2" and theKeyword empty, so only title,
                // file type and URL vary.
                bundle.putString("theTitle", title);
                bundle.putString("theFileType", "specialFiles");
                bundle.putString("theTypeId", "2");
                bundle.putString("theURL", url);
                bundle.putString("theKeyword", "");
                resultFragment.setArguments(bundle);
                FragmentManager fragmentManager = this.fragment.m();
                BackStackRecord backStackRecord = new BackStackRecord(fragmentManager);
                backStackRecord.k();
                // f() receives the main activity's container id, the new fragment and a null tag.
                backStackRecord.f(R.id.mainActivityRelativeLayoutContainer, resultFragment, null, 2);
                backStackRecord.c();
                backStackRecord.e(false);
                return;
            }

            case 1: {
                String title = this.fragment.getString(R.string.txt_featured_games);
                String url = AppConfig.featuredFilesUrl;

                Fragment resultFragment = new ResultFragment();
                Bundle bundle = new Bundle();
                bundle.putString("theTitle", title);
                bundle.putString("theFileType", "featuredFiles");
                bundle.putString("theTypeId", "2");
                bundle.putString("theURL", url);
                bundle.putString("theKeyword", "");
                resultFragment.setArguments(bundle);
                FragmentManager fragmentManager = this.fragment.m();
                BackStackRecord backStackRecord = new BackStackRecord(fragmentManager);
                backStackRecord.k();
                backStackRecord.f(R.id.mainActivityRelativeLayoutContainer, resultFragment, null, 2);
                backStackRecord.c();
                backStackRecord.e(false);
                return;
            }

            default: {
                String title = this.fragment.getString(R.string.txt_latest_games);
                String url = AppConfig.allFilesUrl;

                Fragment resultFragment = new ResultFragment();
                Bundle bundle = new Bundle();
                bundle.putString("theTitle", title);
                bundle.putString("theFileType", "allFiles");
                bundle.putString("theTypeId", "2");
                bundle.putString("theURL", url);
                bundle.putString("theKeyword", "");
                resultFragment.setArguments(bundle);
                FragmentManager fragmentManager = this.fragment.m();
                BackStackRecord backStackRecord = new BackStackRecord(fragmentManager);
                backStackRecord.k();
                backStackRecord.f(R.id.mainActivityRelativeLayoutContainer, resultFragment, null, 2);
                backStackRecord.c();
                backStackRecord.e(false);
                return;
            }
        }


    }
}
