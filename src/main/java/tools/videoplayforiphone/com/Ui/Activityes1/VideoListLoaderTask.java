/*
 * Subclass of a_2 typed with a list of VideoItem; it only keeps a reference to the playing
 * activity and adds no methods.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import java.util.List;

import db.a_2;
import model.VideoItem;

class VideoListLoaderTask extends a_2<List<VideoItem>> {
    final VideoPlayActivity1 activity;

    VideoListLoaderTask(VideoPlayActivity1 videoplayactivity1) {
        this.activity = videoplayactivity1;
    }
}
