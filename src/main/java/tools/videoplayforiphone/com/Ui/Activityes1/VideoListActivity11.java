/*
 * Shows one folder's videos from the shared folder list, picked by the index string in the "group"
 * extra. Sorting reorders the folder's own list in place and redraws. A tap starts the player with
 * a copy of that list in its current order, the tapped position, and the same folder index. The
 * screen also loads a native ad into the ad container and an interstitial ad while a progress
 * dialog shows.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import adapter.VideoAdapter;
import helpers.AppPrefs;
import model.VideoGroup;
import model.VideoItem;
import tools.videoplayforiphone.com.Extra1.AppData;
import tools.videoplayforiphone.com.R;

/**
 * One folder's videos: tap to play, sort, and the folder's ads.
 */
public class VideoListActivity11 extends AppCompatActivity {
    /** The sort choices' comparators, in the order of R.array.sort_choices. */
    static final List<Comparator<VideoItem>> SORT_ORDERS = List.of(new NameComparator(), new TitleComparator(),
            new DateComparator(), new DurationComparator(), new ResolutionComparator(), new ReverseIntComparator(),
            new ReverseKeyComparator());
    public InterstitialAd interstitialAd;
    public ProgressDialog progressDialog;
    VideoGroup group;
    VideoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        String groupIndex = getIntent().getStringExtra("group");
        group = AppData.videoFolders.get(Integer.parseInt(groupIndex));
        ((TextView) findViewById(R.id.titleText)).setText(group.getName());
        // Wraps the folder's own list, so sort's in-place reordering shows without rebuilding the
        // adapter.
        adapter = new VideoAdapter(this, group.getVideos());
        ListView videoList = findViewById(R.id.videoList);
        videoList.setAdapter(adapter);
        // position is in the adapter's order, which matches the copied list because both come from
        // group.getVideos().
        videoList.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, VideoPlayActivity1.class)
                .putExtra("data", new ArrayList<>(group.getVideos()))
                .putExtra("pos", position)
                .putExtra("type", "file")
                .putExtra("group", groupIndex)));
        findViewById(R.id.sortButton).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle("Sort by")
                .setItems(R.array.sort_choices, (dialog, which) -> sort(which))
                .show());
        new AdLoader.Builder(this, AppPrefs.hexKeyA)
                .forUnifiedNativeAd(new NativeAdLoadedListener(this, findViewById(R.id.adContainer)))
                .withAdListener(new NativeAdFailedListener(this))
                .build()
                .loadAd(new AdRequest.Builder().build());
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading ad...");
        progressDialog.show();
        interstitialAd = new InterstitialAd(this, AppPrefs.hexKeyB);
        interstitialAd.setAdListener(new InterstitialAdCallback(this));
        interstitialAd.loadAd();
    }

    void sort(int which) {
        // which is the chosen row of R.array.sort_choices and indexes SORT_ORDERS directly, so
        // both must keep the same order and length.
        Collections.sort(group.getVideos(), SORT_ORDERS.get(which));
        adapter.notifyDataSetChanged();
    }

    public void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        nativeAd.getVideoController().setVideoLifecycleCallbacks(new NativeAdVideoCallback(this));
        adView.setNativeAd(nativeAd);
    }
}
