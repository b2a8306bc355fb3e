/*
 * Pages more search results into the controller's adapter as the list is scrolled to its end. It
 * reruns the controller's query against m.db with a LIMIT starting at controller.offset. Each row
 * is appended to adapter.items and to the adapter, and offset advances once per row so the next
 * page begins after it.
 */
package app.search;

import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.AbsListView;

public class ScrollListener implements AbsListView.OnScrollListener {
    public final SearchController controller;

    public ScrollListener(SearchController controller) {
        this.controller = controller;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads the next page of 100 once the end of a full page is reached, and only after the
        // search has filled its adapter
        if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0
                && controller.searchTask.getStatus() == AsyncTask.Status.FINISHED) {
            // A count that is not a multiple of 100 means the last page came back short, so
            // nothing more is requested. For example, 100 rows loads a page from offset 100, while
            // 137 rows stops.
            if (totalItemCount % 100 == 0) {
                // Matches mec beginning with the query either with its spaces removed or as typed.
                // Single quotes are doubled so the text stays inside the SQL literal.
                final String searchChosen = "select   * from m where (mec like '"
                        + controller.query.replace("'", "''")
                        .replace(" ", "")
                        + "%' or mec like '"
                        + controller.query.replace("'", "''")
                        + "%')  limit " + controller.offset + "," + 100 + " ;";

                DatabaseHelper dbHelper = new DatabaseHelper(controller.context);
                String category = "";
                Cursor cursor = dbHelper.getReadableDatabase().rawQuery(searchChosen, null);

                while (cursor.moveToNext()) {
                    String[] parts = cursor.getString(0).split("\\(");
                    String text = cursor.getString(0);
                    // For "abc (x)", parts is ["abc ", "x)"]. Removing "(x)" leaves "abc ", and
                    // the category becomes "[x]".
                    if (text.endsWith(")")) {
                        text = cursor.getString(0).replace("(" + parts[parts.length - 1],"");
                        category = "[" + parts[parts.length - 1].replace(")", "]");
                    } else {
                        category = "";
                    }
                    ResultItem item = new ResultItem(text,
                            cursor.getString(1),
                            cursor.getString(3),
                            category,
                            cursor.getString(4));
                    controller.adapter.items.add(item);

                    controller.adapter.add(item);
                    controller.offset++;
                }
                cursor.close();
                dbHelper.close();
                controller.adapter.notifyDataSetChanged();
            }
        }
    }
}
