/*
 * Lists video folders built from the media store and lets the user open one, select several,
 * search all videos or jump to the last played one. onCreate wires the views and builds the static
 * folderAdapter over AppData.videoFolders. refresh then scans the store, refills that shared list,
 * and hands every video to the search field's VideoAdapter. Folder positions link this screen to
 * the others: a tap passes the position as a string extra, which the folder screen and the player
 * use to index the same shared list. Selection mode is a flag kept here, while the chosen
 * positions live in the adapter.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import adapter.FolderAdapter;
import adapter.VideoAdapter;
import helpers.AppPrefs;
import model.VideoGroup;
import model.VideoItem;
import tools.videoplayforiphone.com.Extra1.AppData;
import tools.videoplayforiphone.com.R;
import tools.videoplayforiphone.com.widgets1.ClearableAutoCompleteTextView;

/**
 * The folder list: the media store's videos grouped by folder, with selection, search and the
 * last-played button.
 */
public class MainActivity1 extends AppCompatActivity {
    /**
     * Static, so it outlives this screen and is replaced on each onCreate.
     */
    public static FolderAdapter folderAdapter;
    public Context context;
    public TextView titleText;
    public LinearLayout toolbarLayout;
    public LinearLayout selectionBar;
    public ClearableAutoCompleteTextView searchEditText;
    public VideoAdapter searchAdapter;
    public int searchPosition;
    public ArrayList<VideoItem> playlist = new ArrayList<>();
    /**
     * When true, folder taps toggle selection instead of opening the folder.
     */
    boolean selectionMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        titleText = findViewById(R.id.titleText);
        toolbarLayout = findViewById(R.id.toolbarLayout);
        selectionBar = findViewById(R.id.selectionBar);
        searchEditText = findViewById(R.id.searchEditText);
        // The adapter wraps the shared list itself, so refresh's in-place refill reaches it.
        folderAdapter = new FolderAdapter(AppData.videoFolders, this::onFolderClick, new MainLongClickListener(this));
        RecyclerView folderList = findViewById(R.id.folderList);
        folderList.setLayoutManager(new LinearLayoutManager(this));
        folderList.setAdapter(folderAdapter);
        folderList.addOnItemTouchListener(new RecyclerTouchListener(this));
        findViewById(R.id.backButton).setOnClickListener(new MainBackClickListener(this));
        findViewById(R.id.searchButton).setOnClickListener(v -> searchEditText.setVisibility(View.VISIBLE));
        findViewById(R.id.lastPlayButton).setOnClickListener(new LastPlayClickListener(this));
        findViewById(R.id.settingsButton).setOnClickListener(v -> startActivity(new Intent(this, SettingActivity11.class)));
        findViewById(R.id.selectAllButton).setOnClickListener(new SelectAllClickListener(this));
        findViewById(R.id.deleteButton).setOnClickListener(new DeleteClickListener(this));
        findViewById(R.id.propertiesButton).setOnClickListener(new PropertiesClickListener(this));
        findViewById(R.id.closeButton).setOnClickListener(new MainHideViewClickListener(this));
        searchEditText.setOnItemClickListener(new SearchResultItemClickListener(this));
        searchEditText.setOnClearListener(new MainActivityClearListener(this));
        // Asks only from API 23 on, where canWrite exists and writing system settings needs the
        // user's grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
            new AlertDialog.Builder(this)
                    .setMessage("Allow this app to modify system settings, so that swipes can set the brightness.")
                    .setPositiveButton("Allow", new MainWriteSettingsListener(this))
                    .setNegativeButton("Not now", null)
                    .show();
        }
        new AdLoader.Builder(this, AppPrefs.hexKeyA)
                .forUnifiedNativeAd(new NativeAdLoadedListener2(this, findViewById(R.id.adContainer)))
                .withAdListener(new NativeAdListener(this))
                .build()
                .loadAd(new AdRequest.Builder().build());
        // Runs last because refresh uses folderAdapter and searchEditText, which must already be
        // set.
        refresh(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume rather than once, so the button follows the current
        // "last_played" value; any value other than "1" hides it.
        findViewById(R.id.lastPlayButton).setVisibility(AppPrefs.getPref(this, "last_played").equals("1") ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads the media store's videos into AppData.videoFolders, one group per folder, sorted by
     * name, and gives all videos to the search field.
     */
    public void refresh(Context context) {
        // Keeps groups in first-seen order by folder path; the sort below sets the final order.
        Map<String, VideoGroup> groups = new LinkedHashMap<>();
        ArrayList<VideoItem> allVideos = new ArrayList<>();
        String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT};
        // No selection and no sort order, so every external video comes back in the store's own
        // order.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                VideoItem video = new VideoItem();
                // Column indexes follow the order of the columns array above.
                video.path = cursor.getString(0);
                video.name = cursor.getString(1);
                video.title = cursor.getString(2);
                video.date = cursor.getLong(3);
                video.size = String.valueOf(cursor.getLong(4));
                video.count = cursor.getInt(5);
                video.width = cursor.getInt(6);
                video.height = cursor.getInt(7);
                // Groups by the parent directory's full path, so two folders with the same name in
                // different places stay apart; for example, "/sdcard/Movies/a.mp4" gets key
                // "/sdcard/Movies" and group name "Movies".
                video.key = new File(video.path).getParent();
                VideoGroup group = groups.get(video.key);
                if (group == null) {
                    group = new VideoGroup(new File(video.key).getName());
                    groups.put(video.key, group);
                }
                group.getVideos().add(video);
                allVideos.add(video);
            }
            cursor.close();
        }
        // Refills the existing list rather than replacing it, because the adapter and AppData's
        // other readers hold this object; a null cursor leaves the list empty.
        AppData.videoFolders.clear();
        AppData.videoFolders.addAll(groups.values());
        Collections.sort(AppData.videoFolders, new GroupNameComparator());
        folderAdapter.updateData(AppData.videoFolders);
        // A new search adapter is built on each refresh, over all videos regardless of folder.
        searchAdapter = new VideoAdapter(this, allVideos);
        searchEditText.setAdapter(searchAdapter);
    }

    void onFolderClick(int position) {
        if (!selectionMode) {
            // The position goes as a string, which the folder screen parses back to index
            // AppData.videoFolders.
            startActivity(new Intent(this, VideoListActivity11.class).putExtra("group", String.valueOf(position)));
            return;
        }
        // Toggles the row: a selected row is deselected, and an unselected one is selected.
        folderAdapter.setSelected(position, !folderAdapter.getSelectedIds().get(position));
        int selected = folderAdapter.getSelectedCount();
        // Deselecting the last row leaves selection mode and hides the bar.
        if (selected == 0) {
            selectionBar.setVisibility(View.GONE);
            setSelectionMode(false);
        } else {
            selectionBar.setVisibility(View.VISIBLE);
            titleText.setText(selected + " selected");
        }
    }

    public void setSelectionMode(boolean on) {
        selectionMode = on;
        if (!on) {
            // Leaving selection mode always drops every mark and restores the app title.
            folderAdapter.clearSelection();
            titleText.setText(R.string.app_name);
        }
    }

    /**
     * Deletes the file and its media store row.
     */
    public void deleteVideoFile(String path) {
        // Deletes the file first, then the media store row whose DATA column equals the same path.
        new File(path).delete();
        getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", new String[]{path});
    }

    public void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        nativeAd.getVideoController().setVideoLifecycleCallbacks(new VideoControllerCallback(this));
        adView.setNativeAd(nativeAd);
    }

    /**
     * Bytes with one decimal in the largest fitting unit, e.g. "12.3 MB".
     */
    public static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        double value = size;
        // Each pass divides by 1024 and moves up one unit, stopping at TB. For example, 12,900,000
        // bytes becomes 12597.7 KB and then 12.3 MB. Values under 1024, including 0 and negatives,
        // stay in bytes.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // US symbols keep the decimal separator a dot in every locale, and "0.#" drops a zero
        // tenth, so 2048 gives "2 KB".
        return new DecimalFormat("0.#", new DecimalFormatSymbols(Locale.US)).format(value) + " " + units[unit];
    }

    public static ArrayList<VideoItem> toVideoList(List<VideoItem> videos) {
        // Returns a new ArrayList with the same elements, so structural changes to the result
        // leave the argument alone.
        return new ArrayList<>(videos);
    }
}
