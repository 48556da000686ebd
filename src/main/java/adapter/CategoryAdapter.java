/*
 * Shows categories in a row layout named at construction. On a tap it replaces the main container
 * with a SubCategoryFragment built for that category, and adds the transaction to the back stack
 * so Back returns to this list. The context must be a FragmentActivity, because the click casts it
 * to reach its fragment manager.
 */
package adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreza.app.R;

import java.util.ArrayList;

import app.browse.SubCategoryFragment;
import app.model.Category;
import config.AppConfig;

/**
 * Categories in the row layout layoutKey ("rv_category_app", "rv_category_grid_game", "rv_row"); a
 * tap opens the category's screen (its sub-categories and files) on the back stack.
 */
public class CategoryAdapter extends RowAdapter {
    public CategoryAdapter(Context context, ArrayList items, String layoutKey) {
        super(context, items, layoutKey);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Category category = (Category) items.get(position);
        View row = holder.itemView;
        text(row, R.id.rvTitle, category.title);
        image(row, AppConfig.categoryImagesUrl + category.image);
        // The lambda captures the category bound here, so each tap sends the category the row
        // currently shows.
        row.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The same title goes into the bundle twice, under theTitle and under categoryTitle.
            bundle.putString("theTitle", category.title);
            bundle.putString("categoryId", category.id);
            bundle.putString("categoryParentId", category.parentId);
            bundle.putString("typeId", category.typeId);
            bundle.putString("categoryTitle", category.title);
            SubCategoryFragment fragment = new SubCategoryFragment();
            fragment.setArguments(bundle);
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mainActivityRelativeLayoutContainer, fragment).addToBackStack(null).commit();
        });
    }
}
