/*
 * Sorts items by pixel count (width times height), largest first, and logs each difference.
 * Example: 1920x1080 (2073600) comes before 1280x720 (921600).
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.util.Log;

import java.util.Comparator;

import model.VideoItem;

final class ResolutionComparator implements Comparator<VideoItem> {
    ResolutionComparator() {
    }

    public int compare(VideoItem a, VideoItem b) {
        Log.e("sortingresolution", "" + ((b.width * b.height) - (a.width * a.height)));
        return (b.width * b.height) - (a.width * a.height);
    }
}
