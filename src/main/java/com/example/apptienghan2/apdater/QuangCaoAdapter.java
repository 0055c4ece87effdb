/*
 * Shows QuangCaoResponse.Datum posts as cards, each with its rendered title and its first featured
 * image loaded by Glide. The adapter keeps the list the caller passes in: addItems replaces its
 * contents, addAllLoadmoreItems appends, and both redraw every row. Taps on a card go to the
 * listener set through setiClickItem. When horizontal is true, each card's width is set to
 * widthItem minus 100 pixels.
 */
package com.example.apptienghan2.apdater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.apptienghan2.R;
import com.example.apptienghan2.model.QuangCaoResponse;

import java.util.List;

public class QuangCaoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    /**
     * Public and the same instance as the constructor argument, so changes the caller makes appear
     * after a notify.
     */
    public List<QuangCaoResponse.Datum> posts;
    private Context context;
    private int widthItem;
    /**
     * The default true is always replaced by the constructor argument.
     */
    private Boolean horizontal = true;

    public QuangCaoAdapter(List<QuangCaoResponse.Datum> posts, Context context, int widthItem, Boolean horizontal) {
        this.posts = posts;
        this.context = context;
        this.widthItem = widthItem;
        this.horizontal = horizontal;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_quangcao, viewGroup, false);
        return new QuangCaoAdapter.MyViewHolder(view);
    }

    public void addItems(List<QuangCaoResponse.Datum> items) {
        // Clears the caller's own list object. If items is that same list, clear empties it first
        // and nothing is added back.
        posts.clear();
        posts.addAll(items);
        notifyDataSetChanged();
    }

    public void addAllLoadmoreItems(List<QuangCaoResponse.Datum> items) {
        posts.addAll(items);
        // notifyDataSetChanged redraws every row, not just the appended range.
        notifyDataSetChanged();
    }

    public void setiClickItem(OnItemClickListener clickListener) {
        this.onItemClickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The click listener is attached before the null check, so a null entry still gets a
        // listener that passes null to onCLickItem. The return then leaves the row showing
        // whatever a recycled holder last held.
        final QuangCaoResponse.Datum post = posts.get(i);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onCLickItem(post);
            }
        });
        if (post == null) {
            return;
        }
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        MyViewHolder myHolder = (MyViewHolder) viewHolder;
        myHolder.tvProduct.setText(post.getTitle().getRendered());
        myHolder.tvPrice.setText(post.getTitle().getRendered());
        // Uses the first featured media entry's source URL. A post without one loads null, which
        // leaves the thumbnail empty.
        List<QuangCaoResponse.Media> media = post.getEmbedded() == null ? null : post.getEmbedded().getWpFeaturedmedia();
        Glide.with(context)
                .load(media == null || media.isEmpty() ? null : media.get(0).getSourceUrl())
                .into(myHolder.imvThumb);
        // Example: with widthItem 1080, each card becomes 980 pixels wide. The params object read
        // from rlItemProduct is edited and then set on the item view. When horizontal is false,
        // the width stays at the inflated value.
        if (horizontal) {
            ViewGroup.LayoutParams layoutParams = myHolder.rlItemProduct.getLayoutParams();
            layoutParams.width = widthItem - 100;
            viewHolder.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    /**
     * The listener receives the Datum of the tapped row, or null if that entry is null.
     */
    public interface OnItemClickListener {
        void onCLickItem(QuangCaoResponse.Datum post);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imvThumb)
        ImageView imvThumb;
        @BindView(R.id.tvProduct)
        TextView tvProduct;
        @BindView(R.id.rlItemProduct)
        RelativeLayout rlItemProduct;
        @BindView(R.id.tvPrice)
        TextView tvPrice;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields through QuangCaoAdapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
