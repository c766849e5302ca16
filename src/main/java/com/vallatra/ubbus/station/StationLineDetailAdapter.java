/*
 * Fills a list of bus lines at one station. Each StationLineDetailVO becomes one
 * station_detail_item row showing the line name and either a short message or the vehicle number
 * with its time and location. The constructor picks a Mongolian or a default set of string
 * resource ids once, from AppManager's locale, and onBindViewHolder reuses those ids for every
 * row. Row taps go through the view holder to the OnItemClickListener given at construction, along
 * with the row's adapter position.
 */
package com.vallatra.ubbus.station;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatra.ubbus.R;
import com.vallatra.ubbus.common.AppManager;
import com.vallatra.ubbus.databinding.StationDetailItemBinding;

import java.util.ArrayList;

public class StationLineDetailAdapter extends RecyclerView.Adapter<StationLineDetailAdapter.StationLineDetailViewHolder> {

    private StationLineDetailAdapter.OnItemClickListener mListener;
    private ArrayList<StationLineDetailVO> mItems;

    /**
     * String resource ids for the row labels, set only in the constructor and read on every bind.
     */
    private int mStrID_Msg1;
    private int mStrID_Msg2;
    private int mStrID_Time;
    private int mStrID_Loc;
    private int mStrID_Last;

    public StationLineDetailAdapter(ArrayList<StationLineDetailVO> items, StationLineDetailAdapter.OnItemClickListener listener) {
        mItems = items;
        mListener = listener;

        // The locale is checked once here, so rows keep these ids even if AppManager's locale
        // changes later; any value other than "mn" selects the default strings.
        if(AppManager.getInstance().getMLocale().equals("mn")){
            mStrID_Msg1 = R.string.detail_station_soon_mn;
            mStrID_Msg2 = R.string.detail_station_eta_mn;
            mStrID_Time = R.string.detail_station_time_mn;
            mStrID_Loc = R.string.detail_station_loc_mn;
            mStrID_Last = R.string.detail_station_last_mn;
        }
        else {
            mStrID_Msg1 = R.string.detail_station_soon;
            mStrID_Msg2 = R.string.detail_station_eta;
            mStrID_Time = R.string.detail_station_time;
            mStrID_Loc = R.string.detail_station_loc;
            mStrID_Last = R.string.detail_station_last;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    @NonNull
    @Override
    public StationLineDetailAdapter.StationLineDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.station_detail_item, parent, false);
        return new StationLineDetailAdapter.StationLineDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StationLineDetailAdapter.StationLineDetailViewHolder holder, int position) {
        // Holders are recycled, so every branch below sets the visibility of subItem, tvMessage
        // and tvNumber1 itself rather than relying on the row's previous state.
        StationLineDetailVO item = mItems.get(position);

        holder.mBinding.tvLineName.setText(item.getMLineNm());

        if(item.isMHasArrive() == true)
        {
            // Info type 1 shows only the vehicle number with the Msg1 text; every other value,
            // such as 0 or 2, falls to the detailed layout below.
            if(item.getMInfoType() == 1)
            {
                holder.mBinding.subItem.setVisibility(View.GONE);
                holder.mBinding.tvMessage.setVisibility(View.VISIBLE);
                holder.mBinding.tvNumber1.setVisibility(View.VISIBLE);
                holder.mBinding.tvNumber1.setText(item.getMNumber());
                holder.mBinding.tvMessage.setText(mStrID_Msg1);
            }
            else
            {
                holder.mBinding.subItem.setVisibility(View.VISIBLE);
                holder.mBinding.tvNumber1.setVisibility(View.VISIBLE);
                holder.mBinding.tvMessage.setVisibility(View.GONE);

                holder.mBinding.tvNumber1.setText(item.getMNumber());
                // Arrival time and location are shown as plain decimal numbers with no unit
                // conversion, e.g. mArriveTime 125 shows "125" next to the mStrID_Time label.
                holder.mBinding.tvTime.setText(new Integer(item.getMArriveTime()).toString());
                holder.mBinding.tvLoc.setText(new Integer(item.getMLocation()).toString());
                holder.mBinding.tvLocText.setText(mStrID_Loc);
                holder.mBinding.tvTimeText.setText(mStrID_Time);
                // Both branches set the text, so a recycled row never keeps the previous line's
                // direction name.
                if(item.getMDirNm().length() > 0)
                    holder.mBinding.tvDirName.setText(item.getMDirNm());
                else
                    holder.mBinding.tvDirName.setText("");

                // Last-bus type 0 hides the last-bus label and centers the direction name; any
                // other value, such as 1, shows the label and aligns the direction name to the top
                // and start.
                if((item.getMLastBusType() == (byte)0))
                {
                    holder.mBinding.tvLastBus.setVisibility(View.GONE);
                    holder.mBinding.tvDirName.setGravity(Gravity.CENTER_VERTICAL);
                    holder.mBinding.tvDirName.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                }
                else
                {
                    holder.mBinding.tvLastBus.setVisibility(View.VISIBLE);
                    holder.mBinding.tvLastBus.setText(mStrID_Last);
                    holder.mBinding.tvDirName.setGravity(Gravity.TOP);
                    holder.mBinding.tvDirName.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_START);
                }

            }
        }
        else{
            // With no arriving bus, only the Msg2 message is shown and the vehicle number is
            // hidden.
            holder.mBinding.subItem.setVisibility(View.GONE);
            holder.mBinding.tvMessage.setVisibility(View.VISIBLE);
            holder.mBinding.tvNumber1.setVisibility(View.GONE);
            holder.mBinding.tvMessage.setText(mStrID_Msg2);
        }

    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class StationLineDetailViewHolder extends RecyclerView.ViewHolder {
        StationDetailItemBinding mBinding;

        public StationLineDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);

            // The position is read at tap time, not bind time, so it follows later moves of the
            // row; RecyclerView reports NO_POSITION (-1) when the holder has no current position.
            mBinding.searchItem.setOnClickListener((view -> {
                mListener.onItemClick(view, getAdapterPosition());
            }));

        }
    }

}
