/*
 * Fragment base whose setup runs in onViewCreated. It takes a ViewModel from createViewModel if a
 * subclass overrides it, otherwise resolves one reflectively from the generic argument, scoped to
 * this fragment. It also looks up a NavController, sizes the root view to DisplayHelper's cached
 * height, and then calls onPreInit, initData, initListeners and initViews in that order. Listeners
 * come before views here, unlike BaseActivity. onDestroy forwards to the ViewModel.
 */
package com.vallera.cardpackage.modulebaselib.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.vallera.cardpackage.modulebaselib.utils.DisplayHelper;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Description : Fragment基类
 */

public abstract class BaseMvvmFragment<T extends BaseViewModel> extends BaseFragment{

    public T viewModel;
    protected NavController navController = null;

    @Override
    protected void initViews() {

    }

    protected void initData(){}

    protected void initListeners(){}

    public T createViewModel() {
        return null;
    }

    public T getViewModel() {
        return viewModel;
    }
    protected void onPreInit(){}


    /**
     * Same generic lookup as BaseMvvmActivity, but the provider is scoped to this fragment, not
     * its activity, so the instance is not shared with sibling fragments.
     */
    private void initViewModel() {
        if (viewModel == null) {
            Class modelClass;
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
            } else {
                modelClass = BaseViewModel.class;
            }
            viewModel = (T) new ViewModelProvider(this,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(modelClass);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // viewModel is still null when the view was never created, so the check avoids calling
        // onDestroy on nothing.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reassigned on each view creation; with the default null return, initViewModel runs and
        // gets the fragment-scoped instance from the provider again.
        viewModel = createViewModel();
        try {
            // findNavController throws when this fragment is not inside a NavHost; the catch
            // leaves navController null in that case, so subclasses must handle null.
            if (navController == null) {
                navController = NavHostFragment.findNavController(this);
            }
        } catch (Exception e) {

        }
        if (viewModel == null) {
            //子类未创建 viewModel 时通过反射创建
            initViewModel();
        }
        FrameLayout.LayoutParams lp = ((FrameLayout.LayoutParams) view.getLayoutParams());
        // Before the view is attached it may have no layout params; the height is then left
        // unchanged.
        if (lp != null) {
            lp.height = new DisplayHelper().getCachedHeight();
            view.setLayoutParams(lp);
        }
        // Subclass hooks run only after viewModel is set, so each of them can use it.
        onPreInit();
        initData();
        initListeners();
        initViews();
    }
}
