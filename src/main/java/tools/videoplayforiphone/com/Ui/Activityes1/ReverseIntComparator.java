/*
 * Sorts items by count from highest to lowest by subtracting a's count from b's.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import java.util.Comparator;

import model.VideoItem;

final class ReverseIntComparator implements Comparator<VideoItem> {

    ReverseIntComparator() {
    }

    public int compare(VideoItem a, VideoItem b) {
        return b.count - a.count;
    }
}
