package unnamed;

import androidx.fragment.app.Fragment;

/** A screen whose selection is restored once its enter transition is over (DispatchRunnable kinds 7 and 8). */
public class ScreenFragment extends Fragment {
    public ScreenDelegate delegate;
    public SelectionController controller;
    public int selectedPosition;
}
