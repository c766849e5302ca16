/*
 * Shows the settings screen and keeps its labels and swipe switch in step with the locale and
 * swipe flag held in the AppManager singleton. Each time the fragment resumes it reads both values
 * back from AppManager, so changes made elsewhere show up on return. The switch writes the flag to
 * AppManager and turns paging on or off in the main activity's view pager. Three section rows open
 * MoreDetailActivity with a TYPE extra. The language row opens a dialog whose choice is written to
 * AppManager and applied at once.
 */
package com.vallatra.ubbus.more;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.vallatra.ubbus.BuildConfig;
import com.vallatra.ubbus.MainActivity;
import com.vallatra.ubbus.R;
import com.vallatra.ubbus.common.AppManager;
import com.vallatra.ubbus.databinding.FragmentMoreBinding;

import java.util.ArrayList;
import java.util.List;

public class MoreFragment extends Fragment {
	private FragmentMoreBinding mBinding;
	/**
	 * Holds the locale the labels were last built for; onCreateView sets it to "init" so the first
	 * setLocale relabels the views unless the stored locale is that same string.
	 */
	public String mLocale;
	private String mSwiped;

	/**
	 * Dialog labels built by setLocale; index 0 stores "en" and index 1 stores "mn" in
	 * showLanguageSelectDialog, so the order of the adds must match.
	 */
	private List<String> listItems = new ArrayList<>();
	/**
	 * Resource IDs for the dialog title and cancel button; setLocale switches them between the
	 * plain and _mn strings.
	 */
	private int mStrID_Dlg_Title = R.string.more_language_title;
	private int mStrID_Cancel = R.string.cancel;

	public static MoreFragment newInstance() {
		return new MoreFragment();
	}

	public MoreFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_more, container, false);
		mLocale = "init";

		return mBinding.getRoot();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// setChecked in setSwipe also fires this listener when the state changes, which writes the
		// same flag back and re-applies paging.
		mBinding.switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				((MainActivity) MoreFragment.this.getActivity()).viewPager.setPagingEnabled(b);

				//스와이프 동작 관련 설정값을 전역변수로 설정한다
				if(b) {
					AppManager.getInstance().setSwiped("true");
				}else{
					AppManager.getInstance().setSwiped("false");
				}

			}
		});
		// The TYPE numbers do not follow section order: section1 sends 1, section5 sends 2 and
		// section2 sends 3.
		mBinding.layoutSection1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getActivity(), MoreDetailActivity.class);
				intent.putExtra("TYPE", 1);
				startActivity(intent);
			}
		});
		mBinding.layoutSection5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getActivity(), MoreDetailActivity.class);
				intent.putExtra("TYPE", 2);
				startActivity(intent);
			}
		});
		mBinding.layoutSection2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getActivity(), MoreDetailActivity.class);
				intent.putExtra("TYPE", 3);
				startActivity(intent);
			}
		});
		mBinding.layoutSection3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showLanguageSelectDialog();
			}
		});

		mBinding.txtVersion.setText(BuildConfig.VERSION_NAME);
		// Lets links inside the policy text be tapped; the movement method stays in place when
		// setLocale replaces the text.
		mBinding.tvPolicyTitle.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs on every resume, so a locale or swipe change made while this screen was hidden is
		// applied before it is seen.
		setLocale();
		setSwipe();
	}


	private void setSwipe() {

		// Any value other than "true" leaves the switch unchecked.
		mSwiped = AppManager.getInstance().getMSwiped();

		//스와이프 설정값에 따라 스위치버튼을 동기화한다
		if(mSwiped.equals("true")) {
			mBinding.switch1.setChecked(true);
		}else{
			mBinding.switch1.setChecked(false);
		}
	}


	private void setLocale() {
		// A matching locale returns early, so the labels and listItems are rebuilt only once per
		// locale change.
		if (mLocale.equals(AppManager.getInstance().getMLocale())) { // locale unchanged, nothing to do
			return;
		} else {
			mLocale = AppManager.getInstance().getMLocale(); // set current locale
		}

		// Cleared first so repeated locale changes do not append a second pair of items.
		listItems.clear();
		listItems.add(getString(R.string.more_language_item_en));
		listItems.add(getString(R.string.more_language_item_mn_mn));

		// Only "mn" selects the Mongolian strings; every other locale string falls through to the
		// English ones.
		if(mLocale.equals("mn")) {
			mBinding.tvInfoTitle.setText(R.string.more_info_title_mn);
			mBinding.tvTransferFareTitle.setText(R.string.more_transfer_fare_title_mn);
			mBinding.tvServiceTitle.setText(R.string.more_service_title_mn);
			mBinding.tvLanguageTitle.setText(R.string.more_language_title_mn);
			mBinding.tvVersionTitle.setText(R.string.more_version_title_mn);
			mBinding.tvPolicyTitle.setText(R.string.more_policy_title_mn);
			mBinding.switch1.setText(R.string.more_swipe_title_mn);
			mBinding.txtLanguage.setText(R.string.more_language_item_mn_mn);


			mStrID_Dlg_Title = R.string.more_language_title_mn;
			mStrID_Cancel = R.string.cancel_mn;
		}
		else
		{
			mBinding.tvInfoTitle.setText(R.string.more_info_title);
			mBinding.tvTransferFareTitle.setText(R.string.more_transfer_fare_title);
			mBinding.tvServiceTitle.setText(R.string.more_service_title);
			mBinding.tvLanguageTitle.setText(R.string.more_language_title);
			mBinding.tvVersionTitle.setText(R.string.more_version_title);
			mBinding.tvPolicyTitle.setText(R.string.more_policy_title);
			mBinding.switch1.setText(R.string.more_swipe_title);
			mBinding.txtLanguage.setText(R.string.more_language_item_en);
			mStrID_Dlg_Title = R.string.more_language_title;
			mStrID_Cancel = R.string.cancel;
		}
	}

	/**
	 * Builds a fresh dialog from the current listItems and string IDs. After a choice it calls
	 * setLocale directly, because onResume does not run while the dialog sits over the fragment.
	 */
	private void showLanguageSelectDialog() {
		CharSequence[] items = listItems.toArray(new CharSequence[listItems.size()]);

		AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.dialogTheme)
				.setNegativeButton(mStrID_Cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).setTitle(mStrID_Dlg_Title)
				.setItems(items, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {
							AppManager.getInstance().setLocale("en");
						} else if (which == 1) {
							AppManager.getInstance().setLocale("mn");
						}
						dialog.dismiss();
						setLocale();
					}
				}).create();

		// The list view exists once create() has run, so the divider can be styled before show().
		ListView listView = dialog.getListView();
		listView.setDivider(new ColorDrawable(Color.GRAY));
		listView.setDividerHeight(2);
		dialog.show();
	}
}
