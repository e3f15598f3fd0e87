/*
 * Tests the folder's video list activity, reached as the app does from the main activity's first
 * folder, with three fake videos whose titles, byte sizes and durations differ so each sort key
 * gives its own order. openFolder builds that state for each test, titles reads the current order
 * from the activity's group, and sortBy picks an entry in the sort dialog. The tests check row
 * text, the intent sent to the player, the sort choices, date ties, and how the ads and the
 * progress dialog behave.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.ads.AdError;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import model.VideoItem;
import tools.videoplayforiphone.com.FakeMediaStore;
import tools.videoplayforiphone.com.R;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    VideoListActivity11 openFolder() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        File folder = new File(temp.getRoot(), "Camera");
        // Inserted as beta, Alpha, gamma with sizes 3000, 1000, 2000 bytes and durations 95 s,
        // 3725 s, 60 s, so title, size and duration each give a different order.
        store.addVideo(folder, "beta", 3000, 95_000, 1280, 720);
        store.addVideo(folder, "Alpha", 1000, 3_725_000, 640, 480);
        store.addVideo(folder, "gamma", 2000, 60_000, 1920, 1080);
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        main.onFolderClick(0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        VideoListActivity11 activity = Robolectric.buildActivity(VideoListActivity11.class, intent).setup().get();
        // Drains tasks the activity posted while starting, such as the ad load, before the tests
        // look at it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Reads the order from the activity's group rather than the list view, since the sort choices
     * are checked there.
     */
    static List<String> titles(VideoListActivity11 activity) {
        List<String> titles = new ArrayList<>();
        for (VideoItem video : activity.group.getVideos()) {
            titles.add(video.title);
        }
        return titles;
    }

    void sortBy(VideoListActivity11 activity, int choice) {
        activity.findViewById(R.id.sortButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, choice, choice);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheFolderAndPlaysTheTappedVideo() throws Exception {
        VideoListActivity11 activity = openFolder();
        ListView list = activity.findViewById(R.id.videoList);
        // Row 1 is Alpha in unsorted order: 3_725_000 ms is 1 h 2 min 5 s, shown as 1:02:05, and
        // 1000 bytes are shown as 1000 B.
        android.view.View row = list.getAdapter().getView(1, null, list);
        assertEquals("Alpha", ((TextView) row.findViewById(R.id.videoTitle)).getText().toString());
        assertEquals("1:02:05", ((TextView) row.findViewById(R.id.videoDuration)).getText().toString());
        assertEquals("1000 B", ((TextView) row.findViewById(R.id.videoSize)).getText().toString());

        list.performItemClick(row, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity1.class.getName(), intent.getComponent().getClassName());
        // The player gets the tapped index, type file, the folder index as a string and all three
        // videos.
        assertEquals(1, intent.getIntExtra("pos", -1));
        assertEquals("file", intent.getStringExtra("type"));
        assertEquals("0", intent.getStringExtra("group"));
        assertEquals(3, ((ArrayList<?>) intent.getSerializableExtra("data")).size());
    }

    @Test
    public void eachSortChoiceReordersTheFolder() throws Exception {
        VideoListActivity11 activity = openFolder();
        // Choice 1 sorts by title, choice 3 by size largest first (3000, 2000, 1000) and choice 4
        // by duration shortest first (60, 95, 3725 s).
        sortBy(activity, 1);
        assertEquals(List.of("Alpha", "beta", "gamma"), titles(activity));
        ListView list = activity.findViewById(R.id.videoList);
        // The adapter shows the sorted order too, not only the group list.
        assertEquals("Alpha", ((VideoItem) list.getAdapter().getItem(0)).title);
        sortBy(activity, 3);
        assertEquals(List.of("beta", "gamma", "Alpha"), titles(activity));
        // 3_000_000_000 is above Integer.MAX_VALUE, yet it still ranks largest, so sizes are
        // compared beyond int range.
        activity.group.getVideos().get(2).size = "3000000000";
        sortBy(activity, 3);
        assertEquals(List.of("Alpha", "beta", "gamma"), titles(activity));
        sortBy(activity, 0);
        assertEquals(List.of("Alpha", "beta", "gamma"), titles(activity));
        sortBy(activity, 4);
        assertEquals(List.of("gamma", "beta", "Alpha"), titles(activity));
        sortBy(activity, 5);
        assertEquals(List.of("Alpha", "beta", "gamma"), titles(activity));
    }

    @Test
    public void dateSortsNewestFirstAndKeepsTiesInPlace() throws Exception {
        VideoListActivity11 activity = openFolder();
        List<VideoItem> videos = activity.group.getVideos();
        // Unsorted order is beta, Alpha, gamma, so Alpha is newest at 300 while beta and gamma tie
        // at 100; choice 2 puts Alpha first and keeps beta ahead of gamma.
        videos.get(0).date = 100;
        videos.get(1).date = 300;
        videos.get(2).date = 100;
        sortBy(activity, 2);
        assertEquals(List.of("Alpha", "beta", "gamma"), titles(activity));
        videos.get(0).key = "/a";
        videos.get(1).key = "/B";
        videos.get(2).key = "/c";
        // Choice 6 orders by these keys and gives gamma, beta, Alpha.
        sortBy(activity, 6);
        assertEquals(List.of("gamma", "beta", "Alpha"), titles(activity));
    }

    @Test
    public void adsLoadAndTheProgressClosesOnAnError() throws Exception {
        VideoListActivity11 activity = openFolder();
        // The native ad loaded during openFolder fills the headline view, and the progress dialog
        // is not left open.
        assertEquals("Advertisement", ((TextView) activity.findViewById(R.id.ad_headline)).getText().toString());
        assertFalse(activity.progressDialog.isShowing());

        activity.progressDialog.show();
        // An interstitial error with the progress dialog showing closes it after a delay: still
        // shown at 1.9 s, gone by 2.1 s.
        new InterstitialAdCallback(activity).onError(activity.interstitialAd, new AdError(1001, "No fill"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertTrue(activity.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(activity.progressDialog.isShowing());
    }
}
