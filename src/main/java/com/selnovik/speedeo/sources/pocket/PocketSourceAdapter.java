/*
 * Turns a list of Article objects into list rows that show each article's title and excerpt. A row
 * is inflated only when no recycled view is offered, and its bound views are kept in a ViewHolder
 * stored as the row's tag. A recycled row hands back its holder from that tag, so the views are
 * not searched again on every call.
 */
package com.selnovik.speedeo.sources.pocket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selnovik.speedeo.R;
import com.selnovik.speedeo.model.Article;

import java.util.List;

public class PocketSourceAdapter extends ArrayAdapter<Article> {

    public PocketSourceAdapter(Context context, List<Article> objects) {
        super(context, R.layout.pocket_source_item, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Passing parent with attachToRoot false sizes the row's layout params for the list
            // without adding the row to it; the list attaches the returned view itself.
            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.pocket_source_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder.pocketArticleTitleTextView.setText(getItem(position).getResolved_title());
        holder.pocketArticleExcerptTextView.setText(getItem(position).getExcerpt());

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.pocket_source_item_title) TextView pocketArticleTitleTextView;
        @InjectView(R.id.pocket_source_item_excerpt) TextView pocketArticleExcerptTextView;
        public ViewHolder(View convertView) {
            ButterKnife.inject(this, convertView);
        }
    }
}
