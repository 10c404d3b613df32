package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/** A search screen: status bit 2 marks the query complete; focusOnResults moves the focus to resultsView. */
public class SearchScreen extends Fragment {
    public int status;
    public View resultsView;

    public void focusOnResults() {
        if (resultsView != null) {
            resultsView.requestFocus();
        }
    }
}
