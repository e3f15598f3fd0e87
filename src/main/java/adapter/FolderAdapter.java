/*
 * Shows each VideoGroup as a row with its name and video count, and highlights the rows whose
 * adapter position is marked in selectedIds. Clicks are reported by position to the given
 * IntConsumer, and every row shares one long-click listener. The owning screen drives selection
 * through setSelected and clearSelection, and swaps in a whole new list with updateData.
 */
package adapter;

import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.IntConsumer;

import model.VideoGroup;
import tools.videoplayforiphone.com.R;

/**
 * The folder list: each folder's name and video count, with a selection. A deselected folder
 * leaves the selection, so every key of getSelectedIds() is selected.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.Holder> {
    private List<VideoGroup> folders;
    /**
     * Keys are adapter positions, not folder identities, and only true values are ever stored.
     */
    private final SparseBooleanArray selectedIds = new SparseBooleanArray();
    private final IntConsumer clickListener;
    private final View.OnLongClickListener longClickListener;

    public FolderAdapter(List<VideoGroup> folders, IntConsumer clickListener, View.OnLongClickListener longClickListener) {
        this.folders = folders;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView count;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.folderName);
            count = itemView.findViewById(R.id.folderCount);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        VideoGroup folder = folders.get(position);
        holder.name.setText(folder.getName());
        holder.count.setText(folder.getVideos().size() + " videos");
        // Light blue marks a selected row; the transparent branch is needed because a recycled
        // view would otherwise keep its last color.
        holder.itemView.setBackgroundColor(selectedIds.get(position) ? Color.rgb(187, 222, 251) : Color.TRANSPARENT);
        // Reads the position when the row is clicked rather than capturing position, so a row
        // moved without rebinding still reports its current place.
        holder.itemView.setOnClickListener(v -> clickListener.accept(holder.getAdapterPosition()));
        holder.itemView.setOnLongClickListener(longClickListener);
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public int getSelectedCount() {
        // Counting keys gives the number of selected rows because setSelected deletes a key rather
        // than storing false.
        return selectedIds.size();
    }

    public SparseBooleanArray getSelectedIds() {
        // Returns the live array, so callers see later changes, and any change they make skips the
        // row redraw.
        return selectedIds;
    }

    public void setSelected(int position, boolean selected) {
        if (selected) {
            selectedIds.put(position, true);
        } else {
            selectedIds.delete(position);
        }
        // Only the toggled row rebinds, to pick up its new background.
        notifyItemChanged(position);
    }

    public void clearSelection() {
        selectedIds.clear();
        notifyDataSetChanged();
    }

    public void updateData(List<VideoGroup> folders) {
        this.folders = folders;
        notifyDataSetChanged();
    }
}
