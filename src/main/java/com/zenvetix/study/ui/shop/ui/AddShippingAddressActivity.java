/*
 * Form for creating or editing a shipping address; when an addressBean extra is present, its
 * fields prefill the form and the save request carries its id. On start it also checks location
 * permission and takes the most accurate last-known position from the enabled providers. It sends
 * that position to "/location", and onSuccess tells that reply apart from the save reply by its
 * URL. The returned place is shown and kept for the location button. addAddress validates the four
 * inputs and derives province, city and district from the area text or a fallback. It then posts
 * to "/address/edit", and on that reply an "add_address" EventMsg is posted before the screen
 * finishes.
 */
package com.zenvetix.study.ui.shop.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.EventMsg;
import com.zenvetix.study.model.bean.LocationBean;
import com.zenvetix.study.model.bean.ShippingAddressBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.utils.AreaSelectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 新增收货地址
 */

@ViewInject(contentViewId = R.layout.activity_add_shipping_address)
public class AddShippingAddressActivity extends WrapperBaseActivity {

	@BindView(R.id.tv_title)
	TextView mTitleTextView;
	@BindView(R.id.tv_function)
	TextView mFunctionTextView;
	@BindView(R.id.et_buyer_name)
	EditText mName;
	@BindView(R.id.et_buyer_phone)
	EditText mPhone;
	@BindView(R.id.tv_buyer_area)
	TextView mArea;
	@BindView(R.id.et_buyer_address)
	EditText mAddress;
	@BindView(R.id.switch_default_address)
	Switch mDefaultAddressSwitch;

	/**
	 * Values taken from the form or from the location reply; setLocationData and addAddress both
	 * write province, city and district, and addAddress sends them.
	 */
	private String name;
	private String phone;
	private String province;
	private String city;
	private String district;
	private String address;

	private AreaSelectionUtils areaSelectionUtils;
	/**
	 * Address being edited, taken from the intent extra; null means a new address is being added.
	 */
	private ShippingAddressBean.DataBean addressBean;


	@Override
	protected void initDataAndEvent() {
		mTitleTextView.setText("添加收货地址");
		mFunctionTextView.setText("保存");
		mFunctionTextView.setVisibility(View.VISIBLE);
		//获取地区列表
		areaSelectionUtils = new AreaSelectionUtils(this);
		//获取要修改的收货地址信息
		addressBean = (ShippingAddressBean.DataBean) getIntent().getSerializableExtra("addressBean");
		if (addressBean != null) {
			setData();
		}
		//自动获取地址
		getLocation();
	}

	private void setData() {
		mName.setText(addressBean.receiver);
		mPhone.setText(addressBean.mobile);
		mArea.setText(addressBean.province + addressBean.city + addressBean.district);
		mAddress.setText(addressBean.address);
		// Only is_default == 1 checks the switch; any other value leaves the switch as the layout
		// set it.
		if (addressBean.is_default == 1){
			mDefaultAddressSwitch.setChecked(true);
		}
	}

