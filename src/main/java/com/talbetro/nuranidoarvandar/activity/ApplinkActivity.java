/*
 * Shows a screen of links to the publisher's other apps. onCreate sets the action bar to show the
 * launcher icon as its logo and inflates the layout. It then wires the one button it handles to an
 * ACTION_VIEW intent for a Play Store details page. The system hands that intent to whichever app
 * can open the address.
 */
package com.talbetro.nuranidoarvandar.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.talbetro.nuranidoarvandar.R;

/**
 * The publisher's other apps: each button opens that app's store page.
 */
public class ApplinkActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together, the three action-bar calls make the bar show R.mipmap.ic_launcher.
        // setDisplayUseLogoEnabled is what makes the logo set just before it replace the activity
        // icon.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        setContentView(R.layout.activity_applink);

        Button subjectWiseQuran = findViewById(R.id.id_btn_subject_wise_quran);
        subjectWiseQuran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.subjectwisequraninbangla");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        });
    }
}
