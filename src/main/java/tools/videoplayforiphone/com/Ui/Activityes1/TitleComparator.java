/*
 * Sorts video items alphabetically by title, ignoring letter case.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import java.util.Comparator;

import model.VideoItem;

final class TitleComparator implements Comparator<VideoItem> {
    TitleComparator() {
    }

    public int compare(VideoItem a, VideoItem b) {
        return a.title.compareToIgnoreCase(b.title);
    }
}
