/*
 * Sorts video groups alphabetically by name, ignoring case, so "Movies" and "movies" compare
 * equal.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import java.util.Comparator;

import model.VideoGroup;

final class GroupNameComparator implements Comparator<VideoGroup> {

    GroupNameComparator() {
    }

    public int compare(VideoGroup a, VideoGroup b) {
        return a.getName().compareToIgnoreCase(b.getName());
    }
}
