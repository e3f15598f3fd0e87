package tools.videoplayforiphone.com.Ui.Activityes1;

import java.util.Comparator;

import model.VideoItem;

final class DurationComparator implements Comparator<VideoItem> {
    DurationComparator() {
    }

    /**
     * Parses size as a long, largest first; equal sizes compare equal. A non-numeric size throws
     * NumberFormatException.
     */
    public int compare(VideoItem a, VideoItem b) {
        return Long.compare(Long.parseLong(b.size), Long.parseLong(a.size));
    }
}
