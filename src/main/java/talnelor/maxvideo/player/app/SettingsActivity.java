/*
 * Builds a vertical column of two switches in code; each starts from an inherited static flag and
 * writes it back when flipped.
 */
package talnelor.maxvideo.player.app;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import talnelor.maxvideo.player.BaseActivity_Zion;
import talnelor.maxvideo.player.MainActivity_Zion;

/**
 * Two switches over the static flags that screens read when they are created.
 */
public class SettingsActivity extends BaseActivity_Zion implements CompoundButton.OnCheckedChangeListener {
    private Switch zioPortrait;
    private LinearLayout zioLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        zioLayout = new LinearLayout(this);
        zioLayout.setOrientation(LinearLayout.VERTICAL);
        zioLayout.setPadding(32, 32, 32, 32);
        // Only the portrait switch is kept, because onCheckedChanged tells the two switches apart
        // by comparing against it; any other switch counts as keep-screen-on.
        zioPortrait = addSwitch("Portrait mode", isPortraitMode);
        addSwitch("Keep screen on", isSleepMode);
        setContentView(zioLayout);
    }

    private Switch addSwitch(String text, boolean checked) {
        Switch zioSwitch = new Switch(this);
        zioSwitch.setText(text);
        zioSwitch.setChecked(checked);
        zioSwitch.setOnCheckedChangeListener(this);
        zioLayout.addView(zioSwitch);
        return zioSwitch;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == zioPortrait) {
            isPortraitMode = isChecked;
        } else {
            isSleepMode = isChecked;
            // The keep-screen-on value is also copied into MainActivity_Zion's own static field,
            // so both flags stay equal.
            MainActivity_Zion.zioisSleepMode = isChecked;
        }
    }
}
