package com.vallera.cardpackage.modulemain.ui.fragment

import res.R
import event.EventBus
import app.binding.RecyclerPanelBinding
import app.home.adapter.PlaceholderAdapter2
import app.home.adapter.ServerHeaderAdapter
import app.home.adapter.UserIdBindAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vallera.cardpackage.modulebaselib.model.response.GetMerchantsRes
import com.vallera.cardpackage.modulebaselib.model.response.GetUserIdBindRes
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment
import com.vallera.cardpackage.modulebaselib.utils.JsonHelper
import com.vallera.cardpackage.modulebaselib.utils.ToastUtils
import com.vallera.cardpackage.modulemain.model.response.GetRoleInfoRes
import com.vallera.cardpackage.modulemain.viewmodel.ChoosePlayerIdViewModel
import logging.Logger
import event.RoleSelectEvent

/**
 * Fragment that fills one RecyclerView from three chained adapters (server header, placeholder,
 * bound user ids). It reads merchant and binding data from the hosting activity's intent extras
 * and asks the view model for role info. On success it finishes the activity and posts a
 * RoleSelectEvent carrying the zone id and openid.
 */
class ChoosePlayerIdFragment : BaseMvvmFragment<ChoosePlayerIdViewModel>(){
    lateinit var binding: RecyclerPanelBinding
    private val TAG: String = ChoosePlayerIdFragment::class.java.simpleName
    val userIdBindAdapter : UserIdBindAdapter = UserIdBindAdapter()
    private lateinit var enterPlayerAdapter : ServerHeaderAdapter
    private lateinit var selectPlayerAdapter: PlaceholderAdapter2


    /**
     * List order is display order in the ConcatAdapter: header first, then placeholder, then bound
     * ids. It is cleared before refilling, so a second initData run does not stack duplicate
     * sections.
     */
    private val adapters: ArrayList<RecyclerView.Adapter<*>> = ArrayList()

    // 用 ConcatAdapter 组装列表，上部区域显示区服等

    var zoneId: String = ""
        private set

    /**
     * Passed to the header adapter: 1 by default, 0 when the first game entry has no server.
     */
    private var displayMode = 1

    /**
     * 商家选取信息
     */
    lateinit var merchant: GetMerchantsRes.DataDTO.MerchantListDTO
    /**
     * 区服
     */
    lateinit var partitionBean: GetMerchantsRes.PartitionBean
    lateinit var concatAdapter: ConcatAdapter


    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 获取 Intent 中的 Bundle
        val bundle = activity?.intent?.extras

        // 获取 Serializable 对象
        val userIdBindRes: GetUserIdBindRes

