package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Another name of CreationExtras: the extra values a view-model owner hands to a factory. */
public abstract class ViewModelExtras extends CreationExtras {
}
