/*
 * Reruns the search on the M instance's controller after every edit, using the full text of
 * searchEdit, and then sets adsReady to false.
 */
package app.search;

import android.text.Editable;
import android.text.TextWatcher;

import com.jaltazo.mekmachot.M;

public class SearchTextWatcher implements TextWatcher {
    public final M activity;

    public SearchTextWatcher(M activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any exception from these steps is caught and dropped. When search throws, adsReady is
        // left unchanged.
        try {
            activity.searchController.listView.setTag("mk");
            activity.searchController.search(activity.searchEdit.getText().toString());
            activity.adsReady = false;
        } catch (Exception ignored) {
        }
    }
}
