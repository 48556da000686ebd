/*
 * Binds each CommentItem into the fixed rv_comment layout, setting only text: the author name as
 * title, the creation date and the comment body, with no image and no click action.
 */
package adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanreza.app.R;

import java.util.ArrayList;

import model.CommentItem;

/** Post comments (model.CommentItem). */
public class CommentAdapter extends RowAdapter {
    public CommentAdapter(Activity activity, ArrayList items, int kind) {
        super(activity, items, R.layout.rv_comment);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The list must hold only CommentItem objects, or this cast fails.
        CommentItem comment = (CommentItem) items.get(position);
        View row = holder.itemView;
        text(row, R.id.rvTitle, comment.authorName);
        text(row, R.id.rvDate, comment.createdAt);
        text(row, R.id.rvText, comment.comment);
    }
}
