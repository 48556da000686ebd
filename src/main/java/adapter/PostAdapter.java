package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanreza.app.R;
import com.lanreza.app.activity.PostDetailsActivity;

import java.util.ArrayList;

import config.AppConfig;
import model.PostItem;

/**
 * Blog posts in the row layout layoutKey (the "rv_type" setting, "rv_post_small_image_card" by
 * default); a tap opens the post. It is a FileAdapter because SubCategoryFragment keeps the posts
 * adapter of a post category in its FileAdapter field fileAdapter.
 */
public class PostAdapter extends FileAdapter {
    public PostAdapter(Context context, ArrayList<PostItem> items, String layoutKey) {
        super(context, items, layoutKey, 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PostItem post = (PostItem) items.get(position);
        View row = holder.itemView;
        text(row, R.id.rvTitle, post.title);
        text(row, R.id.rvSubtitle, post.categoryTitle);
        text(row, R.id.rvDate, post.createdAt);
        text(row, R.id.rvViews, context.getString(R.string.txt_post_views, post.views));
        image(row, AppConfig.postImagesUrl + post.image);
        row.setOnClickListener(v -> context.startActivity(new Intent(context, PostDetailsActivity.class).putExtra("postId", post.id)));
    }
}
