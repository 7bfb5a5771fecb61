/*
 * Turns each DosageRow into a row of three text fields (title, dose and amount), all inflated from
 * the item_values layout.
 */
package com.calvevex;

import app.dosing.DosageRow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class ValueItemAdapter extends ArrayAdapter
{
	private Context context;
	private List items;

	public ValueItemAdapter(Context context, int textViewResId, List list)
	{
		super(context, textViewResId, list);
		this.context = context;
		this.items = list;
	}

	/**
	 * Inflates a new row view on every call. convertView is not reused, and the layout passed to
	 * the constructor is not consulted here.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Elements must be DosageRow objects, or the cast fails.
		DosageRow entry = (DosageRow)items.get(position);

		View v = null;
		LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		v = vi.inflate(R.layout.item_values, null);


		TextView title = (TextView) v.findViewById(R.id.textView1);
		title.setText(entry.title);

		TextView dose = (TextView) v.findViewById(R.id.textView2);
		dose.setText(entry.dose);

		TextView amount = (TextView) v.findViewById(R.id.textView3);
		amount.setText(entry.amount);

		return v;
	}
}
