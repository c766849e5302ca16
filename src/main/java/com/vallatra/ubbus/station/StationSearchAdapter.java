/*
 * Lists station search results, one fragment_search_item row per StationSearchVO showing the
 * station name and a map button. Each holder wires two click targets: the map button calls
 * onMapBtnClick and the row body calls onItemClick. Both pass the row's current adapter position,
 * so the caller can index into its item list.
 */
package com.vallatra.ubbus.station;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatra.ubbus.R;
import com.vallatra.ubbus.databinding.FragmentSearchItemBinding;

import java.util.ArrayList;

public class StationSearchAdapter extends RecyclerView.Adapter<StationSearchAdapter.StationSearchViewHolder> {

    private OnItemClickListener mListener;
    private ArrayList<StationSearchVO> mItems;

    public StationSearchAdapter(ArrayList<StationSearchVO> items, OnItemClickListener listener) {
        mItems = items;
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
        void onMapBtnClick(View v, int position);
    }

    @NonNull
    @Override
    public StationSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_search_item, parent, false);
        return new StationSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StationSearchViewHolder holder, int position) {
        StationSearchVO item = mItems.get(position);

        holder.mBinding.txtItemName.setText(item.getMStationNm());
        // Set visible on every bind so that a recycled row always shows the map button.
        holder.mBinding.btnMap.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class StationSearchViewHolder extends RecyclerView.ViewHolder {
        FragmentSearchItemBinding mBinding;

        public StationSearchViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);

            // Both listeners are set once per holder and read the position at tap time, so they
            // stay correct after the holder is rebound to another row.
            mBinding.btnMap.setOnClickListener(view -> {
                mListener.onMapBtnClick(view, getAdapterPosition());
            });

            mBinding.searchItem.setOnClickListener((view -> {
                mListener.onItemClick(view, getAdapterPosition());
            }));

        }
    }

}
