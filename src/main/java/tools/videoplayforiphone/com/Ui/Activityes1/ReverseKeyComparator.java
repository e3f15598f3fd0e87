/*
 * Sorts items by key in reverse alphabetical order, ignoring case.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import java.util.Comparator;

import model.VideoItem;

final class ReverseKeyComparator implements Comparator<VideoItem> {
    ReverseKeyComparator() {
    }

    public int compare(VideoItem a, VideoItem b) {
        return b.key.compareToIgnoreCase(a.key);
    }
}
