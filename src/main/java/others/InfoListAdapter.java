/*
 * Feeds a list of InfoList entries to a ListView. The count and items come straight from the list
 * it was given. Each row comes from getView, which inflates the version row layout and turns the
 * two stored resource IDs into text.
 */
package others;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welberio.awhnews.R;

import java.util.List;

public class InfoListAdapter extends BaseAdapter {

  private Context mContext;
  private List<InfoList> mInfoList;

  public InfoListAdapter(Context context, List<InfoList> infoList) {
    mContext = context;
    mInfoList = infoList;
  }

  @Override
  public int getCount() {
    return mInfoList.size();
  }

  @Override
  public Object getItem(int position) {
    return mInfoList.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Row IDs are list positions, not the InfoList id; getView stores that id as the row view's
    // tag instead.
    return position;
  }

  @NonNull
  @Override
  public View getView(int position, View view, @NonNull ViewGroup parent) {

    View v = View.inflate(mContext, R.layout.list_item_versions, null);

    TextView tv_version = v.findViewById(R.id.tv_version);
    TextView tv_changes = v.findViewById(R.id.tv_changes);

    // setText(int) treats the value as a string resource ID, so an entry that holds an invalid ID
    // makes this throw Resources.NotFoundException.
    tv_version.setText(mInfoList.get(position).getSt_version());
    tv_changes.setText(mInfoList.get(position).getSt_changes());

    v.setTag(mInfoList.get(position).getId());

    return v;
  }
}
