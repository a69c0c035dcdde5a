/*
 * Shows service log entries in a list, inflating one log_item row for each position and rendering
 * each entry's message into that row's text view.
 */
package badcc;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralreria.magicvip.R;
import com.ralreria.magicvip.service.OpenVPNService;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class LogAdapter extends ArrayAdapter<OpenVPNService.LogEntry>
{
	public LogAdapter(Context context, ArrayList<OpenVPNService.LogEntry> objects)
	{
		super(context, R.layout.log_item, objects);
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// A fresh row is inflated on every call and convertView is not reused, so each visible
		// position gets its own new view.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.log_item, parent, false);
		((TextView)view.findViewById(R.id.log_item)).setText(Html.fromHtml(getItem(position).message));
		return view;
	}
}
