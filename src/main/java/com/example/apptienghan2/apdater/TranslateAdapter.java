/*
 * Lists TranslateModel.Datum titles with paged loading. A null entry in the list is drawn as a
 * row_load row, and binding the last row asks the load-more listener for more data. isLoading
 * blocks repeat requests until the caller calls notifyDataChanged, and setMoreDataAvailable(false)
 * stops them. Taps on a title row report its position to the click listener given at construction.
 */
package com.example.apptienghan2.apdater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.apptienghan2.R;
import com.example.apptienghan2.model.TranslateModel;

import java.util.ArrayList;

public class TranslateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<TranslateModel.Datum> translateModels;
    private OnClickItemListener onClickItemListener;
    /**
     * getItemViewType returns TYPE_LOAD for null entries and TYPE_ITEM for all others;
     * onCreateViewHolder inflates a layout based on that.
     */
    private final int TYPE_ITEM = 0;
    private final int TYPE_LOAD = 1;
    private OnLoadMoreListener loadMoreListener;
    /**
     * isLoading is set when onLoadMore is called and is cleared only in notifyDataChanged.
     */
    private boolean isLoading = false, isMoreDataAvailable = true;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnClickItemListener {
        void onClickItem(int position);
    }

    public TranslateAdapter(Context context, ArrayList<TranslateModel.Datum> translateModels, OnClickItemListener onClickItemListener) {
        this.context = context;
        this.translateModels = translateModels;
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_ITEM) {
            return new MyViewHolder(inflater.inflate(R.layout.category_item, parent, false));
        } else {
            return new LoadHolder(inflater.inflate(R.layout.row_load, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (translateModels.get(position) == null) {
            return TYPE_LOAD;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Example: with 20 entries, binding position 19 (20 - 1) calls onLoadMore once. Later
        // binds do nothing until notifyDataChanged clears isLoading. The check runs before the
        // view type test, so a load row at the end also triggers it.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && !isLoading && loadMoreListener != null) {
            isLoading = true;
            loadMoreListener.onLoadMore();
        }
        // Load rows have nothing to bind.
        if (getItemViewType(position) == TYPE_ITEM) {
            TranslateModel.Datum datum = translateModels.get(position);
            MyViewHolder viewHolder = (MyViewHolder) holder;
            viewHolder.tvTitle.setText(datum.getPostTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when the row was last bound.
                    onClickItemListener.onClickItem(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return translateModels.size();
    }

    /**
     * Passing false stops further onLoadMore calls; passing true allows them again.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        this.isMoreDataAvailable = moreDataAvailable;
    }

    /**
     * Redraws all rows, then clears isLoading, so the next bind of the last row can start another
     * load.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
        isLoading = false;
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the loading row; it has no view fields because nothing is bound there.
     */
    static class LoadHolder extends RecyclerView.ViewHolder {
        public LoadHolder(View itemView) {
            super(itemView);
        }
    }


}
