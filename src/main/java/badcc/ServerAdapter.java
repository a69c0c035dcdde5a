/*
 * Turns a list of server name strings into rows for a list or spinner, with both view kinds built
 * by createItemView and the dropdown flag choosing the layout. Each row shows the name, the app
 * icon and one of two description texts and colours, depending on whether the name contains a
 * fixed token.
 */
package badcc;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralreria.magicvip.R;

import java.util.ArrayList;

import strings.StringDecoder;

@SuppressWarnings("unused")
public final class ServerAdapter extends ArrayAdapter
{
	public ServerAdapter(Context context, ArrayList<String> arrayList)
	{
		super(context, R.layout.server_item, arrayList);
	}
	public final View createItemView(int position, ViewGroup parent, boolean isDropdown)
	{
		View view = LayoutInflater.from(getContext()).inflate(isDropdown ? R.layout.server_items : R.layout.server_item, parent, false);
		TextView server_name = view.findViewById(R.id.server_item_title);
		ImageView icon_server = view.findViewById(R.id.server_item_icon);
		TextView server_des = view.findViewById(R.id.server_description);
		try{
			// A non-String element, or a colour string that Color.parseColor rejects, throws into
			// the empty catch below, so the row is returned with whatever fields were set before
			// the failure.
			String flag_name = (String)super.getItem(position);
			server_name.setText(flag_name);
			icon_server.setImageResource(R.drawable.ic_app_icon);
			// This substring test is case-sensitive; any name without the token gets the second
			// description and colour.
			if(flag_name.contains(StringDecoder.decode(-67877868759349L))){
				server_des.setText(StringDecoder.decode(-67929408366901L));
				server_des.setTextColor(Color.parseColor(StringDecoder.decode(-67959473137973L)));
			}else{
				server_des.setText(StringDecoder.decode(-67993832876341L));
				server_des.setTextColor(Color.parseColor(StringDecoder.decode(-68011012745525L)));
			}
		}catch(Exception e){

		}
		return view;
	}
	@Override
	public final View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		return createItemView(position, parent, true);
	}
	@Override
	public final Object getItem(int position)
	{
		// The element is cast to String again, so a non-String element throws here as well.
		return (String)super.getItem(position);
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		return createItemView(position, parent, false);
	}
}
