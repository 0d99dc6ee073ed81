/*
 * Builds a one-row button bar with a scan button on the left and a settings button on the right.
 * It also shows a bottom divider while ConfigInfoManager reports a login-password or pay-password
 * red point. The red-point LiveData is observed for each created view holder and scoped to the
 * lifecycle owner given to the constructor; with a null owner the divider is never updated. The
 * scan button checks the camera permission against the top activity of ActivityStackUtil and opens
 * ScanActivity either at once or from the permission callback.
 */
package app.home.adapter;

import app.binding.ImageButtonBarBinding;
import app.config.ConfigInfoManager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.vallera.cardpackage.modulebaselib.camera.zxing.ui.ScanActivity;
import com.vallera.cardpackage.modulebaselib.model.response.RedPointRes;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.utils.ActivityStackUtil;

import permission.PermissionHelper;

import listener.OnMultiClickListener;

import logging.Logger;

/**
 * 首页按钮栏Adapter
 * <p>
 * 包含扫码入口和设置入口，并根据红点状态显示提示
 */
public class CardEntryAdapter extends RecyclerView.Adapter<CardEntryAdapter.RedPointViewHolder> {

    /**
     * Scopes the red-point observation; it may be null, in which case no observer is registered.
     */
    private LifecycleOwner lifecycleOwner;

    public CardEntryAdapter(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }

    @Override
    public RedPointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageButtonBarBinding binding = ImageButtonBarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        if (lifecycleOwner != null) {
            // Each created holder adds its own observer, and LiveData removes it when the owner is
            // destroyed. The divider is recomputed on every emission.
            ConfigInfoManager.getInstance().getRedPointLiveData().observe(lifecycleOwner, redPointRes ->
                    updateRedPointVisibility(binding, (RedPointRes) redPointRes));
        }

        binding.rightButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Opens settings through the router by path, with no extras.
                RouterManger.getInstance().build("/setting/SettingActivity").navigation();
            }
        });

        binding.leftButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Scanning starts here when the camera permission is held. Otherwise it is asked
                // for, and a grant that arrives later starts it from onPermissionGranted.
                if (PermissionHelper.hasPermission(ActivityStackUtil.getTopActivity(), PermissionHelper.cameraPermissions())
                        || PermissionHelper.requestPermissions(ActivityStackUtil.getTopActivity(), PermissionHelper.CAMERA_PERMISSION, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onPermissionGranted() {
                            ScanActivity.launch(parent.getContext());
                        }

                        @Override
                        public void onPermissionDenied(String[] permissions) {
                            // A denial is only logged: no scan starts and nothing is shown to the
                            // user.
                            Logger.log("", "onPermissionDenied");
                        }

                        @Override
                        public void onPermissionDeniedForever(String[] permissions) {
                            Logger.log("", "onPermissionDeniedForever");
                        }
                    }, PermissionHelper.cameraPermissions())) {
                    ScanActivity.launch(parent.getContext());
                }
            }
        });
        // All wiring happens here at creation, so the holder keeps no binding and bindHolder has
        // nothing to do.
        return new RedPointViewHolder(binding.getRoot());
    }

    /**
     * 根据红点状态更新底部分隔线可见性
     */
    private static void updateRedPointVisibility(ImageButtonBarBinding binding, RedPointRes redPointRes) {
        // The result comes from the two ConfigInfoManager lookups. For example, only a
        // pay-password red point present gives true, so the divider is shown; neither present
        // gives GONE, which removes the divider from layout rather than just hiding it.
        boolean show = ConfigInfoManager.getInstance().findRedPoint(RedPointRes.ID_SET_LOGIN_PWD) != null
                || ConfigInfoManager.getInstance().findRedPoint(RedPointRes.ID_SET_PAY_PWD) != null;
        binding.bottomDivider.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void bindHolder(RedPointViewHolder holder, int position) {
        // no-op
    }

    @Override
    public void onBindViewHolder(RedPointViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public static class RedPointViewHolder extends RecyclerView.ViewHolder {
        public RedPointViewHolder(View view) {
            super(view);
        }
    }
}
