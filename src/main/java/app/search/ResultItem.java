/*
 * Holds one search result row: its display text, category, code and note, each as passed to the
 * constructor.
 */
package app.search;

public class ResultItem {

    public String text;
    public String category;
    public String code;
    public String note;

    // catName is accepted but not stored
    public ResultItem(String text, String category, String code, String catName, String note) {
        this.text = text;
        this.category = category;
        this.code = code;
        this.note = note;
    }
}
