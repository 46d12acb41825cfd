package base;

import android.os.Bundle;

/**
 * A BaseFragment that shows as a dialog (DialogFragment.show / dismiss).
 */
public abstract class BaseDialogFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overrides BaseFragment's setShowsDialog(false), which runs earlier inside
        // super.onCreate.
        setShowsDialog(true);
    }
}
