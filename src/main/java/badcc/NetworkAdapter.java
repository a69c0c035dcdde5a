/*
 * Turns a list of JSON objects into rows for a list or spinner. getView and getDropDownView both
 * hand off to createItemView, and its flag picks the closed or dropdown layout. Each row shows a
 * required name field and an optional info field from the object. Its icon comes from matching
 * substrings of the lower-cased name in a fixed order. The adapter keeps its own typed reference
 * to the list passed in, and getCount and getItem read from that reference.
 */
package badcc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralreria.magicvip.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import strings.StringDecoder;

@SuppressWarnings("unused")
public final class NetworkAdapter extends ArrayAdapter
{
	/**
	 * The element type is only asserted by an unchecked cast, so an element that is not a
	 * JSONObject fails with ClassCastException when its row is built, and the catch in
	 * createItemView reports it.
	 */
	public final List<JSONObject> items;
	public final Context context;
	public NetworkAdapter(Context context, ArrayList items)
	{
		super(context, R.layout.network_item, items);
		this.items = (List<JSONObject>) items;
		this.context = context;
	}
	// Builds a row with title, info text and an icon picked from the lower-cased title
	public final View createItemView(int position, ViewGroup parent, boolean isDropdown)
	{
		// isDropdown true selects network_items, which getDropDownView uses, and false selects
		// network_item for the normal row; convertView is never passed in here, so each call
		// inflates a new view.
		View itemView = LayoutInflater.from(context).inflate(isDropdown ? R.layout.network_items : R.layout.network_item, parent, false);
		TextView itemTitle = itemView.findViewById(R.id.network_item_title);
		TextView itemDescription = itemView.findViewById(R.id.network_item_info);
		ImageView itemIcon = itemView.findViewById(R.id.network_item_icon);
		try {
			JSONObject data = items.get(position);
			// getString throws JSONException when the name key is absent, which jumps straight to
			// the catch and leaves the title, info and icon as the layout inflated them.
			String name = data.getString(StringDecoder.decode(-68053962418485L));
			itemTitle.setText(name);
			// The info key is optional: has() guards the read and a fixed default string fills the
			// field when it is missing, so an absent info never reaches the catch.
			itemDescription.setText(data.has(StringDecoder.decode(-68075437254965L)) ? data.getString(StringDecoder.decode(-68075437254965L)) : StringDecoder.decode(-68118386927925L));
			// Lower-casing happens after the title is set, so the displayed title keeps its
			// original case and only the icon comparisons below use the lower-cased form.
			name = name.toLowerCase();
			// Branches are tested top to bottom and the first match wins, so a name containing
			// tokens from two branches gets the earlier branch's icon; a few branches accept
			// either of two tokens.
			if(name.contains(StringDecoder.decode(-68122681895221L)) || name.contains(StringDecoder.decode(-68144156731701L))){
				itemIcon.setImageResource(R.drawable.ic_data);
			}else if(name.contains(StringDecoder.decode(-68165631568181L))){
				itemIcon.setImageResource(R.drawable.ic_etisalat);
			}else if(name.contains(StringDecoder.decode(-68204286273845L))){
				itemIcon.setImageResource(R.drawable.ic_du);
			}else if(name.contains(StringDecoder.decode(-68217171175733L))){
				itemIcon.setImageResource(R.drawable.ic_zain);
			}else if(name.contains(StringDecoder.decode(-68238646012213L))){
				itemIcon.setImageResource(R.drawable.ic_stc);
			}else if(name.contains(StringDecoder.decode(-68255825881397L))){
				itemIcon.setImageResource(R.drawable.ic_mobily);
			}else if(name.contains(StringDecoder.decode(-68285890652469L)) || name.contains(StringDecoder.decode(-68320250390837L))){
				itemIcon.setImageResource(R.drawable.ic_vivobee);
			}else if(name.contains(StringDecoder.decode(-68350315161909L))){
				itemIcon.setImageResource(R.drawable.ic_vodafone);
			}else if(name.contains(StringDecoder.decode(-68388969867573L))){
				itemIcon.setImageResource(R.drawable.ic_ooredoo);
			}else if(name.contains(StringDecoder.decode(-68423329605941L))){
				itemIcon.setImageResource(R.drawable.ic_dhiraagu);
			}else if(name.contains(StringDecoder.decode(-68461984311605L))){
				itemIcon.setImageResource(R.drawable.ic_lebera);
			}else if(name.contains(StringDecoder.decode(-68492049082677L))){
				itemIcon.setImageResource(R.drawable.ic_jio);
			}else if(name.contains(StringDecoder.decode(-68509228951861L))){
				itemIcon.setImageResource(R.drawable.ic_airtel);
			}else if(name.contains(StringDecoder.decode(-68539293722933L))){
				itemIcon.setImageResource(R.drawable.ic_digi);
			}else if(name.contains(StringDecoder.decode(-68560768559413L))){
				itemIcon.setImageResource(R.drawable.ic_tsl);
			}else if(name.contains(StringDecoder.decode(-68603718232373L))){
				itemIcon.setImageResource(R.drawable.ic_axs);
			}else if(name.contains(StringDecoder.decode(-68625193068853L))){
				itemIcon.setImageResource(R.drawable.ic_smr);
			}else if(name.contains(StringDecoder.decode(-68668142741813L))){
				itemIcon.setImageResource(R.drawable.ic_xll);
			}else if(name.contains(StringDecoder.decode(-68681027643701L))){
				itemIcon.setImageResource(R.drawable.ic_tri);
			}else if(name.contains(StringDecoder.decode(-68698207512885L))){
				itemIcon.setImageResource(R.drawable.ic_ist);
			}else if(name.contains(StringDecoder.decode(-68732567251253L))){
				itemIcon.setImageResource(R.drawable.ic_liv);
			}else if(name.contains(StringDecoder.decode(-68766926989621L))){
				itemIcon.setImageResource(R.drawable.ic_byu);
			}else if(name.contains(StringDecoder.decode(-68784106858805L))){
				itemIcon.setImageResource(R.drawable.ic_starhub);
			}else if(name.contains(StringDecoder.decode(-68818466597173L))){
				itemIcon.setImageResource(R.drawable.ic_imagin);
			}else if(name.contains(StringDecoder.decode(-68848531368245L))){
				itemIcon.setImageResource(R.drawable.ic_whatsapp);
			}else if(name.contains(StringDecoder.decode(-68887186073909L))){
				itemIcon.setImageResource(R.drawable.ic_facebook);
			}else if(name.contains(StringDecoder.decode(-68925840779573L))){
				itemIcon.setImageResource(R.drawable.ic_twitter);
			}else if(name.contains(StringDecoder.decode(-68960200517941L))){
				itemIcon.setImageResource(R.drawable.ic_youtube);
			}else if(name.contains(StringDecoder.decode(-68994560256309L))){
				itemIcon.setImageResource(R.drawable.ic_wechat);
			}else if(name.contains(StringDecoder.decode(-69024625027381L))){
				itemIcon.setImageResource(R.drawable.ic_netflix);
			}else if(name.contains(StringDecoder.decode(-69058984765749L))){
				itemIcon.setImageResource(R.drawable.ic_tiktok);
			}else{
				itemIcon.setImageResource(R.drawable.ic_app_icon);
			}
		} catch(Exception e){
			// Any failure here, such as a missing name or a wrong element type, becomes a long
			// toast of a fixed prefix plus the exception message, and the partly filled row is
			// still returned.
			Toast.makeText(getContext(), StringDecoder.decode(-69089049536821L) + e.getMessage(), Toast.LENGTH_LONG).show();
		}
		return itemView;
	}
	@Override
	public final int getCount()
	{
		// Count and item lookups read the list held in items rather than going through the
		// superclass accessors.
		return items.size();
	}
	@Override
	public final View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		return createItemView(position, parent, true);
	}
	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		return createItemView(position, parent, false);
	}
	@Override
	public final int getPosition(Object item)
	{
		// The argument is cast to JSONObject before delegating, so passing any other type throws
		// ClassCastException.
		return super.getPosition((JSONObject)item);
	}
}
