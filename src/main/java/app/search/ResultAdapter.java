/*
 * Turns ResultItem entries into list rows. It reuses a recycled row or inflates the stored layout,
 * then copies four fields into four text views. Entries come from ArrayAdapter's own store through
 * getItem.
 */
package app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jaltazo.mekmachot.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds each ResultItem to a row: its text, category and note, and in textView5 its code, the key
 * that D looks up.
 */
public class ResultAdapter extends ArrayAdapter<ResultItem> {
    public final List<ResultItem> items = new ArrayList<>();
    public final int layout;

    public ResultAdapter(Context context, int layout) {
        super(context, layout);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when the list offers one, so a row is inflated only when none is
        // given. Passing false for attachToRoot leaves it to the ListView to add the row.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        ResultItem item = getItem(position);
        ((TextView) row.findViewById(R.id.textView2)).setText(item.text);
        ((TextView) row.findViewById(R.id.textView3)).setText(item.category);
        ((TextView) row.findViewById(R.id.textView4)).setText(item.note);
        ((TextView) row.findViewById(R.id.textView5)).setText(item.code);
        return row;
    }
}
