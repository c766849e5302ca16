/*
 * Shows each favorite as one row with a type icon and its name, and passes taps and long taps on a
 * row back to the caller through two listener interfaces. The list is held by reference, so the
 * caller edits it and then calls notifyDataSetChanged to redraw.
 */
package com.vallatra.ubbus.favorites;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatra.ubbus.R;
import com.vallatra.ubbus.databinding.FragmentFavoritesItemBinding;

import java.util.ArrayList;

public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.FavoritesViewHolder> {
    /**
     * The caller's own list object, not a copy, so the caller's adds and removes are what the rows
     * show.
     */
    private ArrayList<FavoritesItemVO> mItems;
    private OnItemClickListener mListener;
    private OnItemLongClickListener mLongClickListener;

    public FavoritesAdapter(ArrayList<FavoritesItemVO> items, OnItemClickListener listener, OnItemLongClickListener longClickListener) {
        mItems = items;
        mListener = listener;
        mLongClickListener = longClickListener;
    }

    @Override
    public FavoritesAdapter.FavoritesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_favorites_item, parent, false);
        return new FavoritesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FavoritesViewHolder holder, int position) {
        FavoritesItemVO item = mItems.get(position);
        // Kind 1 gets the bus icon and any other kind value is drawn as a station; both branches
        // show only the name and hide the sub-name line.
        if( item.getMFavoritesKind() == 1){
            holder.mBinding.imgType.setImageResource(R.drawable.icon_favorites_bus);
            holder.mBinding.txtItemName.setText(item.getMFavoritesNm());
            holder.mBinding.txtItemSubName.setVisibility(View.GONE);
        }else{
            //station
            holder.mBinding.imgType.setImageResource(R.drawable.icon_favorites_station);
            holder.mBinding.txtItemName.setText(item.getMFavoritesNm());
            holder.mBinding.txtItemSubName.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }
    public interface OnItemLongClickListener{ boolean onItemLongClick(View v, int pos);}

    class FavoritesViewHolder extends RecyclerView.ViewHolder {
        FragmentFavoritesItemBinding mBinding;

        public FavoritesViewHolder(View itemView) {
            super(itemView);
            // Binds the generated data-binding class to the inflated row so its views can be
            // reached by id.
            mBinding = DataBindingUtil.bind(itemView);

            mBinding.searchItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, not at bind time, so it follows
                    // moved rows; it can be RecyclerView.NO_POSITION (-1) during an update, which
                    // the listener must handle.
                    mListener.onItemClick(view, getAdapterPosition());
                }
            });
            mBinding.searchItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The listener's return value decides whether the long press is consumed.
                    return mLongClickListener.onItemLongClick(view, getAdapterPosition());
                }
            });

        }
    }

}
