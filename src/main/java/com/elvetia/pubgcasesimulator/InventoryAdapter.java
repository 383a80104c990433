/*
 * Turns a list of Items into inventory rows. onCreateViewHolder inflates list_item_inventory and
 * looks up its three views once in an InventoryViewHolder, and onBindViewHolder copies one item's
 * drawable, text and subtext into them. getItemCount reads the size of the list the caller passed
 * in.
 */
package com.elvetia.pubgcasesimulator;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows the rows of an inventory: the image, the count ("x N", or "ITEMS:" on a crate's header)
 * and the label.
 */
public class InventoryAdapter extends RecyclerView.Adapter<InventoryAdapter.InventoryViewHolder> {

    private Context context;
    /**
     * Kept by reference and not copied, so the caller's later changes to this list show only after
     * it tells the adapter through one of RecyclerView's notify calls.
     */
    private ArrayList<Items> items;

    public InventoryAdapter(Context context, ArrayList<Items> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public InventoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView, which then attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_inventory, parent, false);
        return new InventoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InventoryViewHolder holder, int position) {
        Items item = items.get(position);
        // The "EMPTY INVENTORY" row passes 0, which clears the image.
        holder.itemImage.setImageResource(item.getImage());
        holder.itemCount.setText(item.getText());
        holder.itemLabel.setText(item.getSubText());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class InventoryViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView itemCount, itemLabel;

        InventoryViewHolder(View view) {
            super(view);
            itemImage = view.findViewById(R.id.itemImage);
            itemCount = view.findViewById(R.id.itemCount);
            itemLabel = view.findViewById(R.id.itemLabel);
        }
    }
}
