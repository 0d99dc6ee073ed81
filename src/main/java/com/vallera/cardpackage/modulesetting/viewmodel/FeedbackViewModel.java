/*
 * Backs a feedback form. It fetches an object storage token, uses the token to set up
 * CosServiceManager, uploads chosen photos to the token's bucket, and submits the form along with
 * the uploaded photo addresses. uploadPhoto reads the token from cosTokenResLiveData, so
 * requestGetCosToken must succeed, and its posted value must reach the main thread, before any
 * upload; otherwise the upload stops with "Upload error!". startPhoto uses a slot index as the
 * picker's request code, and uploadPhoto stores its result under an index in uploadMap, so using
 * the same index ties a photo to its slot. submit copies uploadMap's values into the request and
 * navigates to the success destination when the server accepts it.
 */
package com.vallera.cardpackage.modulesetting.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;

import cos.CosServiceManager;
import logging.Logger;
import permission.PermissionHelper;
import resources.ColorIds;
import resources.RString;
import resources.ResourceIds;

import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.network.ResponseCallback;
import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.utils.ActivityStackUtil;
import com.vallera.cardpackage.modulebaselib.utils.ToastUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulesetting.model.request.FeedbackReq;
import com.vallera.cardpackage.modulesetting.model.response.CosTokenRes;
import com.vallera.cardpackage.modulesetting.repository.FeedbackRepository;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class FeedbackViewModel extends BaseViewModel<FeedbackRepository> {
    private static final String TAG = "FeedbackViewModel";
    /**
     * Holds the latest token response. uploadPhoto reads it with getValue, which only sees a
     * posted value after the main thread has applied it.
     */
    private MutableLiveData cosTokenResLiveData = new MutableLiveData();
    /**
     * Receives uploadMap after every upload attempt, whether it succeeded or failed, so observers
     * always redraw from the full map.
     */
    private MutableLiveData uploadResult = new MutableLiveData();
    public String[] types = {"Experience optimization", "Account issues", "Other issues"};
    public String[] typeOrder = {"Payment issues"};
    private CosServiceManager cosServiceManger;

    public FeedbackViewModel(@NonNull Application application) {
        super(application);
        cosServiceManger = new CosServiceManager();
    }

    public void requestFeedback() {

    }

    private ClickableSpan promptSpan;
    private List<String> photoUrls = new ArrayList<>();
    /**
     * Maps each photo slot index to the address returned by its upload. Removing an index with no
     * entry does nothing.
     */
    public Map<Integer, String> uploadMap = new ArrayMap<>();
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes. A file exactly this size passes, and a file one byte
     * larger is rejected.
     */
    private static final int MAX_PHOTO_LENTH = 1024 * 1024 * 10;

    public void delPhoto(int index) {
        uploadMap.remove(index);
    }

    /**
     * Created on first use and then reused. A click opens the card info route, and the span draws
     * in the link colour without an underline.
     */
    public ClickableSpan getPromptSpan() {
        if (promptSpan == null)
            promptSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    RouterManger.getInstance().build("/main/CardInfoActivity").navigation();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(UiUtils.getAppContext().getApplicationContext(), ColorIds.linkColor));
                    ds.setUnderlineText(false);
                }
            };
        return promptSpan;
    }

    /**
     * The indices must satisfy 0 ≤ startIndex ≤ endIndex ≤ strSpec.length(), or setSpan throws.
     * For example, "See card info" with 4 and 13 makes "card info" clickable. The
     * LinkMovementMethod is what delivers taps to the span.
     */
    public void setClickableStringSpan(TextView textView, String strSpec, ClickableSpan span, int startIndex, int endIndex) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(strSpec);
        ssb.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ssb);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public MutableLiveData getCosTokenResLiveData() {
        return cosTokenResLiveData;
    }

    public void requestGetCosToken() {

        // Errors are ignored, so a failed fetch posts nothing and leaves any earlier token and
        // service setup in place.
        model.requestGetCosToken(new ResponseCallback<CosTokenRes>(CosTokenRes.class) {
            @Override
            public void onSuccess(CosTokenRes data) {
                // The response is posted even when its data is null. initCosService then skips the
                // setup, and a later upload fails its token check.
                getCosTokenResLiveData().postValue(data);
                initCosService(data);
            }

            @Override
            public void onError(int errorCode, @Nullable CosTokenRes data) {
            }

        });
    }

    public void initCosService(CosTokenRes data) {
        if (data == null || data.data == null) {
            return;
        }
        // The credentials and region all come from data.data.
        cosServiceManger.initService(data.data.secret_id, data.data.secret_key, data.data.session_token, data.data.start_time,
                data.data.expired_time, data.data.region);
    }

    public MutableLiveData getUploadResult() {
        return uploadResult;
    }

    /**
     * The picker starts either from the grant callback or immediately when requestPermissions
     * returns true. index becomes the request code, so it must be non-negative and fit in 16 bits,
     * as Fragment.startActivityForResult requires.
     */
    public void startPhoto(int index, Fragment fragment) {
        boolean flag = PermissionHelper.requestPermissions(fragment.getActivity(), 0, new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                Intent getAlbum = new Intent(Intent.ACTION_PICK);

                getAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

                fragment.startActivityForResult(getAlbum, index);
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions) {
                ToastUtils.getInstance().showToast(UiUtils.getAppContext(), UiUtils.getStringById(RString.permissionDenied));
            }

            @Override
            public void onPermissionDeniedForever(String[] permanentlyDeniedPermissions) {
                ToastUtils.getInstance().showToast(UiUtils.getAppContext(), UiUtils.getStringById(RString.permissionDenied));
            }
        }, PermissionHelper.getDefaultOptions());
        if (flag) {
            Intent getAlbum = new Intent(Intent.ACTION_PICK);

            getAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

            fragment.startActivityForResult(getAlbum, index);
        }
    }

    public void uploadPhoto(String url, int index) {
        // Every early return and both upload callbacks dismiss this loading indicator.
        UiUtils.showLoading(ActivityStackUtil.getTopActivity(), "");

        Logger.log(TAG, "uploadPhoto url : " + url + " , index : " + index);
        File file = new File(url);
        Logger.log(TAG, "uploadPhoto file.length() : " + file.length() + " ,MAX_PHOTO_LENTH : " + MAX_PHOTO_LENTH);
        // File.length() returns 0 for a path that does not exist, so a missing file passes this
        // check and only fails at upload.
        if (file.length() > MAX_PHOTO_LENTH) {
            UiUtils.dismissLoading();
            ToastUtils.getInstance().showToast(UiUtils.getAppContext(), "File out of limit");
            return;
        }
        CosTokenRes cosToken = (CosTokenRes) cosTokenResLiveData.getValue();
        if (cosToken == null || cosToken.data == null) {
            UiUtils.dismissLoading();
            ToastUtils.getInstance().showToast(UiUtils.getAppContext(), "Upload error!");
            return;
        }
        cosServiceManger.uploadFile(cosToken.data.bucket,
                "exampleobject/" + UserInfoConfig.getInstance().getUserId() + "/" + System.currentTimeMillis() + "_" + file.getName(),
                url, new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        UiUtils.dismissLoading();
                        Logger.log(TAG, "uploadPhoto CosXmlResult : " + result.printResult());
                        // Stores the uploaded object's address, which the thumbnail loads and the
                        // feedback sends. A second upload to the same slot replaces the earlier entry.
                        uploadMap.put(index, result.accessUrl);
                        uploadResult.postValue(uploadMap);
                    }

                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException clientException,
                                       CosXmlServiceException serviceException) {
                        UiUtils.dismissLoading();
                        Logger.log(TAG, "uploadPhoto onFail " + " ---- ");
                        Logger.log(TAG, "uploadPhoto onFail serviceException" + " ---- : "
                                + (serviceException != null ? serviceException.getMessage() : clientException.getMessage()));
                        ToastUtils.getInstance().showToast(UiUtils.getAppContext(), "Upload error!");
                        // only one of the two exceptions is set for a failure
                        if (clientException != null) clientException.printStackTrace();
                        else serviceException.printStackTrace();
                        // The map is posted unchanged, so the slot keeps any address from an
                        // earlier successful upload.
                        uploadResult.postValue(uploadMap);
                    }
                });
    }

    /**
     * The navController is used later, inside the response callback, so it must still be valid
     * when the reply arrives.
     */
    public void submit(String type, String mailBox, String orderId, String desc, NavController navController) {
        FeedbackReq.FeedbackData feedbackData = new FeedbackReq.FeedbackData();
        feedbackData.nature_of_request = type;
        feedbackData.contact_email = mailBox;
        feedbackData.order_id = orderId;
        feedbackData.question_details = desc;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // ArrayMap keeps keys ordered by hash, and an Integer's hash is its own value, so the
            // addresses come out in slot order: slots 2 and 0 give [address of 0, address of 2].
            // Below API N this copy is skipped, and photoUrls keeps its previous contents, which
            // start as an empty list.
            photoUrls = uploadMap.values().stream().collect(Collectors.toList());
        }
        feedbackData.upload_picture = photoUrls;
        FeedbackReq feedbackReq = new FeedbackReq();
        feedbackReq.feedbackData = feedbackData;
        model.requestFeedback(feedbackReq, new ResponseCallback(BaseResponseEntity.class) {
            @Override
            public void onSuccess(BaseResponseEntity data) {
                // Navigates only after the server accepts the feedback. An error shows the
                // server's message and leaves the form on screen.
                navController.navigate(ResourceIds.actionFeedbackSuccess);
            }

            @Override
            public void onError(int errorCode, @Nullable BaseResponseEntity data) {
                ToastUtils.getInstance().showToast(UiUtils.getAppContext(), data.msg);
            }

        });
    }
}
