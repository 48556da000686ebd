/*
 * Shows files in a row layout named at construction, each row with its title and an image taken
 * from the file images URL. A tap starts FileDetailsActivity with the file's id, title and image
 * name as extras. PostAdapter extends this class and replaces the binding.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanreza.app.R;
import com.lanreza.app.activity.FileDetailsActivity;

import java.util.ArrayList;

import config.AppConfig;
import model.FileItem;

/** Files (model.FileItem) in the row layout layoutKey ("rv_file" strip, "rv_file_grid" grid); a tap opens the file's details. */
public class FileAdapter extends RowAdapter {
    public FileAdapter(Context context, ArrayList items, String layoutKey, int kind) {
        super(context, items, layoutKey);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileItem file = (FileItem) items.get(position);
        View row = holder.itemView;
        text(row, R.id.rvTitle, file.title);
        image(row, AppConfig.fileImagesUrl + file.image);
        // The Intent is built from the item captured in this bind, so a recycled row opens the
        // file it currently shows.
        row.setOnClickListener(v -> context.startActivity(new Intent(context, FileDetailsActivity.class)
                .putExtra("fileId", file.id).putExtra("theTitle", file.title).putExtra("fileImage", file.image)));
    }
}
