// The app-level data-binding mapper. A real build has the data-binding compiler generate this
// class to join the modules' mappers; that compiler (and its runtime) is not available here, so it
// is written by hand. DataBindingUtil (stubs/androidx/databinding) asks it for every binding.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app-level mapper that DataBindingUtil asks for every data-binding layout. It joins the five
 * module mappers and, through their collectDependencies, the mappers they depend on; each mapper
 * class is asked once. A lookup asks each mapper in turn and returns the first binding found, or
 * null when no mapper knows the layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private final List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>();

    private final Set<Class<?>> mapperClasses = new HashSet<Class<?>>();

    public DataBinderMapperImpl() {
        addMapper(new com.vallera.cardpackage.modulebaselib.DataBinderMapperImpl());
        addMapper(new com.vallera.cardpackage.modulelogin.DataBinderMapperImpl());
        addMapper(new com.vallera.cardpackage.modulemain.DataBinderMapperImpl());
        addMapper(new com.vallera.cardpackage.modulepay.DataBinderMapperImpl());
        addMapper(new com.vallera.cardpackage.modulesetting.DataBinderMapperImpl());
    }

    /** Adds {@code mapper} and its dependencies, skipping mapper classes already added. */
    private void addMapper(DataBinderMapper mapper) {
        if (!mapperClasses.add(mapper.getClass())) {
            return;
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
