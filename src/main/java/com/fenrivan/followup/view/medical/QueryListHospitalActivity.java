/*
 * Lets the user pick a hospital and returns the choice as the activity result. On creation it asks
 * for fine-location permission. When permission is granted, the located city (or 北京市 as fallback)
 * is used to load hospitals filtered by the name passed in the intent; when it is denied, 北京市 is
 * used directly. The search button clears the list and reloads with the typed name and an empty
 * city. Loads run on a plain thread and append to mListData on the UI thread; the adapter displays
 * that same list. Tapping a row stores the hospital in the current doctor object and finishes with
 * RESULT_OK.
 */
package com.fenrivan.followup.view.medical;

import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.blankj.utilcode.util.LogUtils;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.BaseActivity;
import com.fenrivan.followup.entity.Hospital;
import com.fenrivan.followup.entity.Hospital4json;
import com.fenrivan.followup.service.UserService;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.LocationUtils;
import com.fenrivan.followup.view.HospitalListAdapter;
import com.fenrivan.library.common.PermissionInterceptor;
import com.fenrivan.followup.entity.user.DoctorInfo;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择医院列表
 */
public class QueryListHospitalActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {
	private ImageView iv_search_hos;
	private EditText tv_search_hos;
	//数据
	private final List<Hospital> mListData = new ArrayList<>();
	//搜索框自动填入的医院名称
	private String mHosName = "";
    private HospitalListAdapter mAdapter;

    @Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.query_rows_hospital);
		setTitle(getString(R.string.select_hospital));
		// Replaces the "" default. If the extra is absent this is null, and that null is then sent
		// as the name filter.
		mHosName = getIntent().getStringExtra("name");
		tv_search_hos = (EditText) findViewById(R.id.tv_search_hos);
		iv_search_hos = (ImageView) findViewById(R.id.iv_search_hos);
		// The back icon; its clicks are handled in onClick below.
		tv_leftImage = (ImageView) findViewById(R.id.tv_leftImage);
		iv_search_hos.setOnClickListener(this);
		tv_leftImage.setOnClickListener(this);

		ListView listview = (ListView) findViewById(R.id.lv_data);
		// A cache colour hint of 0 makes it transparent.
		listview.setCacheColorHint(0);
		listview.setOnItemClickListener(this);
		listview.setDivider(null);
		// The adapter shares mListData, so changing that list and calling notifyDataSetChanged
		// refreshes the rows.
		mAdapter = new HospitalListAdapter(this,mListData);
		listview.setAdapter(mAdapter);
		//初始化定位
		initLocation();
	}

	/**
	 * 如果定位成功：1、拉去当前城市医院的列表；
	 * 定位失败：拉去北京市所有医院列表
	 */
	public void initLocation() {
		//判断是否授权
        XXPermissions.with(this)
				.permission("android.permission.ACCESS_FINE_LOCATION")
				.interceptor(new PermissionInterceptor("授权通过后，可通过获取用户地理位置信息，方便选择医院，获取医院定位。"))
				.request(new OnPermissionCallback() {

					@Override
					public void onGranted(List<String> permissions, boolean all) {
						// Locating only proceeds when every requested permission was granted.
						if(all){
							LocationUtils.getInstance(QueryListHospitalActivity.this).setAddressCallback(new LocationUtils.AddressCallback() {

								@Override
								public void onGetAddress(Address addr) {
									// Falls back to 北京市 when there is no address or no locality in
									// it.
									String city = "北京市";
									if (addr!=null && !TextUtils.isEmpty(addr.getLocality())) {
										city = addr.getLocality();
									}
									// Hospitals are loaded only from the address callback;
									// onGetLocation only logs the coordinates.
									loadDataThread(city, mHosName);
								}

								@Override
								public void onGetLocation(double latitude, double longitude) {
									LogUtils.i("定位经纬度",latitude,longitude);
								}
							});
						}
					}

					@Override
					public void onDenied(List<String> permissions, boolean never) {
						loadDataThread("北京市", mHosName);
					}
				});
	}

	/**
	 * 加载数据
	 */
	private void loadDataThread(final String cityName, final String hosName) {
        // The progress shown here is dismissed on the UI thread once the response arrives.
        showProgress();
		new Thread() {
			// Kept as a field of the thread so the UI-thread runnable can read the response.
			Hospital4json h4j;

            @Override
            public void run() {

                // A blocking network call, kept off the main thread.
                h4j = UserService.getInstance()
                        .listHospitals(cityName, hosName);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        DialogUtil.dismissProgress();

                        if (h4j.success) {
                            // addAll appends rather than replaces, so callers that want a fresh
                            // list clear it first, as onClick does.
                            mListData.addAll(h4j.data);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            DialogUtil.showToasMsg(QueryListHospitalActivity.this, h4j.msg);
                        }


                    }
                });
            }
        }.start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes mListData directly, which matches the adapter's rows one for one.
		Hospital info = mListData.get(position);
		LogUtils.i(info.toString());

		DoctorInfo doctorInfo = getCurrDoctorICare();
		if (doctorInfo != null) {
			// Mutates the shared doctor object in place, so the new hospital is visible there even
			// before the caller reads the result.
			doctorInfo.hospital_id = info.id;
			doctorInfo.hospital_desc = info.hosName;
		}
		
		Intent intent = new Intent();
		intent.putExtra("hospitalName", info.hosName);
		intent.putExtra("hospitalId", info.id);
		setResult(RESULT_OK, intent);
		this.finish();
	}

	@Override
	public void onClick(View v) {
		if (v == iv_search_hos) {
			mHosName = tv_search_hos.getText().toString();
			// Clears the old results immediately so that the new search replaces them instead of
			// being appended.
			mListData.clear();
			mAdapter.notifyDataSetChanged();
			// A search passes an empty city instead of the located one.
			loadDataThread("",mHosName);
		}else if (v == tv_leftImage) {
			finish();
		}
	}
}
