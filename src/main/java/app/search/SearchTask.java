/*
 * Runs one search against m.db off the main thread and shows the first page of at most 100 rows.
 * doInBackground builds the SQL, fills the adapter row by row and counts the results.
 * onPostExecute then attaches the adapter to the list, and shows searchLayout with the query text
 * when nothing matched. onPreExecute must run first, since it looks up the messageView that
 * onPostExecute writes to.
 */
package app.search;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltazo.mekmachot.R;

public class SearchTask extends AsyncTask<String, Void, Void> {

    public final ListView listView;
    public final ResultAdapter adapter;
    public String query;
    public final Context context;
    public View searchLayout;
    public TextView messageView;
    public int resultCount = 0;
    public String emptyMessage = "";

    public SearchTask(Context context , ListView listView, String query, ResultAdapter resultAdapter, View searchLayout) {
        this.listView = listView;
        this.adapter = resultAdapter;
        this.query = query;
        this.context=context;
        String lastSearch=listView.getTag().toString();
        this.searchLayout = searchLayout;
    }

    @Override
    public void onPreExecute() {
        if (listView.getCount() > 0)
            searchLayout.setVisibility(View.GONE);

        messageView = searchLayout.findViewById(R.id.textViewSword);

        super.onPreExecute();

    }

    @Override
    public Void doInBackground(String... strings) {
        resultCount = 0;
        query = strings[0];
        // The raw query is kept to serve as the no-results text.
        emptyMessage = strings[0];

        String getSQLString = "select   * from m where (mec like '"
                + query.replace("'", "''")
                .replace(" ", "")
                + "%' or mec like '"
                + query.replace("'", "''")
                + "%')  limit 0,100 ;";


        // Special query that lists the favourites
        if (query.toLowerCase().equals("show me fav")) {

            // The test is an exact match after lowercasing, so "Show Me Fav" also lists the rows
            // whose fav is '1', whatever else the query says.
            getSQLString = "select   * from m where (fav='1') "
                    + " limit 0,100 ;";
        }


        DatabaseHelper dbHelper = new DatabaseHelper(context);

        String category = "";

        Cursor cursor = dbHelper.getReadableDatabase().rawQuery(getSQLString, null);

        // The cancelled check lets a newer search stop this loop between rows. Rows already added
        // stay in this task's adapter.
        while (cursor.moveToNext() && !isCancelled()) {

            // A trailing "(...)" is cut from the text and kept as "[...]"
            String[] separated = cursor.getString(0).split("\\(");
            String text = cursor.getString(0);

            if (text.endsWith(")")) {
                text = cursor.getString(0).replace("(" + separated[separated.length - 1], "");
                category = "[" + separated[separated.length - 1].replace(")", "]");
            } else {
                category = "";
            }

            ResultItem item = new ResultItem(text,
                    cursor.getString(1),
                    cursor.getString(3),
                    category,
                    cursor.getString(4));
            adapter.items.add(item);

            adapter.add(item);


            resultCount ++;
        }
        cursor.close();
        dbHelper.close();

        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        listView.setAdapter(adapter);

        // The favourites query never shows the empty message, even with zero rows. Any other query
        // with zero rows makes the layout visible with the query text; otherwise the layout is
        // hidden.
        if (resultCount == 0 && !query.toLowerCase().equals("show me fav")) {
            if (searchLayout.getVisibility() == View.GONE)
                searchLayout.setVisibility(View.VISIBLE);
            messageView.setText(emptyMessage);

        } else if (searchLayout.getVisibility() == View.VISIBLE) {
            searchLayout.setVisibility(View.GONE);
        }
    }
}
