/*
 * Applies the equalizer preset chosen in a spinner and moves the five band seek bars to match.
 * Positions 0 to 9 load the preset with the same number; any other position loads nothing but
 * still re-reads the bands. The levels read back are cached in the activity's bandLevels array and
 * then pushed to the static seek bars.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.view.View;
import android.widget.AdapterView;

class EqualizerPresetSelectedListener implements AdapterView.OnItemSelectedListener {
    final VideoPlayActivity1 activity;

    EqualizerPresetSelectedListener(VideoPlayActivity1 videoplayactivity1) {
        this.activity = videoplayactivity1;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Each case passes its position straight through as the preset number, so picking the
        // fourth entry, position 3, loads preset 3.
        switch (i) {
            case 0:
                this.activity.equalizer.usePreset((short) 0);
                break;
            case 1:
                this.activity.equalizer.usePreset((short) 1);
                break;
            case 2:
                this.activity.equalizer.usePreset((short) 2);
                break;
            case 3:
                this.activity.equalizer.usePreset((short) 3);
                break;
            case 4:
                this.activity.equalizer.usePreset((short) 4);
                break;
            case 5:
                this.activity.equalizer.usePreset((short) 5);
                break;
            case 6:
                this.activity.equalizer.usePreset((short) 6);
                break;
            case 7:
                this.activity.equalizer.usePreset((short) 7);
                break;
            case 8:
                this.activity.equalizer.usePreset((short) 8);
                break;
            case 9:
                this.activity.equalizer.usePreset((short) 9);
                break;
        }
        // Bands 0 to 4 are read back from the equalizer because the preset has just changed them;
        // the activity's array must hold at least five entries.
        for (int i2 = 0; i2 < 5; i2++) {
            this.activity.bandLevels[i2] = this.activity.equalizer.getBandLevel((short) i2);
        }
        // Band levels from the equalizer are in millibels and can be negative; adding 1500 shifts
        // them for the bar, so a level of -300 shows as progress 1200 and -1500 as 0.
        VideoPlayActivity1.bandSeekBar1.setProgress(this.activity.bandLevels[0] + 1500);
        VideoPlayActivity1.bandSeekBar2.setProgress(this.activity.bandLevels[1] + 1500);
        VideoPlayActivity1.bandSeekBar3.setProgress(this.activity.bandLevels[2] + 1500);
        VideoPlayActivity1.bandSeekBar4.setProgress(this.activity.bandLevels[3] + 1500);
        VideoPlayActivity1.bandSeekBar5.setProgress(this.activity.bandLevels[4] + 1500);
        VideoPlayActivity1.bandSeekBar1.refresh();
        VideoPlayActivity1.bandSeekBar2.refresh();
        VideoPlayActivity1.bandSeekBar3.refresh();
        VideoPlayActivity1.bandSeekBar4.refresh();
        VideoPlayActivity1.bandSeekBar5.refresh();
    }

    /**
     * With nothing selected, the current preset and bar positions are left unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
