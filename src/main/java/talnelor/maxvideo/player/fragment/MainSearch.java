/*
 * Puts a text field above the inherited list and reloads the list after each edit, binding the
 * field's text as both query arguments.
 */
package talnelor.maxvideo.player.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Search: a text field above the list; the list holds the videos whose name contains the text,
 * and none while the field is empty.
 */
public class MainSearch extends MediaByCategory implements TextWatcher {
    public MainSearch() {
        // The text is bound twice: once into the LIKE pattern and once into the check against ''.
        // An empty field therefore matches no row. For example, "B.m" gives name LIKE '%B.m%',
        // which SQLite matches without regard to ASCII case, so b.mp4 is listed.
        selection = "name LIKE '%' || ? || '%' AND ? <> ''";
        selectionArgs = new String[]{"", ""};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(getActivity());
        search.setHint("Search");
        search.addTextChangedListener(this);
        layout.addView(search);
        // The inherited list view goes under the field, with this layout passed as its container.
        layout.addView(super.onCreateView(inflater, layout, savedInstanceState));
        return layout;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The CursorLoader keeps the arguments it was built with, so new ones take effect only
        // through reload, which restarts loader 0.
        selectionArgs = new String[]{s.toString(), s.toString()};
        reload();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
