/*
 * A feedback form where the user picks a category, fills in text fields, attaches photos in slots
 * 1 to 3 and submits through FeedbackViewModel. Each add button passes its slot number to
 * startPhoto, and onActivityResult takes request codes 1 to 3 as that slot, turns the returned Uri
 * into a file path and calls uploadPhoto. The view model's uploadResult map from slot to image is
 * observed by handleUploadResult, which shows the image and the photo count. Each resume reads the
 * order-number extra from the activity intent and switches the form between a general mode (types
 * list and prompt link) and an order mode (typeOrder list and a prefilled order field). The submit
 * button is enabled only while inputOne and inputTwo are both non-empty.
 */
package com.vallera.cardpackage.modulesetting.ui.fragment;

import res.Layouts;
import res.Strings;

import app.card.binding.CardFormBinding;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.UriUtils;
import com.vallera.cardpackage.modulesetting.model.response.CosTokenRes;
import com.vallera.cardpackage.modulesetting.viewmodel.FeedbackViewModel;

import logging.Logger;
import imageloader.ImageLoader;
import listener.OnMultiClickListener;

import java.util.Map;

public class FeedbackFragment
        extends BaseMvvmFragment<FeedbackViewModel> {
    /**
     * Package-private view binding, inflated in onCreateView.
     */
    CardFormBinding binding;
    /**
     * Starts empty and is overwritten by each onResume; initData also reads it to choose the
     * category list.
     */
    private String orderNum = "";

    @Override
    public FeedbackViewModel createViewModel() {
        return super.createViewModel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled or failed pick leaves every slot untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        Uri currentUri = data.getData();

        // index follows requestCode; any code other than 1 to 3 returns before uploading.
        int index = 1;

        switch (requestCode) {
            case 1:
                index = 1;
                Logger.d("FeedbackFragment", "currentUri1 : " + currentUri.toString());
                break;
            case 2:
                index = 2;
                Logger.d("FeedbackFragment", "currentUri2 : " + currentUri.toString());
                break;
            case 3:
                index = 3;
                Logger.d("FeedbackFragment", "currentUri3 : " + currentUri.toString());
                break;
            default:
                return;
        }
        // The upload outcome does not come back here; it arrives later through the uploadResult
        // observer set up in initListeners.
        String tgtFile = UriUtils.getFilePath(getContext(), currentUri);
        viewModel.uploadPhoto(tgtFile, index);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CardFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.panelOne.setBackground(getBGDrawable());
    }

    @Override
    public void onResume() {
        super.onResume();

        //启动页面传入的订单号
        orderNum = getActivity().getIntent().getStringExtra("EXTRA_FEEDBACK_ORDER");
        Logger.d("FeedbackFragment", " orderNum : " + orderNum);
        // This check runs on every resume, so the layout follows the latest intent extra, and a
        // null or empty order number selects the general mode.
        if (StringUtils.isEmpty(orderNum)) {
            binding.inputThree.setVisibility(View.GONE);
            binding.labelEight.setVisibility(View.GONE);

            //订单号处理
            binding.labelNine.setVisibility(View.GONE);
            binding.labelSeven.setVisibility(View.VISIBLE);
            String content = getString(Strings.feedbackPrompt);
            String content2 = getString(Strings.feedbackPromptLink);
            // The clickable span covers only the link part; for example, a 10-character prompt
            // followed by a 4-character link gives the span [10, 14).
            viewModel.setClickableStringSpan(binding.labelSeven, content + content2, viewModel.getPromptSpan(), content.length(), content.length() + content2.length());

            // labelSeven's text is then set to a new builder that carries the same span over the
            // same range.
            SpannableStringBuilder appID = new SpannableStringBuilder();
            appID.append(content + content2);
            appID.setSpan(viewModel.getPromptSpan(), content.length(), content.length() + content2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.labelSeven.setText(appID);
        } else {
            binding.inputThree.setVisibility(View.VISIBLE);
            binding.labelEight.setVisibility(View.VISIBLE);

            binding.labelNine.setVisibility(View.VISIBLE);
            binding.labelSeven.setVisibility(View.GONE);
            // The order number is filled in only when the field is empty, so text the user typed
            // survives a pause and resume.
            if (binding.inputThree.getText().toString().isEmpty()) {
                binding.inputThree.setText(orderNum);
            }
        }

        // The selection is read before the adapter is replaced and restored only if it is still in
        // range; for example, position 3 is kept only when the new list has at least 4 items.
        int selectedPosition = binding.categorySpinner.getSelectedItemPosition();
        ArrayAdapter adapter;
        if (StringUtils.isEmpty(orderNum)) {
            adapter = new ArrayAdapter(getContext(), Layouts.spinnerItem, viewModel.types);
        } else {
            adapter = new ArrayAdapter(getContext(), Layouts.spinnerItem, viewModel.typeOrder);
        }
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.categorySpinner.setAdapter(adapter);
        if (selectedPosition >= 0 && selectedPosition < adapter.getCount()) {
            binding.categorySpinner.setSelection(selectedPosition);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initData() {
        super.initData();
        // The slot numbers 1 to 3 given to startPhoto match the request codes that
        // onActivityResult accepts.
        binding.buttonFirst.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                viewModel.startPhoto(1, FeedbackFragment.this);
            }

        });
        binding.buttonSecond.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                viewModel.startPhoto(2, FeedbackFragment.this);
            }

        });
        binding.buttonThird.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                viewModel.startPhoto(3, FeedbackFragment.this);
            }

        });
        binding.iconOne.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                // After delPhoto removes slot 1, the slot view is reset by hand and the count is
                // re-read from the size of the uploadResult map, which must then hold a non-null
                // Map.
                viewModel.delPhoto(1);
                binding.imageOne.setImageResource(0);
                binding.iconOne.setVisibility(View.GONE);
                binding.buttonFirst.setVisibility(View.VISIBLE);
                binding.labelTen.setText(getString(Strings.photoCount, String.valueOf(((Map<Integer, String>) viewModel.getUploadResult().getValue()).entrySet().size())));
            }

        });
        binding.iconTwo.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                // Same reset as slot 1, applied to slot 2.
                viewModel.delPhoto(2);
                binding.imageTwo.setImageResource(0);
                binding.iconTwo.setVisibility(View.GONE);
                binding.buttonSecond.setVisibility(View.VISIBLE);
                binding.labelTen.setText(getString(Strings.photoCount, String.valueOf(((Map<Integer, String>) viewModel.getUploadResult().getValue()).entrySet().size())));
            }

        });
        binding.iconThree.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                // Same reset as slot 1, applied to slot 3.
                viewModel.delPhoto(3);
                binding.imageThree.setImageResource(0);
                binding.iconThree.setVisibility(View.GONE);
                binding.buttonThird.setVisibility(View.VISIBLE);
                binding.labelTen.setText(getString(Strings.photoCount, String.valueOf(((Map<Integer, String>) viewModel.getUploadResult().getValue()).entrySet().size())));
            }

        });
        binding.buttonSixth.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                // The category is the one the spinner shows (types, or typeOrder with an order).
                // Texts go in the order inputTwo, inputThree, inputOne.
                viewModel.submit((String) binding.categorySpinner.getSelectedItem(), binding.inputTwo.getText().toString(), binding.inputThree.getText().toString(), binding.inputOne.getText().toString(), navController);
            }

        });
        binding.buttonFifth.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                // Both the cancel and back buttons finish the host activity.
                getActivity().finish();
            }

        });
        binding.buttonFourth.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                getActivity().finish();
            }

        });

        // The list is chosen with whatever orderNum holds at this point; onResume builds the
        // adapter again from the intent extra.
        ArrayAdapter adapter;
        if (StringUtils.isEmpty(orderNum)) {
            adapter = new ArrayAdapter(getContext(), Layouts.spinnerItem, viewModel.types);
        } else {
            adapter = new ArrayAdapter(getContext(), Layouts.spinnerItem, viewModel.typeOrder);
        }
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.categorySpinner.setAdapter(adapter);
        // Making the spinner focusable in touch mode lets it take focus when tapped.
        binding.categorySpinner.setFocusable(true);
        binding.categorySpinner.setFocusableInTouchMode(true);
        binding.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
            }

            public void onNothingSelected(AdapterView<?> parentView) {
                Logger.d("FeedbackFragment", "onNothingSelected");
            }

        });
        // The count shows 0 until the first upload result arrives.
        binding.labelTen.setText(getString(Strings.photoCount, "0"));
        // inputOne and inputTwo both re-run updateSubmitEnabled; the inputThree watcher does
        // nothing, so the order number never affects the submit button.
        binding.inputOne.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitEnabled();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

        });
        // The email is prefilled before the watcher is attached, so this setText does not fire it;
        // the final updateSubmitEnabled call accounts for the prefilled value. For example, a
        // prefilled email with an empty inputOne leaves submit disabled.
        binding.inputTwo.setText(UserInfoConfig.getInstance().getUserEntity().email);
        binding.inputTwo.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitEnabled();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

        });
        binding.inputThree.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

        });
        updateSubmitEnabled();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // A token is requested on each initListeners call, and the response goes to
        // handleCosToken.
        viewModel.getCosTokenResLiveData().observe(this, cosTokenRes -> handleCosToken((CosTokenRes) cosTokenRes));
        viewModel.requestGetCosToken();
        // Upload results are delivered while the fragment is the lifecycle owner.
        viewModel.getUploadResult().observe(this, result -> handleUploadResult((Map<Integer, String>) result));
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    /**
     * This is a plain emptiness check, so whitespace-only text counts as filled.
     */
    private void updateSubmitEnabled() {
        if (binding.inputTwo.getText().toString().isEmpty() || binding.inputOne.getText().toString().isEmpty()) {
            binding.buttonSixth.setEnabled(false);
        } else {
            binding.buttonSixth.setEnabled(true);
        }
    }

    private static void handleCosToken(CosTokenRes res) {

    }

    /**
     * Each slot is updated only when its value is non-empty, and a slot without a value keeps its
     * current views. The count is the number of map entries, whatever their values.
     */
    private void handleUploadResult(Map<Integer, String> result) {
        if (!StringUtils.isEmpty(result.get(Integer.valueOf(1)))) {
            binding.iconOne.setVisibility(View.VISIBLE);
            binding.buttonFirst.setVisibility(View.GONE);
            ImageLoader.getInstance().load(getContext(), binding.imageOne, result.get(Integer.valueOf(1)));
        }
        if (!StringUtils.isEmpty(result.get(Integer.valueOf(2)))) {
            binding.iconTwo.setVisibility(View.VISIBLE);
            binding.buttonSecond.setVisibility(View.GONE);
            ImageLoader.getInstance().load(getContext(), binding.imageTwo, result.get(Integer.valueOf(2)));

        }
        if (!StringUtils.isEmpty(result.get(Integer.valueOf(3)))) {
            binding.iconThree.setVisibility(View.VISIBLE);
            binding.buttonThird.setVisibility(View.GONE);
            ImageLoader.getInstance().load(getContext(), binding.imageThree, result.get(Integer.valueOf(3)));
        }
        binding.labelTen.setText(getString(Strings.photoCount, String.valueOf(result.entrySet().size())));
    }

}
