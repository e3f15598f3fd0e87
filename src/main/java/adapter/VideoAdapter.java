/*
 * Backs a list or an autocomplete field with VideoItem rows showing the title, the duration from
 * count, and a readable size. filteredVideos starts as the very list passed in. Each filter run
 * replaces it with a new list of matches drawn from allVideos, which is never changed here.
 * performFiltering builds the matches on the Filter's worker thread, then publishResults swaps
 * them in and redraws.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.VideoItem;
import tools.videoplayforiphone.com.R;
import tools.videoplayforiphone.com.Ui.Activityes1.MainActivity1;
import util.TimeFormat;

/**
 * Rows of videos (title, duration, size); its filter keeps the titles that contain the typed text.
 */
public class VideoAdapter extends BaseAdapter implements Filterable {
    private final Context context;
    private final List<VideoItem> allVideos;
    /**
     * This is the same object as allVideos until the first filter run, so in-place sorts of the
     * passed list show here too.
     */
    public List<VideoItem> filteredVideos;

    public VideoAdapter(Context context, List<VideoItem> videos) {
        this.context = context;
        this.allVideos = videos;
        this.filteredVideos = videos;
    }

    public List<VideoItem> getAllVideos() {
        return allVideos;
    }

    @Override
    public int getCount() {
        return filteredVideos.size();
    }

    @Override
    public VideoItem getItem(int position) {
        return filteredVideos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the filtered list, so they change whenever the filter changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given and inflates only when none is.
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        VideoItem video = getItem(position);
        ((TextView) row.findViewById(R.id.videoTitle)).setText(video.title);
        ((TextView) row.findViewById(R.id.videoDuration)).setText(TimeFormat.format(video.count));
        ((TextView) row.findViewById(R.id.videoSize)).setText(MainActivity1.formatSize(Long.parseLong(video.size)));
        return row;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint becomes the empty string, which every title contains, so
                // clearing the text brings back all videos. Both sides are lowercased with the
                // root locale, so "CAT" matches "Cat video".
                String text = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
                List<VideoItem> found = new ArrayList<>();
                for (VideoItem video : allVideos) {
                    if (video.title.toLowerCase(Locale.ROOT).contains(text)) {
                        found.add(video);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The value always comes from performFiltering above, so this cast holds.
                filteredVideos = (List<VideoItem>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Supplies the title that the text field shows when a suggestion is chosen.
                return ((VideoItem) resultValue).title;
            }
        };
    }
}
