/*
 * Builds list rows that each show an icon and a title for a MenuEntry in the list given to the
 * constructor. The list is shared with the ArrayAdapter superclass, which supplies the row count,
 * and getView reads entries from it by position.
 */
package com.calvevex;

import app.dosing.MenuEntry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ImageItemAdapter extends ArrayAdapter
{
	private Context context;
	private List items;

	public ImageItemAdapter(Context context, int textViewResId, List list)
	{
		super(context, textViewResId, list);
		this.context = context;
		this.items = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Every element must be a MenuEntry, or this cast throws.
		MenuEntry entry = (MenuEntry)items.get(position);

		View v = null;
		LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		v = vi.inflate(R.layout.item_primary, null);


		ImageView icon = (ImageView) v.findViewById(R.id.imageView1);
		icon.setImageResource(entry.iconResId);

		TextView title = (TextView) v.findViewById(R.id.textView1);
		title.setText(entry.title);

		return v;
	}
}
