/*
 * Runs the station search screen. A search clears the list and asks MainActivity to fetch results
 * starting at 1, and those results come back through setSearchList, which appends them and records
 * the server's total. Scrolling to the bottom while idle requests the next page, starting after
 * the items held, until the total is reached. A tap on a result opens the station detail screen,
 * and its map button opens the station map screen.
 */
package com.vallatra.ubbus.station;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatra.ubbus.MainActivity;
import com.vallatra.ubbus.R;
import com.vallatra.ubbus.common.AppManager;
import com.vallatra.ubbus.common.DLog;
import com.vallatra.ubbus.common.Utils;
import com.vallatra.ubbus.databinding.FragmentSearchBinding;
import com.vallatra.ubbus.sock.body.App_Body0510;

import java.util.ArrayList;

public class StationFragment extends Fragment {

    private FragmentSearchBinding mBinding;
    private String mLocale;

    private LinearLayoutManager mLayoutManager;
    private StationSearchAdapter mAdapter;
    private ArrayList<StationSearchVO> mSearchList;
    /**
     * The total number of results the server reported; it stays 0 until the first reply, so
     * scrolling before any search does not page.
     */
    private int mResTotal;
    /**
     * The trimmed keyword of the last search, kept so that paging reuses it even if the text box
     * has been edited since.
     */
    private String mKeyword;

    public static StationFragment newInstance() {
        return new StationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        // The placeholder makes the first setLocale call differ from the app locale, so the hint
        // and empty text get set.
        mLocale = "init";

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before setRecyclerView hands the same list to the adapter, and before onResume
        // reads its size.
        mSearchList = new ArrayList<>();

        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendSearch();
            }
        });

        mBinding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.editSearch.setText("");
            }
        });

        mBinding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is shown only while the box holds text other than whitespace.
                if (mBinding.editSearch.getText().toString().trim().length() > 0) {
                    mBinding.btnDelete.setVisibility(View.VISIBLE);
                } else {
                    mBinding.btnDelete.setVisibility(View.GONE);
                }
            }
        });
        setRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Brings the list and the empty-result text in line with the results held when the
        // fragment comes back into view.
        if (mSearchList.size() > 0) {
            mBinding.rvSearch.setVisibility(View.VISIBLE);
            mBinding.txtNoSearch.setVisibility(View.GONE);
        } else {
            mBinding.rvSearch.setVisibility(View.GONE);
            mBinding.txtNoSearch.setVisibility(View.VISIBLE);
        }

        setLocale();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void setLocale() {
        if (mLocale.equals(AppManager.getInstance().getMLocale())) return;

        mLocale = AppManager.getInstance().getMLocale();
        // Also passes the new locale back to AppManager through setfLocal.
        AppManager.getInstance().setfLocal(mLocale);

        if (mLocale.equals("mn")) {
            mBinding.txtNoSearch.setText(R.string.no_search_result_mn);
            mBinding.editSearch.setHint(R.string.station_edit_hint_mn);
        } else {
            mBinding.txtNoSearch.setText(R.string.no_search_result);
            mBinding.editSearch.setHint(R.string.station_edit_hint);
        }
    }

    private void sendSearch() {
        // Results from a previous search are dropped first, because setSearchList appends rather
        // than replaces.
        mSearchList.clear();
        mAdapter.notifyDataSetChanged();

        mKeyword = mBinding.editSearch.getText().toString().trim();
        mBinding.rvSearch.setVisibility(View.GONE);
        mBinding.txtNoSearch.setVisibility(View.VISIBLE);

        ((MainActivity) getActivity()).sendSearch(2, 1, mKeyword);
    }


    private void setRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getActivity());

        mBinding.rvSearch.setHasFixedSize(false);

        mAdapter = new StationSearchAdapter(mSearchList, new StationSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DLog.d("StationSearch ItemClick " + position);
                showStationDetail(position);
            }

            @Override
            public void onMapBtnClick(View view, int position) {
                DLog.d("StationSearch MapBtnClick " + position);
                showStationMap(position);
            }
        });
        mBinding.rvSearch.setAdapter(mAdapter);
        mBinding.rvSearch.setLayoutManager(mLayoutManager);
        mBinding.rvSearch.addItemDecoration(new DividerItemDecoration(getActivity(), new LinearLayoutManager(getActivity()).getOrientation()));

        /* Paging */
        mBinding.rvSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // A page is requested only when the list cannot scroll further down and scrolling
                // has stopped, so one swipe sends at most one request. For example, with 20 of 45
                // results shown, the request starts at 21.
                if (recyclerView.canScrollVertically(1) == false) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (mSearchList.size() < mResTotal) {
                            ((MainActivity) getActivity()).sendSearch(2, mSearchList.size() + 1, mKeyword);
                        }
                    }
                }
            }
        });

        mAdapter.notifyDataSetChanged();
    }

    /**
     * An out-of-range position means the list and the view disagree, so the search is run again
     * instead.
     */
    private void showStationMap(int position) {
        if (position >= 0 && position < mSearchList.size()) {
            Intent intent = new Intent(getActivity(), StationMapActivity.class);
            intent.putExtra("STATION_ID", mSearchList.get(position).getMStationID());
            intent.putExtra("STATION_NAME", mSearchList.get(position).getMStationNm());
            intent.putExtra("STATION_LATITUTE", mSearchList.get(position).getMLatitude());
            intent.putExtra("STATION_LONGITUDE", mSearchList.get(position).getMLongitude());
            startActivity(intent);
        } else {
            sendSearch();
        }
    }

    private void showStationDetail(int position) {
        if (position >= 0 && position < mSearchList.size()) {
            // The extra keys match what StationDetailActivity reads in onCreate. No call type is
            // passed, so it defaults to 0, and the detail screen allows opening line details.
            Intent intent = new Intent(getActivity(), StationDetailActivity.class);
            intent.putExtra("STATION_ID", mSearchList.get(position).getMStationID());
            intent.putExtra("STATION_NAME", mSearchList.get(position).getMStationNm());
            startActivity(intent);
        } else {
            sendSearch();
        }
    }

    /**
     * Called with each reply page; it appends the page and then sets the visibility from the full
     * list size.
     */
    public void setSearchList(App_Body0510 body) {
        for(int i = 0; i < body.getStationListCount(); i++) {
            StationSearchVO item = new StationSearchVO();
            item.setMStationID(body.getStationID(i));
            item.setMStationNm(body.getStationNm(i));
            item.setMMobileNo(body.getStationMobileNo(i));
            item.setMLatitude(body.getLatitude(i));
            item.setMLongitude(body.getLongitude(i));
            mSearchList.add(item);
        }

        if (mSearchList.size() > 0) {
            mBinding.rvSearch.setVisibility(View.VISIBLE);
            mBinding.txtNoSearch.setVisibility(View.GONE);
        } else {
            mBinding.rvSearch.setVisibility(View.GONE);
            mBinding.txtNoSearch.setVisibility(View.VISIBLE);
        }

        // The total arrives as a byte and is read as unsigned, so it ranges from 0 to 255.
        mResTotal = Utils.getUnsignedByteToInt(body.getMTotalStationCount());

        mAdapter.notifyDataSetChanged();
    }
}
