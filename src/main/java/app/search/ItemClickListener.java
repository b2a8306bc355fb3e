/*
 * Opens D for a tapped search row, passing that row's textView5 text as the "ID" extra. The
 * controller supplies the context that starts it.
 */
package app.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jaltazo.mekmachot.D;
import com.jaltazo.mekmachot.R;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchController controller;

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent detailIntent = new Intent(controller.context, D.class);
        // The ID is read from the row view itself, not from the position or id arguments.
        detailIntent.putExtra("ID", ((TextView) view.findViewById(R.id.textView5)).getText().toString());
        controller.context.startActivity(detailIntent);
    }

    public ItemClickListener(SearchController controller) {
        this.controller = controller;
    }
}
