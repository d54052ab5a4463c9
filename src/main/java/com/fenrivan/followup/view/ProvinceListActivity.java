/*
 * Lets the user pick a province and then one of its cities, and returns both to the caller.
 * Provinces load on a background thread at startup. When they arrive, the cities of the current
 * province, or of the first one if none is chosen yet, load the same way, and each province tap
 * repeats that load. Both loaders post a Message to myHandler, whose what code tells it which list
 * to fill.
 */
package com.fenrivan.followup.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.BaseActivity;
import com.fenrivan.followup.entity.City;
import com.fenrivan.followup.entity.Province;
import com.fenrivan.followup.service.AskExpertService;
import com.fenrivan.followup.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class ProvinceListActivity extends BaseActivity {
	private List<Province> mListData = new ArrayList<Province>();
	private List<City> mListSymptom = new ArrayList<>();
	private ListView lv_symptom;
	private ListView lv_bodypart;
	private ProvinceListAdapter mAdapter0;
	private CityListAdapter mAdapter;
	private String mInfo;
	/**
	 * The province whose cities are shown. It is returned with the chosen city, and a province
	 * reload keeps it instead of resetting it to the first entry.
	 */
	private Province mProvince;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_rows_province);
		setTitle("省市地区选择");
		lv_symptom = (ListView) this.findViewById(R.id.lv_symptom);
		lv_bodypart = (ListView) this.findViewById(R.id.lv_bodypart);

		lv_bodypart.setCacheColorHint(0);
		lv_bodypart.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Set before loadSymptom so a later city tap returns this province alongside the
				// city.
				mProvince = (Province) mListData.get(position);
				loadSymptom(mProvince);
				mAdapter0.setSelectItem(position);
				mAdapter0.notifyDataSetChanged();
			}
		});
		lv_symptom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mAdapter.setSelectItem(position);
				mAdapter.notifyDataSetChanged();
				City city = mListSymptom.get(position);
				Intent intent = new Intent(ProvinceListActivity.this, ListHospitalActivity.class);
				intent.putExtra("city", city);
				intent.putExtra("province", mProvince);
				// Result code 3 carries the City and Province objects, so the caller must read the
				// "city" and "province" extras.
				setResult(3, intent);
				finish();
			}
		});

		loadDataThread();
	}
	
	private void loadDataThread(){
		showProgress();
				Thread th  = new Thread(){
					public void run() {
						// The Message is sent from finally, so the handler replies on success and
						// on failure. On failure, obj stays null and what is -1.
						Message msg  = new Message();
						try {
							msg.obj = AskExpertService.getInstance().listProvince().data;
							msg.what = 0;
						} catch (Exception e) {
							e.printStackTrace();
									msg.what = -1;
									mInfo =  e.getMessage();
						}finally{
							myHandler.sendMessage(msg);
						}
					}};
				th.start();
	}
	
	// what: 0 = provinces loaded, 1 = cities loaded, -1 = request failed
	Handler myHandler = new Handler() {  
		@Override  
		public void handleMessage(Message msg) {  
			dismissProgress();
			List listData = (List<Province>)msg.obj;
			  // A null or empty result clears the city list and shows a toast without reading
			  // what. Every failure takes this path, because obj is null then.
			  if ( listData == null || listData.size() == 0 ){
				  mListSymptom.clear();
				  if ( mAdapter != null ) {
					  mAdapter.notifyDataSetChanged();
				  }
				  DialogUtil.showToasMsgAsyn(ProvinceListActivity.this, "未查询到任何数据!");
			  }else {
				  switch (msg.what) {
				  case 0:
					  mListData.clear();
					  mListData.addAll(listData);
					  mAdapter0 = new ProvinceListAdapter(ProvinceListActivity.this, mListData);
					  lv_bodypart.setAdapter(mAdapter0);
					  mAdapter0.notifyDataSetChanged();
					  // A province chosen earlier survives a province reload. Otherwise the first
					  // entry is used, which exists because the list is non-empty here.
					  if ( mProvince == null ) {
						  mProvince = mListData.get(0);
					  }
					  loadSymptom(mProvince);
					  break;
				  case 1:
					  mListSymptom.clear();
					  mListSymptom.addAll(listData);
					  mAdapter = new CityListAdapter(ProvinceListActivity.this, mListSymptom);
					  lv_symptom.setAdapter(mAdapter);
					  mAdapter.notifyDataSetChanged();
					  break;
				  default:
					  showToastMsg(mInfo);
				  }
				  super.handleMessage(msg);
			  }
		}
	};
	
	/**
	 * Loads the cities of bp on a worker thread and posts them with what set to 1. Each call
	 * starts a new thread, so rapid province taps can overlap.
	 */
	private void loadSymptom(final Province bp){
		showProgress();
		Thread th  = new Thread(){
			public void run() {
				Message msg  = new Message();
				try {
					msg.obj = AskExpertService.getInstance().listCity(bp.id).data;
							msg.what = 1;
				} catch (Exception e) {
					e.printStackTrace();
							msg.what = -1;
							mInfo =  e.getMessage();
				}finally{
					myHandler.sendMessage(msg);
				}
			}};
		th.start();
	}
}
