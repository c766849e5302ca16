/*
 * Binds route search rows to a RecyclerView. Each row shows "name (point)" from a LineSearchVO and
 * reports taps, with the row's adapter position, to the listener given at construction.
 */
package com.vallatra.ubbus.line;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatra.ubbus.R;
import com.vallatra.ubbus.databinding.FragmentSearchItemBinding;

import java.util.ArrayList;

public class LineSearchAdapter extends RecyclerView.Adapter<LineSearchAdapter.LineSearchViewHolder> {

    private ArrayList<LineSearchVO> mItems;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    /**
     * Keeps the caller's list by reference, so the caller must notify after changing it.
     */
    public LineSearchAdapter(ArrayList<LineSearchVO> mItems, OnItemClickListener listener) {
        this.mItems = mItems;
        this.mListener = listener;
    }

    @Override
    public LineSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.fragment_search_item, parent,false);

        return new LineSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LineSearchViewHolder holder, int position) {

        LineSearchVO line = mItems.get(position);
        // A line name "7" with point "Center" displays as "7 (Center)"; a null name or point
        // appears as "null".
        holder.mBinding.txtItemName.setText(line.getMLineNm() + " (" + line.getMPointNm() + ")");

    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class LineSearchViewHolder extends RecyclerView.ViewHolder {
        FragmentSearchItemBinding mBinding;

        public LineSearchViewHolder(View itemView) {
            super(itemView);

            mBinding = DataBindingUtil.bind(itemView);

            mBinding.searchItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes getAdapterPosition, which is RecyclerView.NO_POSITION while a data
                    // change is pending, so listeners must range-check it.
                    mListener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }
}
