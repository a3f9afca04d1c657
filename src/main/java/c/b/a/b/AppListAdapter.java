/*
 * Shows a list of items in a RecyclerView, where each item wraps one AppInfo and each row is an
 * inflated app_row view. onCreateViewHolder inflates a row, and Holder looks up its icon, title
 * and description views once. onBindViewHolder fills those views from the item at the given
 * position and sets a click listener that opens the store page for that app. The adapter reads the
 * list it was given directly, so getItemCount and binding always see that list as it is now.
 */
package c.b.a.b;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensaLio.fb.R;

import java.util.ArrayList;

/**
 * Rows of the OtherApps list: icon, title and description. A tapped row opens that app's store page.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.Holder> {

    public Context context;
    /**
     * The list is kept by reference, so size and contents are read from it at each count and bind.
     */
    public ArrayList<Item> items;

    public AppListAdapter(Context context, ArrayList<Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself; the parent is passed only so
        // the row's layout params come from it.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.app_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The app is final so the anonymous listener can capture it; each bind replaces the
        // listener, so a recycled row opens the app now bound to it.
        final AppInfo app = items.get(position).app;
        holder.icon.setImageResource(app.icon);
        holder.title.setText(app.title);
        holder.description.setText(app.description);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as OtherApps' store button: the market link first, the web page when no
                // activity handles it.
                try {
                    // When no activity handles the market scheme, startActivity throws
                    // ActivityNotFoundException, and the web page for the same package name is
                    // started instead.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.packageName)));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.packageName)));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Item {

        public AppInfo app;

        public static Item of(AppInfo app) {
            Item item = new Item();
            item.app = app;
            return item;
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;
        public TextView description;

        /**
         * The three views are found once per inflated row, so later binds don't search the view
         * tree again.
         */
        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.appIcon);
            title = view.findViewById(R.id.appTitle);
            description = view.findViewById(R.id.appDescription);
        }
    }
}
