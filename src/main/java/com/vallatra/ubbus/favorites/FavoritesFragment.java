/*
 * Lists the saved favorite routes and stations, opens a detail screen on a tap, and offers rename
 * or delete dialogs on a long tap. onActivityCreated builds the shared list and the adapter, and
 * each onResume then re-applies locale texts and reloads the list from DBHelper. Rename and delete
 * write to the database first, and only when that call returns 0 do they change the in-memory list
 * and refresh the view without a reload. Dialog and message texts are kept as string resource IDs
 * that setLocale switches between an "mn" set and a default set.
 */
package com.vallatra.ubbus.favorites;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.vallatra.ubbus.R;
import com.vallatra.ubbus.common.AppManager;
import com.vallatra.ubbus.common.DLog;
import com.vallatra.ubbus.databinding.FragmentFavoritesBinding;
import com.vallatra.ubbus.db.DBHelper;
import com.vallatra.ubbus.line.LineDetailActivity;
import com.vallatra.ubbus.station.StationDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class FavoritesFragment extends Fragment {
    private FragmentFavoritesBinding mBinding;
    public static FavoritesFragment newInstance() {
        return new FavoritesFragment();
    }
    private FavoritesAdapter mAdapter;
    private ArrayList<FavoritesItemVO> mSearchList;
    /**
     * Dialog choices in display order: index 0 is rename and index 1 is delete, which is what the
     * click handler in editFavorites relies on.
     */
    private List<String> listItems = new ArrayList<String>();

    /**
     * String resource IDs, not text, so they can be passed straight to the dialog builders and
     * Snackbar; the constructor sets the default-language IDs.
     */
    private int mStrID_Dlg_Title;
    private int mStrID_Cancel;
    private int mStrID_OK;
    private int mStrID_Dlg_Title2;
    private int mStrID_Msg1;
    private int mStrID_Msg2;

    private String mLocale;

    public FavoritesFragment() {
        // Required empty public constructor
        mStrID_Dlg_Title = R.string.favorites_dialog_title;
        mStrID_Cancel = R.string.cancel;
        mStrID_OK = R.string.ok;
        mStrID_Dlg_Title2 = R.string.favorites_dialog_modify_title;
        mStrID_Msg1 = R.string.favorites_modify_success_message;
        mStrID_Msg2 = R.string.favorites_delete_success_message;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorites, container, false);

        // Reset on each new view so the next setLocale sees a change and applies texts to the
        // freshly inflated views, unless the app locale equals this placeholder.
        mLocale = "init";

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The one list shared with the adapter; it must exist before setRecyclerView hands it
        // over.
        mSearchList = new ArrayList<FavoritesItemVO>();
        setRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Locale first, so the empty-list message and dialog choices match the current language
        // before the list is shown.
        setLocale();
        // Reloads from the database on every resume, so edits made on other screens appear here.
        setFavoritesList(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void setRecyclerView() {

        FragmentActivity activity = getActivity();

        if( activity == null){
            DLog.d("setRecyclerView getActivity is null");
            return;
        }

        mBinding.rvFavorites.setHasFixedSize(false);

        // specify an adapter
        mAdapter = new FavoritesAdapter(mSearchList, new FavoritesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                DLog.d("FavoritesSearch ItemClick " + pos);
                // Out-of-range positions, including -1 from the adapter, are handled inside
                // showFavoritesDetail.
                showFavoritesDetail(pos);
            }
        }, new FavoritesAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View v, int pos) {
                DLog.d("FavoritesSearch ItemLongClick " + pos);
                return editFavorites(pos);
            }
        });
        mBinding.rvFavorites.setAdapter(mAdapter);

        mBinding.rvFavorites.setLayoutManager(new LinearLayoutManager(activity));
        // Draws a divider between rows along the default vertical orientation of a new
        // LinearLayoutManager.
        mBinding.rvFavorites.addItemDecoration(new DividerItemDecoration(activity, new LinearLayoutManager(activity).getOrientation()));

        mAdapter.notifyDataSetChanged();
    }

    private void setLocale() {

        // Does nothing when the language has not changed since the last call, so listItems and the
        // IDs are rebuilt only on a switch.
        if( mLocale.equals( AppManager.getInstance().getMLocale())) return;
        mLocale = AppManager.getInstance().getMLocale();

        // Cleared before refilling so the two dialog choices are not appended a second time.
        listItems.clear();

        // Any locale other than "mn" falls back to the default strings.
        if( mLocale.equals("mn")){
            mBinding.txtNoSearch.setText( R.string.favorite_no_message_mn);
            listItems.add(getString(R.string.favorites_dialog_item_modify_mn));
            listItems.add(getString(R.string.favorites_dialog_item_delete_mn));

            mStrID_Dlg_Title = R.string.favorites_dialog_title_mn;
            mStrID_OK = R.string.ok_mn;
            mStrID_Cancel = R.string.cancel_mn;
            mStrID_Dlg_Title2 = R.string.favorites_dialog_modify_title_mn;
            mStrID_Msg1 = R.string.favorites_modify_success_message_mn;
            mStrID_Msg2 = R.string.favorites_delete_success_message_mn;
        }else{
            mBinding.txtNoSearch.setText( R.string.favorite_no_message);
            listItems.add(getString(R.string.favorites_dialog_item_modify));
            listItems.add(getString(R.string.favorites_dialog_item_delete));

            mStrID_Dlg_Title = R.string.favorites_dialog_title;
            mStrID_OK = R.string.ok;
            mStrID_Cancel = R.string.cancel;
            mStrID_Dlg_Title2 = R.string.favorites_dialog_modify_title;
            mStrID_Msg1 = R.string.favorites_modify_success_message;
            mStrID_Msg2 = R.string.favorites_delete_success_message;
        }
    }

    private void showFavoritesDetail(int pos) {

        // A stale position (for example -1, or past the end after a delete) opens nothing and
        // reloads the list from the database instead.
        if( pos < 0 || pos >= mSearchList.size()){
            setFavoritesList(true);
            return;
        }

        // Kind 1 opens the route screen, anything else the station screen; an item of kind 1 with
        // ID 42 and name "7" starts LineDetailActivity with ROUTE_ID 42 and ROUTE_NAME "7".
        if( mSearchList.get(pos).getMFavoritesKind() == 1){

            Intent intent = new Intent( getActivity(), LineDetailActivity.class);
            intent.putExtra( "ROUTE_ID", mSearchList.get(pos).getMFavoritesID());
            intent.putExtra( "ROUTE_NAME", mSearchList.get(pos).getMFavoritesNm());
            startActivity(intent);

        }else{
            //station
            Intent intent = new Intent( getActivity(), StationDetailActivity.class);
            intent.putExtra( "STATION_ID", mSearchList.get(pos).getMFavoritesID());
            intent.putExtra( "STATION_NAME", mSearchList.get(pos).getMFavoritesNm());
            startActivity(intent);

        }
    }

    private boolean editFavorites( int pos) {

        // Copies the localized choices into the array form that setItems takes.
        String[] items = new String[listItems.size()];
        listItems.toArray(items);

        // Returns true even on a stale position, so the long press is still consumed after the
        // reload.
        if( pos < 0 || pos >= mSearchList.size()){
            setFavoritesList(true);
            return true;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.dialogTheme)
            .setNegativeButton( mStrID_Cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            })
            .setTitle( mStrID_Dlg_Title)
            .setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int pos2) {
                    // pos2 is the chosen dialog row and pos the favorite's row; they are separate
                    // indexes.
                    if( pos2 == 0){
                        //modify
                        modifyFavorites(pos);
                    }else if( pos2 == 1){
                        //delete
                        deleteFavorites(pos);
                    }
                    DLog.d("FavoritesSearch ItemLongClick editFavoritesDetail " + pos + " " + pos2);

                    dialog.dismiss();
                }
            });


        AlertDialog dialog = builder.create();
        // The list view is only available after create(), so the gray 2-pixel divider is set
        // between create and show.
        ListView listView = dialog.getListView();
        listView.setDivider(new ColorDrawable(Color.GRAY));
        listView.setDividerHeight(2);

        dialog.show();

        return true;
    }

    private void modifyFavorites( final int pos) {

        EditText editText = new EditText(getActivity());
        editText.setText(mSearchList.get( pos).getMFavoritesNm());
        // Places the cursor after the current name so typing appends to it.
        editText.setSelection(editText.length());

        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.dialogTheme)
                .setNegativeButton( mStrID_Cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton( mStrID_OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Reads the text once the OK button is pressed; an empty name is passed on
                        // unchanged.
                        String sTmp = editText.getText().toString();

                        if( mSearchList.get(pos).getMFavoritesKind() == 1){
                            // Only a 0 result from the update is taken as success; otherwise
                            // neither the list nor the screen changes and no message is shown.
                            if( DBHelper.getInstance(getActivity()).updateLine( mSearchList.get(pos).getMFavoritesID(), sTmp) == 0){
                                mSearchList.get(pos).setMFavoritesNm(sTmp);

                                // false skips the database reload because the row was already
                                // renamed in memory.
                                setFavoritesList( false);
                                Snackbar.make(getActivity().getWindow().getDecorView().getRootView(), mStrID_Msg1, Snackbar.LENGTH_SHORT).show();
                            }

                        }else{
                            //station
                            if( DBHelper.getInstance(getActivity()).updateStation( mSearchList.get(pos).getMFavoritesID(), sTmp) == 0) {
                                mSearchList.get(pos).setMFavoritesNm(sTmp);

                                setFavoritesList( false);
                                Snackbar.make(getActivity().getWindow().getDecorView().getRootView(), mStrID_Msg1, Snackbar.LENGTH_SHORT).show();
                            }
                        }


                    }
                }).setTitle( mStrID_Dlg_Title2)
                .setView(editText)
                .create();

        dialog.show();
    }

    private void deleteFavorites( int pos) {

        if( mSearchList.get(pos).getMFavoritesKind() == 1){
            // The database row goes first; the list entry is removed only when deleteLine returns
            // 0.
            if( DBHelper.getInstance(getActivity()).deleteLine( mSearchList.get(pos).getMFavoritesID()) == 0){
                // pos is an int, so this removes by index and not by matching object.
                mSearchList.remove(pos);

                // Refreshes without a reload; removing the last favorite drops the size to 0,
                // which hides the list and shows the no-favorites text.
                setFavoritesList(false);
                Snackbar.make(getActivity().getWindow().getDecorView().getRootView(), mStrID_Msg2, Snackbar.LENGTH_SHORT).show();
            }

        }else{
            //station
            if( DBHelper.getInstance(getActivity()).deleteStation( mSearchList.get(pos).getMFavoritesID()) == 0) {
                mSearchList.remove(pos);

                setFavoritesList(false);
                Snackbar.make(getActivity().getWindow().getDecorView().getRootView(), mStrID_Msg2, Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    private void setFavoritesList(boolean isDBUpdate) {

        // Passes the shared list to DBHelper to be filled, so the adapter sees the new rows
        // through the same reference.
        if( isDBUpdate)
            DBHelper.getInstance(getActivity()).getFavoritesList( mSearchList);

        if( mSearchList.size() > 0){
            mBinding.rvFavorites.setVisibility(View.VISIBLE);
            mBinding.txtNoSearch.setVisibility(View.GONE);
        }else{
            mBinding.rvFavorites.setVisibility(View.GONE);
            mBinding.txtNoSearch.setVisibility(View.VISIBLE);
        }

        // Redraws every row, since the caller may have renamed, removed or reloaded any number of
        // entries.
        mAdapter.notifyDataSetChanged();
    }

}
