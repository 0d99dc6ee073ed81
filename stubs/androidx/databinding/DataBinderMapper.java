// Stand-in for androidx.databinding.DataBinderMapper from androidx.databinding:databinding-runtime,
// which is not served by the package registry. Only the members that the project's mappers
// (com.vallera.cardpackage.*.DataBinderMapperImpl and androidx.databinding.DataBinderMapperImpl)
// override or call are declared: the two getDataBinder lookups and collectDependencies.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /**
     * Returns the binding for a layout whose root is {@code view}, or null when this mapper does not
     * know {@code layoutId}.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /**
     * Same for a layout inflated into a parent as several top-level views (a merge layout); null when
     * this mapper does not know {@code layoutId}.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId);

    /** Mappers (of libraries / other modules) this mapper relies on; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
