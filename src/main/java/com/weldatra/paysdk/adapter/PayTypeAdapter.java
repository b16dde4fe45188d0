/*
 * ListView adapter over a list of a items. Each row inflates item_mch_pay_type and passes the
 * result of the item's a() to the row's name TextView.
 */
package com.weldatra.paysdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldatra.paysdk.R;

import java.util.List;

import sdk.pay.d.a;

public class PayTypeAdapter extends BaseAdapter {
	private final List<a> items;
	private final Context context;

	public PayTypeAdapter(List<a> items, Context context) {
		// The list is kept by reference rather than copied, so the caller's later changes show
		// once the view refreshes.
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the row the list view recycles and inflates only when none is offered.
		// attachToRoot is false because the list view adds the row itself.
		View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_mch_pay_type, parent, false);
		((TextView) view.findViewById(R.id.tv_mch_pay_type_name)).setText(items.get(position).a());
		return view;
	}
}
