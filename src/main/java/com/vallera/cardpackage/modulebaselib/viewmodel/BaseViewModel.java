/*
 * Builds the repository of type M when a ViewModel is constructed, hands out one lazily made
 * holder of page events, and clears the repository together with the ViewModel. createModel climbs
 * from the runtime class to BaseViewModel and records what each generic superclass binds its type
 * variables to. It then follows M through those bindings to a concrete class and calls that
 * class's no-argument constructor. Any step that cannot reach a concrete, constructible class
 * leaves model null, so subclasses and onCleared must check it before use.
 */
package com.vallera.cardpackage.modulebaselib.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

import logging.Logger;

/**
 * ViewModel 基类
 *
 * @param <M> 仓库类型，由基类根据泛型参数通过反射创建（仓库需有无参构造）
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements IBaseViewModel {
    private static final String TAG = "BaseViewModel";

    /**
     * 仓库。BaseViewModel 以原始类型使用时（未给出泛型参数）为 null。
     */
    protected M model;

    private UIChangeLiveData uiChangeLiveData;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        // Runs inside the super constructor chain, before any subclass field initializer or
        // constructor body, so createModel may rely only on getClass() and not on subclass state.
        model = createModel();
    }

    /**
     * 通过反射找到 M 在当前子类中的实际类型并创建实例。
     * 沿父类链解析类型变量，所以中间类仍是泛型时（{@code PayViewModel extends ThreddD1ViewModel<PayRepository>}）也能找到。
     */
    @SuppressWarnings("unchecked")
    private M createModel() {
        Map<TypeVariable<?>, Type> typeArguments = new HashMap<>();
        Class<?> clazz = getClass();
        // Example: PayViewModel extends ThreddD1ViewModel<PayRepository>, which declares <T> and
        // extends BaseViewModel<T>; the first pass records T as PayRepository, the second records
        // M as T and reaches BaseViewModel, ending the loop.
        while (clazz != null && clazz != BaseViewModel.class) {
            Type superType = clazz.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) superType;
                clazz = (Class<?>) parameterizedType.getRawType();
                TypeVariable<?>[] variables = clazz.getTypeParameters();
                Type[] arguments = parameterizedType.getActualTypeArguments();
                for (int i = 0; i < variables.length && i < arguments.length; i++) {
                    typeArguments.put(variables[i], arguments[i]);
                }
            } else {
                // A raw or non-generic superclass binds nothing, so a raw extends BaseViewModel,
                // or BaseViewModel itself as the runtime class, leaves M unbound.
                clazz = clazz.getSuperclass();
            }
        }
        Type type = BaseViewModel.class.getTypeParameters()[0];
        // Follows chained bindings, so in the example M gives T and then T gives PayRepository;
        // the loop stops at the first type that is not a variable or has no binding.
        while (type instanceof TypeVariable && typeArguments.containsKey(type)) {
            type = typeArguments.get(type);
        }
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        }
        // Unresolved (raw use such as BaseMvvmActivity<BaseViewModel>): no model.
        if (!(type instanceof Class)) {
            return null;
        }
        Class<?> modelClass = (Class<?>) type;
        // Such types have no constructor to call, so they give null without a log entry.
        if (modelClass.isInterface() || Modifier.isAbstract(modelClass.getModifiers())) {
            return null;
        }
        try {
            // A missing, non-accessible or throwing no-argument constructor raises an exception
            // that is caught below; the ViewModel is still built, but with a null model.
            return (M) modelClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            Logger.e(TAG, "create model " + modelClass.getName() + " failed: " + e);
            return null;
        }
    }

    public UIChangeLiveData uiChangeLiveData() {
        if (uiChangeLiveData == null) {
            uiChangeLiveData = new UIChangeLiveData();
        }
        return uiChangeLiveData;
    }

    /**
     * 页面销毁时由 BaseMvvmFragment.onDestroy 调用，子类重写时需调用 super。
     */
    public void onDestroy() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (model != null) {
            model.onCleared();
        }
    }

    /**
     * 通知页面的 UI 事件
     */
    public static final class UIChangeLiveData {
        private final MutableLiveData<Object> onBackPressedEvent = new MutableLiveData<>();

        /**
         * BaseMvvmActivity 观察它，收到后调用 onBackPressed()
         */
        public MutableLiveData<Object> onBackPressedEvent() {
            return onBackPressedEvent;
        }
    }
}
