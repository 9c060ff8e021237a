/*
 * ButterKnife binding for the address activity. The constructor looks up each annotated view,
 * assigns the activity's fields and attaches click listeners to the four clickable views. Each of
 * those listeners forwards to onViewClicked. The four view fields keep those clickable views so
 * unbind can detach their listeners. unbind nulls the bound fields, removes the listeners and may
 * run only once.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class AddShippingAddressActivity_ViewBinding implements Unbinder {
	private AddShippingAddressActivity target;

	private View view7f09077f;
	private View view7f090321;
	private View view7f09072f;
	private View view7f0907cd;

	public AddShippingAddressActivity_ViewBinding(AddShippingAddressActivity target) {
		// The one-argument form binds against the activity window's decor view, so the content
		// view must already be set or the required lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	public AddShippingAddressActivity_ViewBinding(final AddShippingAddressActivity target, View source) {
		this.target = target;

		View view;
		target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);
		// tv_function is both a field and a click target, so it is found once as a plain View,
		// then cast for the field and kept for unbind.
		view = Utils.findRequiredView(source, R.id.tv_function, "field 'mFunctionTextView' and method 'onViewClicked'");
		target.mFunctionTextView = Utils.castView(view, R.id.tv_function, "field 'mFunctionTextView'", TextView.class);
		view7f09077f = view;
		// DebouncingOnClickListener passes clicks through doClick and drops a click that arrives
		// right after another one; every listener here calls onViewClicked, which switches on the
		// view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mName = Utils.findRequiredViewAsType(source, R.id.et_buyer_name, "field 'mName'", EditText.class);
		target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_buyer_phone, "field 'mPhone'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tv_buyer_area, "field 'mArea' and method 'onViewClicked'");
		target.mArea = Utils.castView(view, R.id.tv_buyer_area, "field 'mArea'", TextView.class);
		view7f09072f = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mAddress = Utils.findRequiredViewAsType(source, R.id.et_buyer_address, "field 'mAddress'", EditText.class);
		target.mDefaultAddressSwitch = Utils.findRequiredViewAsType(source, R.id.switch_default_address, "field 'mDefaultAddressSwitch'", Switch.class);
		target.tvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tvLocationAddress'", TextView.class);
		target.tvLocationDetail = Utils.findRequiredViewAsType(source, R.id.tv_location_detail, "field 'tvLocationDetail'", TextView.class);
		// iv_back and tv_location are click targets only, so no activity field receives them.
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
		view7f090321 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_location, "method 'onViewClicked'");
		view7f0907cd = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		AddShippingAddressActivity target = this.target;
		// A second unbind throws because the first one already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitleTextView = null;
		target.mFunctionTextView = null;
		target.mName = null;
		target.mPhone = null;
		target.mArea = null;
		target.mAddress = null;
		target.mDefaultAddressSwitch = null;
		target.tvLocationAddress = null;
		target.tvLocationDetail = null;

		// Listeners are removed before the references are dropped, so the views no longer call
		// back into the activity.
		view7f09077f.setOnClickListener(null);
		view7f09077f = null;
		view7f09072f.setOnClickListener(null);
		view7f09072f = null;
		view7f090321.setOnClickListener(null);
		view7f090321 = null;
		view7f0907cd.setOnClickListener(null);
		view7f0907cd = null;
	}
}
