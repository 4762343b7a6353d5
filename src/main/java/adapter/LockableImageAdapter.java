/*
 * Binds a list to grid cells built in code, each a vertical LinearLayout holding an image over a
 * number label, and leaves drawing the image to a subclass through bindImage. An item counts as
 * locked when locking is enabled and its position is at or past progress. A locked cell shows the
 * lock drawable in place of its image, or its own image dimmed when images stay visible. The
 * setters only store display options, so apart from setProgress, which rebinds every cell, a
 * caller must call refresh before a change reaches cells already bound.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldeto.changer.salon.R;
import selection.SelectionListener;

import java.util.List;

/**
 * A grid of images. When locking is on, the items at positions from the progress on are locked.
 * A tap tells the listener the position, the item and whether it is locked.
 */
public abstract class LockableImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context context;
    private final List data;
    private final SelectionListener listener;
    /**
     * First locked position: with 10 items and progress 7, positions 7 to 9 are locked while
     * locking is enabled.
     */
    private int progress;
    private boolean imagesVisibleWhenLocked;
    /**
     * False by default, so nothing is locked until setLockEnabled(true).
     */
    private boolean lockEnabled;
    /**
     * Height in pixels given to each image; with the default 0 images get no height.
     */
    private int itemSize;
    private int itemPadding;
    private boolean showLabels;

    public LockableImageAdapter(Context context, List data, SelectionListener listener, int progress) {
        this.context = context;
        this.data = data;
        this.listener = listener;
        this.progress = progress;
    }

    protected abstract void bindImage(ImageView imageView, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // onBindViewHolder finds the image as child 0 and the label as child 1, so this order must
        // hold.
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.addView(new ImageView(context));
        cell.addView(new TextView(context));
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final boolean locked = lockEnabled && position >= progress;
        ImageView image = (ImageView) ((ViewGroup) holder.itemView).getChildAt(0);
        TextView label = (TextView) ((ViewGroup) holder.itemView).getChildAt(1);
        holder.itemView.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
        image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemSize));
        if (locked && !imagesVisibleWhenLocked) {
            image.setImageResource(R.drawable.lock);
        } else {
            bindImage(image, position);
        }
        // A locked image that stays visible is dimmed.
        image.setAlpha(locked && imagesVisibleWhenLocked ? 0.4f : 1f);
        label.setText(String.valueOf(position + 1));
        label.setVisibility(showLabels ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, not captured at bind, so the reported position and item follow
                // later moves, while locked keeps its bind-time value.
                int at = holder.getAdapterPosition();
                listener.onResult(at, data.get(at), locked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        refresh();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void setImagesVisibleWhenLocked(boolean imagesVisibleWhenLocked) {
        this.imagesVisibleWhenLocked = imagesVisibleWhenLocked;
    }

    public void setLockEnabled(boolean lockEnabled) {
        this.lockEnabled = lockEnabled;
    }

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    public void setItemPadding(int itemPadding) {
        this.itemPadding = itemPadding;
    }

    public void setShowLabels(boolean showLabels) {
        this.showLabels = showLabels;
    }
}
