/*
 * Builds a screen from a ViewBinding found by reflection from the subclass's type argument, sets
 * its root as content, then runs the subclass hooks in a fixed order: onBindingReady, initData2,
 * initListeners2, onAfterInit.
 */
package com.vallera.cardpackage.modulebaselib.camera.zxing.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.vallera.cardpackage.modulebaselib.ui.BaseActivity
import java.lang.reflect.ParameterizedType
import support.ActivityHelper

/**
 * zxing模块Activity基类
 */
abstract class BaseZxingActivity<VB : ViewBinding> : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set only by inflateBinding during onCreate, so reading it earlier throws.
     */
    protected lateinit var binding: VB
    private val helper = ActivityHelper()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化ViewBinding实例
        inflateBinding()
        // 设置ContentView
        setContentView(binding.root)
        // 子类初始化逻辑
        onBindingReady()
        // Runs after setContentView, so subclasses can use binding views here.
        initData2(savedInstanceState)
        initListeners2()
        onAfterInit()
    }

    /**
     * 子类在 setContentView 之后使用 binding 执行初始化
     */
    protected open fun onBindingReady() { }
    

    
    /**
     * 创建主 ViewBinding 实例
     */
    protected open fun inflateBinding() {
        // Reads the direct superclass's first type argument, e.g. ScanActivity :
        // BaseZxingActivity<ActivityScanBinding> yields ActivityScanBinding; an intermediate
        // generic subclass breaks this cast.
        @Suppress("UNCHECKED_CAST")
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        // Binding classes expose a static inflate(LayoutInflater), hence the null receiver below.
        val m = type.getDeclaredMethod("inflate", LayoutInflater::class.java)
        @Suppress("UNCHECKED_CAST")
        binding = m.invoke(null, layoutInflater) as VB
    }
    
    /**
     * 供子类扩展在 setContentView 后的初始化
     */
    protected open fun onAfterInit() { }

    override fun onDestroy() {
        super.onDestroy()
    }
    
    /**
     * 初始化数据
     */
    abstract fun initData2(savedInstanceState: Bundle?)
    
    /**
     * 初始化监听器
     */
    abstract fun initListeners2()
    

}
