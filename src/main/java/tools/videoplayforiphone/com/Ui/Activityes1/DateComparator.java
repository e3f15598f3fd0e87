/*
 * Sorts video items newest first: the larger date comes first, and equal dates compare as 0.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import java.util.Comparator;

import model.VideoItem;

final class DateComparator implements Comparator<VideoItem> {
    DateComparator() {
    }

    public int compare(VideoItem a, VideoItem b) {
        if (a.date > b.date) {
            return -1;
        }
        return a.date < b.date ? 1 : 0;
    }
}
