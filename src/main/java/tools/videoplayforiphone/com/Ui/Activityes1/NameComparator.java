/*
 * Sorts video items alphabetically by name without regard to case.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import java.util.Comparator;

import model.VideoItem;

final class NameComparator implements Comparator<VideoItem> {

    NameComparator() {
    }

    public int compare(VideoItem a, VideoItem b) {
        return a.name.compareToIgnoreCase(b.name);
    }
}
