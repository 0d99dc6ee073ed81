// Stand-in for androidx.databinding.DataBindingComponent. A real build generates this interface from
// the app's @BindingAdapter instance methods; the androidx.databinding:databinding-runtime artifact
// and the data-binding compiler are not available here, and the project declares no instance binding
// adapters, so the interface has no members. It is only passed through (DataBindingUtil ->
// DataBinderMapper -> binding constructors -> ViewDataBinding.mapBindings).
package androidx.databinding;

public interface DataBindingComponent {
}
