/*
 * Screen that lists the media of one category. It reads a Track parcelled under EXTRA_TRACK from
 * the launching intent, shows the track's name as the title and loads a MediaByCategory fragment
 * for its id. Tapping the title image closes the screen.
 */
package talnelor.maxvideo.player;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import talnelor.maxvideo.player.fragment.MediaByCategory;
import talnelor.maxvideo.player.model.Track;

public class CategoryActivity_Zion extends BaseActivity_Zion implements View.OnClickListener {

    private Intent zioIntent;
    private Track zioTrack;

    private TextView zioTitle;
    private ImageView zioTitleImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_window_mm);

        zioIntent = getIntent();

        // The launching intent must carry EXTRA_TRACK, because zioTrack is dereferenced below
        // without a check.
        zioTrack = zioIntent.getParcelableExtra("EXTRA_TRACK");

        zioTitle = (TextView) findViewById(R.id.title);
        zioTitleImage = (ImageView) findViewById(R.id.titleImage);
        zioTitleImage.setOnClickListener(this);
        zioTitle.setText(zioTrack.getName());

        changePage(MediaByCategory.newInstance(zioTrack.getId()));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleImage:
                this.finish();
                break;

        }
    }

    /**
     * Overrides the base version so fragments go into R.id.main rather than R.id.container.
     */
    protected void changePage(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.main, fragment).commit();
        }
    }
}
