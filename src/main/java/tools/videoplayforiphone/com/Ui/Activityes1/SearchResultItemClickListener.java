/*
 * Plays a search result. The tapped item from the adapter's filtered list goes first in the
 * activity's playlist, followed by every video from the adapter's full list. VideoPlayActivity1
 * then starts with that playlist as type "file". Afterwards the listener flags the player as open
 * in AppData, closes the search field, shows the toolbar and title again and hides the keyboard.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import model.VideoItem;
import tools.videoplayforiphone.com.Extra1.AppData;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity1 activity;

    SearchResultItemClickListener(MainActivity1 mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        String tag = "positionofsearch";
        Log.e(tag, String.valueOf(this.activity.searchPosition));
        this.activity.searchAdapter.getFilter();
        VideoItem selectedItem = new VideoItem();
        // The position is looked up in filteredVideos, the list produced by the adapter's filter,
        // not in the full list.
        selectedItem = this.activity.searchAdapter.filteredVideos.get(i);
        // The activity's playlist is reused, so clearing it first drops whatever a previous launch
        // put there.
        this.activity.playlist.clear();
        this.activity.playlist.add(selectedItem);
        // The chosen video is still part of the full list, so it can appear twice in the playlist:
        // at index 0 and again at its place in the full list.
        this.activity.playlist.addAll(MainActivity1.toVideoList(this.activity.searchAdapter.getAllVideos()));
        Intent intent = new Intent(this.activity, VideoPlayActivity1.class);
        // The chosen video sits at index 0 of the playlist sent with it.
        intent.putExtra("pos", 0);
        intent.putExtra("data", this.activity.playlist);
        intent.putExtra("type", "file");
        // The result returns to the main activity under request code 200.
        this.activity.startActivityForResult(intent, 200);
        AppData.playerOpened = true;
        this.activity.searchEditText.setVisibility(View.GONE);
        this.activity.toolbarLayout.setVisibility(View.VISIBLE);
        this.activity.titleText.setVisibility(View.VISIBLE);
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.searchEditText.getWindowToken(), 0);
        // The field is emptied so the search starts blank the next time it is opened.
        this.activity.searchEditText.setText("");
    }
}
