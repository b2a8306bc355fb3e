/*
 * Owns the list's search state and runs each search as a new SearchTask with a new ResultAdapter,
 * cancelling any earlier task. The constructor hides the empty-result layout, runs an empty query,
 * and attaches the click and scroll listeners. Those listeners read adapter, query, offset and
 * searchTask from here.
 */
package app.search;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltazo.mekmachot.R;

public class SearchController {

    public final View searchLayout;
    public final View rootView;
    public ResultAdapter adapter;
    public final Context context;
    public ListView listView;
    public String query;
    public SearchTask searchTask;
    public int offset=0;

    public SearchController(Context context, View rootView) {
        adapter = new ResultAdapter(context, R.layout.single_row);
        this.context=context;
        this.rootView=rootView;

        searchLayout = rootView.findViewById(R.id.relativeLayoutOnlineSearch);
        searchLayout.setVisibility(View.GONE);
        final TextView messageView = searchLayout.findViewById(R.id.textViewSword);

        listView = rootView.findViewById(R.id.listView);
        listView.setTag("mk");

        search("");
        listView.setOnItemClickListener(new ItemClickListener(this));
        listView.setOnScrollListener(new ScrollListener(this));
    }

    public void search(String query) {
        this.query=query;
        adapter = new ResultAdapter(context, R.layout.single_row);

        if(searchTask!=null){
            searchTask.cancel(true);
        }

        searchTask = new SearchTask(context,listView,query,adapter,searchLayout);
        searchTask.execute(query);

        // The first page holds at most 100 rows, so ScrollListener continues from row 100. Offset
        // is set to 100 even when the task returns fewer rows.
        offset = 100;
        
    }
}
