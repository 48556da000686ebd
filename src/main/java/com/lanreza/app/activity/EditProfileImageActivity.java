/*
 * Lets the logged-in user pick a new profile image. onCreate first redirects to MainActivity when
 * no user id is stored. Otherwise it shows the current image from the server, builds an upload
 * name and asks for storage permission when write access is missing. It then opens the picker
 * through ImageUtils and wires the image and the button to ProfileImageClickListener in modes 0
 * and 1. The picker's result arrives in onActivityResult, which decodes the chosen image, stores
 * it encoded in encodedImage and shows it in place of the old one.
 */
package com.lanreza.app.activity;

import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import android.content.pm.PackageManager;
import util.ImageUtils;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanreza.app.R;
import com.lanreza.app.app.AppController;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.button.MaterialButton;

import config.AppConfig;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.compat.BaseActivity;

import java.io.IOException;
import java.util.Locale;
import java.util.Random;

import com.bumptech.glide.request.RequestOptions;

import app.listener.ProfileImageClickListener;


public class EditProfileImageActivity extends BaseActivity {
    public ImageView profileImageView;
    public MaterialButton editButton;
    /**
     * Empty until a picked image has been decoded and encoded in onActivityResult.
     */
    public String encodedImage = "";
    /**
     * Set once in onCreate from a random number and the user id.
     */
    public String imageName;
    public ProgressBar progressBar;
    public String userId;
    public String profileImage;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Bitmap bitmap;
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 2 with RESULT_OK and a data Uri is handled; every other
        // result is ignored.
        if (requestCode == 2 && resultCode == RESULT_OK && intent != null && intent.getData() != null) {
            Uri data = intent.getData();
            try {
                // getBitmap and encodeImage both run before encodedImage is assigned. If either
                // throws IOException, the exception is only logged, and the old value and old
                // preview remain.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data);
                this.encodedImage = ImageUtils.encodeImage(bitmap);
                // The preview uses the same center crop and 120-pixel corner rounding as the
                // server image loaded in onCreate.
                Glide.with(this)
                    .load(bitmap)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .apply(new RequestOptions()
                                    .transform(new CenterCrop(), new RoundedCorners(120))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(this.profileImageView);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit_profile_image);
        AppConfig.setLocale(this, new Locale(SplashActivity.languageCode));
        this.progressBar = findViewById(R.id.progressBar);
        // INVISIBLE, not GONE, so the bar keeps its layout space while hidden.
        this.progressBar.setVisibility(View.INVISIBLE);
        this.profileImageView = findViewById(R.id.iv_profile_image);
        this.editButton = findViewById(R.id.btn_edit);
        this.userId = ((AppController) getApplication()).userId;
        // Without a logged-in user, MainActivity is started and this activity ends.
        if (this.userId == null) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        this.profileImage = ((AppController) getApplication()).profileImage;
        // The URL is profileImageUrl with the stored image name appended directly; no separator is
        // added here.
        Glide.with(this)
                .load(AppConfig.profileImageUrl + this.profileImage)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(120))
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(this.profileImageView);
        // A random number from 0 to 999999 is followed by the user id with no separator. For
        // example, nextInt 4821 and user id "37" give img_482137, so different pairs can yield the
        // same name.
        this.imageName = "img_" + new Random().nextInt(1000000) + this.userId;
        String str = "Permission added.";
        // Only write permission is checked, but read and write are both requested, with request
        // code 1.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        } else {
            str = "Has permission.";
        }
        Log.d("MyTag", str);
        // requestPermissions returns without waiting for the user's answer, so the picker opens at
        // once whatever the permission state.
        ImageUtils.pickImage(this);
        this.profileImageView.setOnClickListener(new ProfileImageClickListener(this, 0));
        this.editButton.setOnClickListener(new ProfileImageClickListener(this, 1));
    }

}