	@OnClick({R.id.iv_back, R.id.tv_buyer_area, R.id.tv_function, R.id.tv_location})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back: //返回
				finish();
				break;
			case R.id.tv_buyer_area: //选择地区
				Addregion();
				break;
			case R.id.tv_function: //保存
				addAddress();
				break;
			case R.id.tv_location: //使用定位信息
				// The button does nothing until the /location reply has set locationBean; once it
				// is used, isLocation makes addAddress take the region parts from locationBean.
				if (locationBean != null){
					mArea.setText(locationBean.province + locationBean.city + locationBean.district);
					mAddress.setText(locationBean.address);
					isLocation = true;
				}
				break;
		}
	}

	private void Addregion() {
		// showArea is given mArea, whose text addAddress later reads as the region.
		areaSelectionUtils.showArea(mArea);
		areaSelectionUtils.setGetregion(new AreaSelectionUtils.getregion() {
			@Override
			public void Getregion(String provinceId, String provinceStr, String cityStr) {

			}
		});
	}

	private void addAddress() {
		name = mName.getText().toString().trim();
		phone = mPhone.getText().toString().trim();
		String areaStr = mArea.getText().toString().trim();
		address = mAddress.getText().toString().trim();
		if (TextUtils.isEmpty(name)) {
			showToast("请填写收货人姓名");
			return;
		}
		if (TextUtils.isEmpty(phone)) {
			showToast("请填写收货人手机号");
			return;
		}
		if (TextUtils.isEmpty(areaStr)) {
			showToast("请填写收货地区");
			return;
		}
		if (TextUtils.isEmpty(address)) {
			showToast("请填写收货详细地址");
			return;
		}
		// Example: "A B C" splits into three parts, used as province, city and district. Text
		// written by setData or by the location button joins the parts with no space, so it splits
		// into one part and the fallback below is used.
		String[] split = areaStr.split(" ");
		// split[0] 省/直辖市   split[1] 地级市   split[2] 市/县级市

		if (split != null && split.length == 3) {
			province = split[0];
			city = split[1];
			district = split[2];
		} else {
			if (isLocation) {   //使用定位信息
				province = locationBean.province;
				city = locationBean.city;
				district = locationBean.district;
			} else { //使用原地址信息
				province = addressBean.province;
				city = addressBean.city;
				district = addressBean.district;
			}
		}
		// Both branches post to the same path; only an edit sends id, and is_default is 1 when the
		// switch is on, else 0.
		if (addressBean != null) { //编辑地址
			getPostReal(this, "/address/edit", new RequestParams().put("id", addressBean.id)
					.put("province", province).put("city", city).put("district", district)
					.put("address", address).put("receiver", name).put("mobile", phone)
					.put("is_default", mDefaultAddressSwitch.isChecked() ? 1 : 0).get(), BaseVo.class);
		} else { //添加地址
			getPostReal(this, "/address/edit", new RequestParams().put("province", province).put("city", city)
					.put("district", district).put("address", address).put("receiver", name).put("mobile", phone)
					.put("is_default", mDefaultAddressSwitch.isChecked() ? 1 : 0).get(), BaseVo.class);
		}
	}

	@Override
	public void onSuccess(ResponseInfo resultInfo, BaseVo success) {
		super.onSuccess(resultInfo, success);
		// Both requests in this screen reply here, so the URL decides: a /location reply fills the
		// location views, and any other reply is the save.
		if (resultInfo.getUrl().contains("/location")){
			locationBean =  (LocationBean) success;
			if (locationBean != null){
				setLocationData();
			}
		} else {
			//刷新收货地址列表数据
			EventBus.getDefault().post(new EventMsg("add_address"));
			finish();
		}

	}

	@BindView(R.id.tv_location_address)
	TextView tvLocationAddress;
	@BindView(R.id.tv_location_detail)
	TextView tvLocationDetail;

	/**
	 * Set only by the location button; it tells addAddress to use locationBean as the region
	 * fallback.
	 */
	private boolean isLocation;

	private LocationBean locationBean;

	private void setLocationData() {
		province = locationBean.province;
		city = locationBean.city;
		district = locationBean.district;
		address = locationBean.address;
		tvLocationAddress.setText(locationBean.address);
		// The location panel shows the street address on its first line and the joined region
		// parts on its second.
		tvLocationDetail.setText(province + city + district);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// areaSelectionUtils is created in initDataAndEvent, so it is released here when the
		// screen is destroyed.
		areaSelectionUtils.release();
	}

	/**
	 * 获取位置信息
	 */

	private void getLocation() {
		ArrayList<String> permissions = new ArrayList<>();
		// Each location permission not yet granted is collected, so the request asks only for the
		// missing ones; with none missing, the position is read at once.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
		}
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
		}
		if (permissions.size() == 0){
			getLocationLL();
		} else {
			// Request code 2 is the one onRequestPermissionsResult matches.
			requestPermissions(permissions.toArray(new String[permissions.size()]), 2);
		}
	}

	private void getLocationLL() {
		Location location = getLastKnownLocation();
		// Without any last-known position, no request is sent and a location-failure toast is
		// shown.
		if (location != null) {
			getGetRealNoLoading(this, "/location", new RequestParams()
					.put("latitude", location.getLatitude())
					.put("longitude", location.getLongitude()).get(), LocationBean.class);
		} else {
			showToast("位置信息获取失败");
		}
	}

	private Location getLastKnownLocation() {
		LocationManager mLocationManager = (LocationManager) getApplicationContext().getSystemService(LOCATION_SERVICE);
		List<String> providers = mLocationManager.getProviders(true);
		Location bestLocation = null;
		// Only enabled providers are scanned, and providers with no cached fix are skipped.
		for (String provider : providers) {
			Location l = mLocationManager.getLastKnownLocation(provider);
			if (l == null) {
				continue;
			}
			// getAccuracy is a radius in meters, so lower is better; for example, a 20 m fix
			// replaces a 50 m one and the tightest fix wins.
			if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
				bestLocation = l;
			}
		}
		return bestLocation;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 2:
				// Only the first result is checked; if that permission was granted the position is
				// read, otherwise a refusal toast is shown.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					getLocationLL();
				} else {
					showToast("未同意获取定位权限");
				}
				break;
			default:
				break;
		}
	}
}
