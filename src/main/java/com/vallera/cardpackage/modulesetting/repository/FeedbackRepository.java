/*
 * Model layer for the feedback screen: it fetches a CosToken, the storage credentials described by
 * CosTokenRes, and submits the finished feedback request.
 */
package com.vallera.cardpackage.modulesetting.repository;

import api.RequestApi;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulesetting.model.request.FeedbackReq;

/**
 * Description : 意见反馈请求模型
 */

public class FeedbackRepository extends BaseModel {


    // 获取 CosToken
    public void requestGetCosToken(NetCallback callback) {
        // No request body is built here; the token arrives only through the callback.
        RequestApi.getCosToken(callback);
    }

    // 提交意见反馈
    public void requestFeedback(FeedbackReq feedbackReq, NetCallback callback) {
        // The feedback request is forwarded exactly as the caller built it.
        RequestApi.submitFeedback(feedbackReq, callback);
    }
}
