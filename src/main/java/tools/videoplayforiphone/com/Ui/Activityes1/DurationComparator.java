package tools.videoplayforiphone.com.Ui.Activityes1;

import java.util.Comparator;

import model.VideoItem;

final class DurationComparator implements Comparator<VideoItem> {
    DurationComparator() {
    }

    /**
     * Parses size as an int, largest first. A non-numeric size, or one beyond int range, throws
     * NumberFormatException.
     */
    public int compare(VideoItem a, VideoItem b) {
        return Integer.parseInt(b.size) - Integer.parseInt(a.size);
    }
}
