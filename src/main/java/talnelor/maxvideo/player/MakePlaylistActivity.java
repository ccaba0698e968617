/*
 * Dialog-style activity that asks for a playlist name. It shows a prompt and opens the keyboard on
 * the name field. Create returns the text to the caller as EXTRA_ALBUM_TITLE with RESULT_OK.
 * Cancel finishes without setting a result, and an empty name shows a toast and keeps the screen
 * open.
 */
package talnelor.maxvideo.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class MakePlaylistActivity extends Activity {
    public static final String TAG = "CreatePlaylistActivity";

    private TextView zioPrompt;
    private EditText zioPlaylist;
    private Button zioSaveButton;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        requestWindowFeature(Window.FEATURE_NO_TITLE); // must be before
        // setting content
        setContentView(R.layout.activity_make_playlist_mm);
        // Full width but only as tall as its content, so the activity appears as a dialog.
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        zioPrompt = (TextView) findViewById(R.id.prompt);
        zioPlaylist = (EditText) findViewById(R.id.playlist);

        // The keyboard request is posted 200 ms later instead of being made during onCreate,
        // before the field is on screen.
        zioPlaylist.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager keyboard = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(zioPlaylist, 0);
            }
        }, 200);

        zioSaveButton = ((Button) findViewById(R.id.create));
        zioSaveButton.setOnClickListener(mOpenClicked);

        ((Button) findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                finish();
            }
        });

        // The prompt format is filled with an empty default name.
        String defaultname = "";
        String promptformat = getString(R.string.create_playlist);
        String prompt = String.format(promptformat, defaultname);
        zioPrompt.setText(prompt);
    }

    private View.OnClickListener mOpenClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String name = zioPlaylist.getText().toString();
            // Only a zero-length name is rejected; a name made only of spaces is accepted and
            // returned as typed.
            if (name == null || name.length() <= 0) {
                Toast.makeText(MakePlaylistActivity.this, R.string.empty_field, Toast.LENGTH_LONG)
                        .show();
            } else {
                setResult(RESULT_OK, new Intent().putExtra("EXTRA_ALBUM_TITLE", name));
                finish();
            }
        }
    };

}
