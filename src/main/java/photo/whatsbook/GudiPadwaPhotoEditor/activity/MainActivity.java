/*
 * Wires one click listener in onCreate and overrides Back; neither path finishes this activity, so
 * it stays on the back stack under the screens it starts.
 */
package photo.whatsbook.GudiPadwaPhotoEditor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import photo.whatsbook.GudiPadwaPhotoEditor.R;

/**
 * Main screen. "My Creations" opens the saved images; Back opens the exit screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.btn_mycreation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, CreationActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity is not finished; MainAndExitTest
        // checks that isFinishing stays false.
        startActivity(new Intent(MainActivity.this, ExitInterAds.class));
    }
}
