/*
 * Holds a folder's display name and a mutable list of its videos, returned live so the scan adds
 * to it and sorts reorder it in place.
 */
package model;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder and the videos in it.
 */
public class VideoGroup {
    private final String name;
    private final List<VideoItem> videos = new ArrayList<>();

    public VideoGroup(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<VideoItem> getVideos() {
        return videos;
    }
}