        // Both branches throw when the bundle or the KEY_USER_BIND extra is missing. One uses !!,
        // the other casts null to a non-null type, so the screen needs this extra to open.
        userIdBindRes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle?.getSerializable("KEY_USER_BIND", GetUserIdBindRes::class.java)!!
        } else {

            bundle?.getSerializable("KEY_USER_BIND") as GetUserIdBindRes
        }

        Logger.log(TAG, "onViewCreated userIdBindRes : $userIdBindRes")





        // 赋值到 viewModel 的 userIdBindRes
        viewModel.getUserIdBindRes.postValue(userIdBindRes)


        val name = bundle?.getString("KEY_NAME_KEY", "").toString()

        Logger.log(TAG, "onViewCreated name : $name")


        // 获取 Serializable 对象
        val merchantListDTO: GetMerchantsRes.DataDTO.MerchantListDTO =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle?.getSerializable("KEY_MERCH_KEY", GetMerchantsRes.DataDTO.MerchantListDTO::class.java)!!
            } else {

                bundle?.getSerializable("KEY_MERCH_KEY") as GetMerchantsRes.DataDTO.MerchantListDTO
            }


        merchant = merchantListDTO

        merchant.toGameDataList()

        // A null gameDataList also passes this test. The safe calls then make server null, so
        // displayMode becomes 0 and zoneId becomes "". Example: the first entry has server "" and
        // partition zoneid 5, which gives displayMode 0 and zoneId "5".
        if (merchant.gameDataList?.isEmpty() != true) {
            if (merchant.gameDataList?.get(0)?.server.isNullOrEmpty()){
                displayMode = 0
                zoneId = merchant.gameDataList?.get(0)?.partition?.get(0)?.zoneid?.toString() ?: ""
            }
        }




        // enterPlayerAdapter is lateinit and is only created in initData, so initData must run
        // before this line.
        enterPlayerAdapter.updateHeader(name, displayMode)




    }

    override fun initViews() {
        super.initViews()

    }


    override fun initListeners() {
        super.initListeners()

        // 避免重复订阅
        if (!viewModel.getUserIdBindRes.hasObservers()) {
            viewModel.getUserIdBindRes.observe(viewLifecycleOwner) { getUserIdBindRes ->
                // 检查是否为空
                if (getUserIdBindRes != null) {
                    // 配置列表适配器
                    getUserIdBindRes.data?.userIdBindInfo?.let {
                        userIdBindAdapter.setData(it)
                    }
                }
            }
        }

        // 避免重复订阅
        if (!viewModel.getRoleInfoRes.hasObservers()) {
            // The success branch parses the JSON string in data.data into RoleInfo; the local name
            // shadows the observed response. A null or unsuccessful response only shows its msg as
            // a toast.
            viewModel.getRoleInfoRes.observe(viewLifecycleOwner) { getRoleInfoRes ->
                // 检查是否为空或成功
                if (getRoleInfoRes != null && getRoleInfoRes.isSuccess) {
                    // 解析角色信息
                    val getRoleInfoRes: GetRoleInfoRes.RoleInfo =
                        JsonHelper.getInstance().fromJson(
                            getRoleInfoRes?.data?.data,
                            GetRoleInfoRes.RoleInfo::class.java
                        ) as GetRoleInfoRes.RoleInfo



                    Logger.log(TAG, "getRoleInfoRes : ${getRoleInfoRes.openid}")
                    // 关闭当前页面
                    activity?.finish()
                    //发布回传 区服和用户id
                    EventBus.getDefault().post(RoleSelectEvent(zoneId, getRoleInfoRes.openid))
                } else {
                    // 处理无数据或失败的情况
                    ToastUtils.getInstance().showToast(
                        activity,
                        getRoleInfoRes?.msg
                    )
                }
            }
        }


    }


    override fun onDestroy() {
        super.onDestroy()
    }
    override fun initData() {
        super.initData()
        // 初始化所有的 Adapter
        enterPlayerAdapter = ServerHeaderAdapter()
        // Each initData call creates new header and placeholder adapters. userIdBindAdapter is
        // created once with the fragment, so bound rows survive this rebuild.
        selectPlayerAdapter = PlaceholderAdapter2()

        // 将所有的 Adapter 添加到列表中
        adapters.clear()
        adapters.add(enterPlayerAdapter)
        adapters.add(selectPlayerAdapter)
        adapters.add(userIdBindAdapter)

        // 初始化 ConcatAdapter
        concatAdapter = ConcatAdapter(adapters)
        // 绑定提交按钮
        binding.submitButton.setOnClickListener {
            // 关闭当前页面
            activity?.finish()
        }

        binding.itemList.adapter = concatAdapter
        binding.itemList.layoutManager = LinearLayoutManager(context)


        // 設置 enterPlayerAdapter 的點擊事件
        enterPlayerAdapter.setOnClickListener { view, position ->
            when (view.id) {
                R.id.enterPlayerBtn -> {
                    // 跳转到输入玩家 ID 的页面
                    navController.navigate(R.id.action_choosePlayerIdFragment_to_inputPlayerIDFragment) // 使用 navController 进行跳转
                }
                R.id.enterUserId -> {
                    // 进行玩家 ID 确认操作
                    val userIdEditText = view as TextView
                    // A request is sent only when both the typed id and zoneId are non-empty.
                    // Example: typed "123" while zoneId is "" shows the toastVerify toast instead.
                    if(userIdEditText.text.toString().isNotEmpty() && zoneId.isNullOrEmpty().not())
                        viewModel.requestGetRoleInfo(merchant.offerId, userIdEditText.text.toString(), zoneId)
                    else {
                        ToastUtils.getInstance().showToast(activity, getString(R.string.toastVerify))
                    }
                }
                R.id.selectPVPServer -> {
                    // 跳转到 如何查询玩家 ID 的页面
                    val bundle = Bundle().apply {
                        // offerId goes under the key that HowFindPlayerIdFragment defines, so both
                        // screens read the same key.
                        putString(HowFindPlayerIdFragment.offerIdKey, merchant.offerId) // 传递额外参数
                    }
                    navController.navigate(R.id.action_choosePlayerIdFragment_to_howFindPlayerIdFragment, bundle)
                }
            }
        }
        // Position indexes into the same userIdBindInfo list that was passed to setData. Each
        // bound entry supplies its own zoneId, so this path ignores the fragment's zoneId field. A
        // missing userId or zoneId is sent as "".
        userIdBindAdapter.setOnItemClickListener { view, position ->
            Logger.log("", "onBindViewHolder position : $position  openid: ${viewModel.getUserIdBindRes.value?.data?.userIdBindInfo?.get(position)?.userId}")
            viewModel.requestGetRoleInfo(
                merchant.offerId,
                viewModel.getUserIdBindRes.value?.data?.userIdBindInfo?.get(position)?.userId
                    ?: "",
                viewModel.getUserIdBindRes.value?.data?.userIdBindInfo?.get(position)?.zoneId
                    ?: ""
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onPreInit() {
        super.onPreInit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned here and used by initData, so initData must run after onCreateView.
        binding = RecyclerPanelBinding.inflate(inflater,container, false)
        return binding.root
    }

    /**
     * This method runs on every resume, so a KEY_ZONE_ID extra placed on the activity's intent is
     * picked up when the user returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        Logger.log(TAG, "onResume ")
        // 区服
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // When the extra is absent the method returns early. zoneId, the header and the
            // lateinit partitionBean then stay as they were.
            partitionBean = activity?.intent?.getSerializableExtra(
                "KEY_ZONE_ID",
                GetMerchantsRes.PartitionBean::class.java
            )
                ?: return
            Logger.log(TAG, "onResume partitionBean : $partitionBean")
        } else {
            partitionBean = activity?.intent?.getSerializableExtra("KEY_ZONE_ID") as GetMerchantsRes.PartitionBean?
                ?: return
            Logger.log(TAG, "onResume partitionBean : $partitionBean")
        }


        // This overrides any zoneId derived from the first game entry in onViewCreated.
        zoneId = partitionBean.zoneid

        // Shows the chosen partition's name in the header row.
        enterPlayerAdapter.setServerName(partitionBean.name)
    }
}
