/*
 * Shows the report-abuse form for one piece of content. onCreate reads contentId and the title
 * from the Intent, fills userEmail from the application's userId when there is one, and hands the
 * send button to ClickHandler along with this activity. The toolbar shows the report title as its
 * subtitle, and its up arrow finishes the activity.
 */
package com.lanreza.app.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import app.compat.BaseActivity;
import app.compat.ClickHandler;
import config.AppConfig;

import com.lanreza.app.R;
import com.lanreza.app.app.AppController;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Locale;

public class ReportAbuseActivity extends BaseActivity {

    public ProgressBar progressBar;
    public MaterialButton sendButton;
    public TextInputEditText reportInput;
    public String contentId;
    public String reportTitle;
    public String userEmail;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_abuse);

        AppConfig.setLocale(this, new Locale(SplashActivity.languageCode));

        progressBar = findViewById(R.id.progressBar);
        // INVISIBLE rather than GONE, so the bar keeps its space in the layout while hidden.
        progressBar.setVisibility(View.INVISIBLE);

        reportInput = findViewById(R.id.tf_report_abuse);
        sendButton = findViewById(R.id.btn_send_report_abuse);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // theTitle is read only when contentId is present; otherwise both stay null and the
            // toolbar below gets no subtitle.
            if (extras.containsKey("contentId")) {
                // Get data via the key
                contentId = extras.getString("contentId");
                reportTitle = extras.getString("theTitle");
            }
        }
        if (((AppController) getApplication()).userId != null) {
            userEmail = ((AppController) getApplication()).userId;
        }

        sendButton.setOnClickListener(new ClickHandler(5, this));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.txt_report_abuse));
        getSupportActionBar().setSubtitle(reportTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
