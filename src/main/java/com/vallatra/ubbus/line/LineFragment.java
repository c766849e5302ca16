/*
 * Runs a route search screen. The search button clears earlier results and asks the hosting
 * MainActivity to query by the trimmed keyword. MainActivity later passes each reply to
 * setSearchList, which appends rows and records the total count. LineSearchAdapter shares the same
 * ArrayList, so every change is followed by notifyDataSetChanged. Scrolling to the bottom while
 * fewer rows are loaded than the total requests the next page with the stored keyword, and tapping
 * a row opens LineDetailActivity for that route.
 */
package com.vallatra.ubbus.line;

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

public class LineFragment extends Fragment {

    private FragmentSearchBinding mBinding;
    private String mLocale;

    private LinearLayoutManager mLayoutManager;
    private LineSearchAdapter mAdapter;
    /**
     * Loaded rows in reply order. The adapter holds this same list, so it is cleared and filled in
     * place rather than replaced.
     */
    private ArrayList<LineSearchVO> mSearchList;

    /**
     * Total result count from the latest reply. Paging continues while the list holds fewer rows
     * than this.
     */
    private int mResTotal;
    /**
     * Keyword of the current search. Next-page requests reuse it, so editing the box afterwards
     * does not change which results are paged.
     */
    private String mKeyword;

    public static LineFragment newInstance() { return new LineFragment(); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        // The placeholder makes the first setLocale call see a change and apply the labels, unless
        // the app's locale is that same string.
        mLocale = "init";

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // Created before setRecyclerView so the adapter receives this list, and before onResume
        // reads its size.
        mSearchList = new ArrayList<LineSearchVO>();

        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only input counts as empty: "  " hides the delete button, while " 7"
                // shows it.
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
        if (mLocale.equals(AppManager.getInstance().getMLocale())) {
            return;
        }

        mLocale = AppManager.getInstance().getMLocale();
        // Also passes the new locale to AppManager through setfLocal before the labels are chosen.
        AppManager.getInstance().setfLocal(mLocale);

        // Only the "mn" locale gets the _mn strings; any other value falls back to the default
        // resources.
        if (mLocale.equals("mn")) {
            mBinding.txtNoSearch.setText(R.string.no_search_result_mn);
            mBinding.editSearch.setHint(R.string.line_edit_hint_mn);
        } else {
            mBinding.txtNoSearch.setText(R.string.no_search_result);
            mBinding.editSearch.setHint(R.string.line_edit_hint);
        }
    }

    private void sendSearch() {
        // Clears the old rows and notifies first, so stale results vanish before the new request.
        mSearchList.clear();
        mAdapter.notifyDataSetChanged();

        mKeyword = mBinding.editSearch.getText().toString().trim();

        // Shows the empty-result text until setSearchList fills rows. It then asks the host for
        // results starting at 1, matching the size + 1 used for later pages. The cast throws
        // ClassCastException if the host is not MainActivity.
        mBinding.rvSearch.setVisibility(View.GONE);
        mBinding.txtNoSearch.setVisibility(View.VISIBLE);

        ((MainActivity) getActivity()).sendSearch(1,1, mKeyword);
    }

    private void setRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getActivity());

        mBinding.rvSearch.setHasFixedSize(false);
        mAdapter = new LineSearchAdapter(mSearchList, new LineSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                DLog.d("LineSearch ItemClick " + pos);
                showLineDetail(pos);
            }
        });

        mBinding.rvSearch
                .setAdapter(mAdapter);
        mBinding.rvSearch
                .setLayoutManager(mLayoutManager);
        // The divider orientation comes from a new LinearLayoutManager, which defaults to vertical
        // and so matches the list.
        mBinding.rvSearch
                .addItemDecoration(new DividerItemDecoration(getActivity(),
                        new LinearLayoutManager(getActivity()).getOrientation()));

        // Request the next page when scrolled to the bottom and more results remain
        mBinding.rvSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // canScrollVertically(1) is false at the bottom. With the scroll idle and 20 of 35
                // results loaded, the next request starts at 21.
                if (!recyclerView.canScrollVertically(1)) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Sends nothing once the list reaches mResTotal, for example 35 of 35.
                        if( mSearchList.size() < mResTotal ) {
                            DLog.d("sendSearch canScrollVertically");
                            ((MainActivity) getActivity()).sendSearch(1, mSearchList.size() + 1, mKeyword);
                        }
                    }
                }
            }
        });

        mAdapter.notifyDataSetChanged();
    }

    private void showLineDetail(int pos) {
        // Positions outside the list, such as RecyclerView.NO_POSITION (-1) from a tap during a
        // pending update, rerun the search instead of opening details.
        if (pos >= 0 && pos < mSearchList.size()) {
            Intent intent = new Intent(getActivity(), LineDetailActivity.class);
            intent.putExtra("ROUTE_ID", mSearchList.get(pos).getMLineID());
            intent.putExtra("ROUTE_NAME", mSearchList.get(pos).getMLineNm());
            intent.putExtra("ROUTE_INFO", mSearchList.get(pos).getMPointNm());

            startActivity(intent);
        } else {
            sendSearch();
        }
    }

    /**
     * Appends the reply's routes to the rows already loaded, so page replies accumulate;
     * sendSearch empties the list for a new keyword. It uses the view binding, so it must run
     * after onCreateView.
     */
    public void setSearchList(App_Body0510 body) {
        for(int idx = 0; idx < body.getRouteListCount(); idx++) {
            LineSearchVO vo = new LineSearchVO();
            vo.setMLineID(body.getRouteID(idx));
            vo.setMLineNm(body.getRouteNm(idx));
            vo.setMPointNm(body.getPointNm(idx));
            mSearchList.add(vo);
        }

        if(mSearchList.size() > 0) {
            mBinding.rvSearch.setVisibility(View.VISIBLE);
            mBinding.txtNoSearch.setVisibility(View.GONE);
        } else {
            mBinding.rvSearch.setVisibility(View.GONE);
            mBinding.txtNoSearch.setVisibility(View.VISIBLE);
        }

        // The total is read from the reply through Utils.getUnsignedByteToInt and decides paging
        // in the scroll listener.
        mResTotal = Utils.getUnsignedByteToInt(body.getMTotalRouteCount());
        mAdapter.notifyDataSetChanged();
    }

}
