package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanreza.app.R;

import java.util.ArrayList;

/** What the list adapters share: the items, one row layout for all of them, and c() to refresh. */
public abstract class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList items;
    public final int layout;

    public RowAdapter(Context context, ArrayList items, int layout) {
        this.context = context;
        this.items = items;
        this.layout = layout;
    }

    /** layoutKey is the name of the row layout, e.g. "rv_file". */
    public RowAdapter(Context context, ArrayList items, String layoutKey) {
        this(context, items, context.getResources().getIdentifier(layoutKey, "layout", context.getPackageName()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void c() {
        notifyDataSetChanged();
    }

    static void text(View row, int id, CharSequence text) {
        ((TextView) row.findViewById(id)).setText(text);
    }

    /** Loads url into the row's image view rvImage. */
    void image(View row, String url) {
        Glide.with(context).load(url).into((ImageView) row.findViewById(R.id.rvImage));
    }
}
