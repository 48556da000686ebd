/*
 * Binds card rows for three kinds of item on one RecyclerView adapter. The kind given to the
 * constructor picks both the row layout and the branch of onBindViewHolder, so the list must hold
 * only that kind's item type or the cast in the bind throws ClassCastException. Page cards open
 * their contents in a dialog through showPage, which is static so other code can call it too.
 */
package adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreza.app.R;

import java.util.ArrayList;

import app.model.SliderItem;
import config.AppConfig;
import model.ListingItemListener;
import model.ReviewItem;

/**
 * Card rows by kind: 0 ads (app.model.SliderItem), 1 pages (model.ListingItemListener; a tap shows
 * the page), 2 reviews (model.ReviewItem).
 */
public class CardAdapter extends RowAdapter {
    public final int kind;

    public CardAdapter(Context context, ArrayList items, int kind) {
        // Any kind other than 0 or 1 gets the review layout, which matches the default branch of
        // the bind; for example, kind 2 and kind 7 both give rv_card_review.
        super(context, items, kind == 0 ? R.layout.rv_card_ad : kind == 1 ? R.layout.rv_card_page : R.layout.rv_card_review);
        this.kind = kind;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View row = holder.itemView;
        switch (kind) {
            case 0: {
                SliderItem ad = (SliderItem) items.get(position);
                text(row, R.id.rvTitle, ad.title);
                // The item's image name is appended directly to the ads base URL, and the shared
                // image helper loads the result into rvImage.
                image(row, AppConfig.adImagesUrl + ad.image);
                break;
            }
            case 1: {
                ListingItemListener page = (ListingItemListener) items.get(position);
                text(row, R.id.rvTitle, page.title);
                // The listener is set again on every bind, so a recycled row opens the page it now
                // shows.
                row.setOnClickListener(v -> showPage(context, page.title, page.pageContents));
                break;
            }
            default: {
                ReviewItem review = (ReviewItem) items.get(position);
                text(row, R.id.rvTitle, review.firstName + " " + review.lastName);
                text(row, R.id.rvDate, review.createdAt);
                text(row, R.id.rvText, review.description);
                ((RatingBar) row.findViewById(R.id.rvRating)).setRating(Float.parseFloat(review.rating));
                image(row, AppConfig.profileImageUrl + review.profileImage);
                break;
            }
        }
    }

    /** A page in a dialog. The contents are HTML-escaped: the first pass unescapes, the second renders. */
    public static void showPage(Context context, String title, String contents) {
        // The dialog has only a close button with a null listener, so a tap just dismisses it.
        new AlertDialog.Builder(context).setTitle(title)
                .setMessage(Html.fromHtml(Html.fromHtml(contents).toString()))
                .setPositiveButton(R.string.txt_close, null).show();
    }
}
