/*
 * Supplies profile-screen data to callers through callbacks and LiveData. Contract queries and
 * logout go to the server through ApiClient with a NetCallback, and both its onError and onSuccess
 * invoke the caller's callback. The settings list, user info and update result are built locally
 * and handed over before the method returns. Favorite games are not returned directly:
 * fetchFavoriteGames asks MiniGameListManager to load them, and callers read results from
 * getFavoriteGamesLiveData.
 */
package com.vallera.cardpackage.modulemain.repository

import androidx.lifecycle.LiveData
import com.vallera.cardpackage.modulebaselib.model.BaseModel
import com.vallera.cardpackage.modulebaselib.model.MiniGameListManager
import com.vallera.cardpackage.modulebaselib.model.MiniGameModel
import com.vallera.cardpackage.modulebaselib.model.request.ContractsQueryReq
import com.vallera.cardpackage.modulebaselib.model.request.LogoutReq
import com.vallera.cardpackage.modulebaselib.model.response.ContractsQueryRes
import com.vallera.cardpackage.modulebaselib.model.response.LogoutRes
import com.vallera.cardpackage.modulebaselib.network.ApiClient
import com.vallera.cardpackage.modulebaselib.network.NetCallback
import com.vallera.cardpackage.modulemain.model.SettingItem
import com.vallera.cardpackage.modulemain.model.UserInfo
import logging.Logger

/**
 * 首页个人资料仓库
 * 负责数据获取和处理逻辑
 */
class HomeProfileRepository : BaseModel() {

    companion object {
        private const val TAG = "HomeProfileRepository"
    }

    /**
     * 请求合同查询
     * @param cardType 卡片类型
     * @param callback 回调函数，返回合同查询结果（失败时可能为 null）
     */
    fun requestContractsQuery(cardType: String, callback: (result: ContractsQueryRes?) -> Unit) {
        Logger.d(TAG, "Requesting contracts query from server, cardType: $cardType")
        
        // Only card_type is set on the request; every other field keeps the default that
        // ContractsQueryReq gives it.
        val req = ContractsQueryReq().apply {
            this.card_type = cardType
        }
        
        ApiClient.create().requestContractsQuery(req, object : NetCallback<ContractsQueryRes>(ContractsQueryRes::class.java) {
            // The error body may be null and is passed through unchanged, so the caller must
            // handle both null and a non-null response here.
            override fun onError(i: Int, res: ContractsQueryRes?) {
                Logger.e("CTINetCallback", "Contracts query failed with code: $i")
                // 确保调用回调函数
                callback(res)
            }

            // A response reaching this path can still report false from isSuccess, so callers
            // should check that flag rather than treat this as a passed query.
            override fun onSuccess(contractsQueryRes: ContractsQueryRes) {
                Logger.d("CTINetCallback", "Contracts query successful: ${contractsQueryRes.isSuccess()}")
                // 确保调用回调函数
                callback(contractsQueryRes)
            }
        });
    }

    /**
     * 请求注销登录
     * @param callback 回调函数，返回注销结果
     */
    fun requestLogout(callback: (result: Boolean) -> Unit) {
        Logger.d(TAG, "Requesting logout from server")
        
        val req = LogoutReq()
        
        ApiClient.requestLogout(req, object : NetCallback<LogoutRes>(LogoutRes::class.java) {
            // The error code and body are dropped, so the caller only receives false.
            override fun onError(i: Int, res: LogoutRes?) {
                Logger.e("CTINetCallback", "Logout request failed with code: $i")
                // 确保调用回调函数
                callback(false)
            }

            // The LogoutRes content is not inspected; reaching onSuccess alone yields true.
            override fun onSuccess(logoutRes: LogoutRes) {
                Logger.d("CTINetCallback", "Logout request successful")
                // 确保调用回调函数
                callback(true)
            }
        });
    }

    /**
     * 请求设置列表
     * @param callback 回调函数，返回设置列表
     */
    fun requestSettingsList(callback: (result: List<SettingItem>) -> Unit) {

        // Five fixed entries, each an id plus a display title, are returned synchronously in this
        // order.
        val listOf = listOf(
            SettingItem("settings", "设置"), SettingItem("about", "关于我们"),
            SettingItem("help", "帮助与支持"), SettingItem("privacy", "隐私政策"),
            SettingItem("terms", "服务条款")
        )
        // 确保调用回调函数
        callback(listOf)
    }

    /**
     * 请求更新用户信息
     * @param userInfo 用户信息
     * @param callback 回调函数，返回更新结果
     */
    fun requestUpdateUserInfo(userInfo: UserInfo, callback: (result: Boolean) -> Unit) {
        // Reports true at once without sending userInfo anywhere.
        callback(true)
    }

    /**
     * 请求用户信息
     * @param callback 回调函数，返回用户信息
     */
    fun requestUserInfo(callback: (result: UserInfo) -> Unit) {
        // 模拟用户信息
        val mockUserInfo = UserInfo(
            userId = "12345",
            userName = "示例用户",
            userEmail = "user@example.com",
            avatarUrl = ""
        )
        // 确保调用回调函数
        callback(mockUserInfo)
    }

    /**
     * 获取常玩列表数据
     * 复用 MiniGameListManager 实现
     */
    fun fetchFavoriteGames(refresh: Boolean = false) {
        Logger.d(TAG, "Fetching favorite games via MiniGameListManager")
        // The refresh flag is passed through unchanged, and nothing is returned here.
        MiniGameListManager.getInstance().getFavoriteGames(refresh)
    }

    /**
     * 观察常玩列表数据
     * 复用 MiniGameListManager 实现
     */
    fun getFavoriteGamesLiveData(): LiveData<List<MiniGameModel>> {
        Logger.d(TAG, "Getting recently played games LiveData")
        return MiniGameListManager.getInstance().favoriteGamesLiveData
    }
}
