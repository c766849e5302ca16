/*
 * Binds a route's stations to RecyclerView rows. Each row shows the station name, an optional
 * number label and bus icons chosen from three type bytes of LineStationDetailVO. Taps report the
 * row's adapter position to the listener given at construction. Because holders are recycled, each
 * bind resets every icon before choosing new ones.
 */
package com.vallatra.ubbus.line;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatra.ubbus.R;
import com.vallatra.ubbus.databinding.LineDetailItemTmpBinding;

import java.util.ArrayList;

public class LineStationDetailAdapter extends RecyclerView.Adapter<LineStationDetailAdapter.LineStationDetailViewHolder> {

    /**
     * The caller's list is held by reference, so the caller must notify after changing it.
     */
    private ArrayList<LineStationDetailVO> mItems;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    public LineStationDetailAdapter(ArrayList<LineStationDetailVO> mItems, OnItemClickListener listener) {
        this.mItems = mItems;
        this.mListener = listener;
    }

    @Override
    public LineStationDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.line_detail_item_tmp, parent,false);

        return new LineStationDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LineStationDetailViewHolder holder, int position) {
        LineStationDetailVO point = mItems.get(position);

        holder.mBinding.txtItemName.setText(point.getMStationNm());

        // All twelve icons are hidden first because a recycled holder may still show icons from
        // its previous station.
        holder.mBinding.imgBus1.setVisibility(View.INVISIBLE);
        holder.mBinding.imgBus2.setVisibility(View.INVISIBLE);
        holder.mBinding.imgBus3.setVisibility(View.INVISIBLE);
        holder.mBinding.imgBus4.setVisibility(View.INVISIBLE);
        holder.mBinding.imgBus5.setVisibility(View.INVISIBLE);
        holder.mBinding.imgBus6.setVisibility(View.INVISIBLE);
        holder.mBinding.imgBus7.setVisibility(View.INVISIBLE);
        holder.mBinding.imgBus8.setVisibility(View.INVISIBLE);
        holder.mBinding.imgBus9.setVisibility(View.INVISIBLE);
        holder.mBinding.imgBus10.setVisibility(View.INVISIBLE);
        holder.mBinding.imgBus11.setVisibility(View.INVISIBLE);
        holder.mBinding.imgBus12.setVisibility(View.INVISIBLE);

        // The number label appears only for a non-null, non-empty string; otherwise GONE frees its
        // space.
        if (point.getMNumber() != null && point.getMNumber().length() > 0) {
            holder.mBinding.txtItemNumber.setVisibility(View.VISIBLE);
            holder.mBinding.txtItemNumber.setText(point.getMNumber());
        } else {
            holder.mBinding.txtItemNumber.setVisibility(View.GONE);
        }
        // The cast requires the label's parent to supply MarginLayoutParams, or a
        // ClassCastException is thrown. The end margin set below applies even when the label is
        // hidden.
        ViewGroup.MarginLayoutParams mlpItem = (ViewGroup.MarginLayoutParams) holder.mBinding.txtItemNumber.getLayoutParams();
        // Bus icon chosen by last-bus type, disabled type and position type (1..3)
        if (point.getMLastBusType() == 0) {
            // Last-bus type 0 uses single icons. Disabled type 1 picks imgBus4..6 with a 60-pixel
            // end margin; any other value picks imgBus1..3 with a 2-pixel margin.
            if (point.getMDisabledType() == 1) {
                mlpItem.setMarginEnd(60);
                holder.mBinding.txtItemNumber.setLayoutParams(mlpItem);
                // Position type 1, 2 or 3 picks the top, middle or bottom icon and the matching
                // label gravity. Other values show no icon and keep whatever gravity the recycled
                // holder last had.
                if (point.getMLocType() == 1) {
                    holder.mBinding.imgBus4.setVisibility(View.VISIBLE);
                    holder.mBinding.txtItemNumber.setGravity(Gravity.TOP);
                } else if (point.getMLocType() == 2) {
                    holder.mBinding.imgBus5.setVisibility(View.VISIBLE);
                    holder.mBinding.txtItemNumber.setGravity(Gravity.CENTER);
                } else if (point.getMLocType() == 3) {
                    holder.mBinding.imgBus6.setVisibility(View.VISIBLE);
                    holder.mBinding.txtItemNumber.setGravity(Gravity.BOTTOM);
                }
            } else {
                mlpItem.setMarginEnd(2);
                holder.mBinding.txtItemNumber.setLayoutParams(mlpItem);
                if (point.getMLocType() == 1) {
                    holder.mBinding.imgBus1.setVisibility(View.VISIBLE);
                    holder.mBinding.txtItemNumber.setGravity(Gravity.TOP);
                } else if (point.getMLocType() == 2) {
                    holder.mBinding.imgBus2.setVisibility(View.VISIBLE);
                    holder.mBinding.txtItemNumber.setGravity(Gravity.CENTER);
                } else if (point.getMLocType() == 3) {
                    holder.mBinding.imgBus3.setVisibility(View.VISIBLE);
                    holder.mBinding.txtItemNumber.setGravity(Gravity.BOTTOM);
                }
            }
        } else {
            // For any nonzero last-bus type, disabled type 1 shows two icons: position 2, for
            // example, shows imgBus8 and imgBus11 with centered gravity. Otherwise only one of
            // imgBus10..12 appears.
            if (point.getMDisabledType() == 1) {
                mlpItem.setMarginEnd(60);
                holder.mBinding.txtItemNumber.setLayoutParams(mlpItem);
                if (point.getMLocType() == 1) {
                    holder.mBinding.imgBus7.setVisibility(View.VISIBLE);
                    holder.mBinding.imgBus10.setVisibility(View.VISIBLE);
                    holder.mBinding.txtItemNumber.setGravity(Gravity.TOP);
                } else if (point.getMLocType() == 2) {
                    holder.mBinding.imgBus8.setVisibility(View.VISIBLE);
                    holder.mBinding.imgBus11.setVisibility(View.VISIBLE);
                    holder.mBinding.txtItemNumber.setGravity(Gravity.CENTER);
                } else if (point.getMLocType() == 3) {
                    holder.mBinding.imgBus9.setVisibility(View.VISIBLE);
                    holder.mBinding.imgBus12.setVisibility(View.VISIBLE);
                    holder.mBinding.txtItemNumber.setGravity(Gravity.BOTTOM);
                }
            } else {
                mlpItem.setMarginEnd(2);
                holder.mBinding.txtItemNumber.setLayoutParams(mlpItem);
                if (point.getMLocType() == 1) {
                    holder.mBinding.imgBus10.setVisibility(View.VISIBLE);
                    holder.mBinding.txtItemNumber.setGravity(Gravity.TOP);
                } else if (point.getMLocType() == 2) {
                    holder.mBinding.imgBus11.setVisibility(View.VISIBLE);
                    holder.mBinding.txtItemNumber.setGravity(Gravity.CENTER);
                } else if (point.getMLocType() == 3) {
                    holder.mBinding.imgBus12.setVisibility(View.VISIBLE);
                    holder.mBinding.txtItemNumber.setGravity(Gravity.BOTTOM);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Holds the binding for line_detail_item_tmp; its searchItem view is the tap target.
     */
    class LineStationDetailViewHolder extends RecyclerView.ViewHolder {
        LineDetailItemTmpBinding mBinding;

        @Override
        public String toString() {
            return "LineStationDetailAdapter.LineStationDetailViewHolder(mBinding=" + mBinding + ")";
        }

        public LineStationDetailViewHolder(View itemView) {
            super(itemView);

            mBinding = DataBindingUtil.bind(itemView);

            // The listener is set once per holder and reads getAdapterPosition at tap time. It
            // gets the row's current position, or NO_POSITION while updates are pending.
            mBinding.searchItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }

}
