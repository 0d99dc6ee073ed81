// Stand-in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl, the mapper generated
// inside the androidx.databinding:databinding-adapters library, which is not served here (like the
// rest of the data-binding runtime). The project's module mappers list it in collectDependencies.
// The library has no data-binding layouts of its own, so it knows no layout id and returns null.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        return null;
    }
}
