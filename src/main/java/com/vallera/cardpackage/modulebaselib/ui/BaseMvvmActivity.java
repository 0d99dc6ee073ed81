/*
 * Adds a ViewModel to BaseActivity's creation sequence. During initData it resolves the concrete
 * ViewModel class from the subclass's generic argument, gets an activity-scoped instance through
 * ViewModelProvider, and routes the ViewModel's back-press event to onBackPressed. It then
 * registers the ViewModel as an observer of this activity's lifecycle.
 */
package com.vallera.cardpackage.modulebaselib.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * @param <VM> 具体业务的 ViewModel 类型，必须继承 BaseViewModel
 */
public abstract class BaseMvvmActivity<VM extends BaseViewModel> extends BaseActivity {

    /**
     * Typed as VM, so subclasses call their own ViewModel's methods without a cast.
     */
    protected VM viewModel;

    /**
     * 通过反射（Type getGenericSuperclass()）找到泛型在当前子类作用域的实际参数类型
     */
    private void initViewModel(Bundle savedInstanceState) {
        // A subclass may assign viewModel before initData; the reflective lookup then runs only
        // when it is still null.
        if (viewModel == null) {
            Class modelClass;
            Type type = getClass().getGenericSuperclass();
            // Works when the direct superclass is BaseMvvmActivity<Foo>, yielding Foo; when the
            // direct superclass is not parameterized, for example a concrete subclass of such a
            // class, BaseViewModel is used instead.
            if (type instanceof ParameterizedType) {
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
            } else {
                modelClass = BaseViewModel.class;
            }
            // Scoped to this activity, so the provider returns the same instance across
            // configuration-change recreation.
            viewModel = (VM) new ViewModelProvider(this,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(modelClass);
        }
        /*UI事件*/
        viewModel.uiChangeLiveData().onBackPressedEvent().observe(this, this::onBackEvent);
    }

    /**
     * The event payload is ignored; any emission triggers onBackPressed.
     */
    private void onBackEvent(Object o) {
        onBackPressed();
    }

    /**
     * 在 BaseActivity 的基础上进行 ViewModel 初始化。
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initViewModel(savedInstanceState);
        // Runs after initViewModel, so viewModel is non-null here and receives this activity's
        // lifecycle callbacks.
        getLifecycle().addObserver(viewModel);
    }




}
