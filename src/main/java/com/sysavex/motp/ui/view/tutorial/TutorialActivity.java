/*
 * Shows the tutorial screen, and when the user taps through it marks the tutorial complete and
 * moves on to the main screen. onCreate inflates the data-bound layout, gives the binding this
 * activity, and hands the binding to TutorialController to set up the content. The view model is
 * resolved from this activity's store, default factory and default extras the first time
 * getViewModel runs, which here happens only in onClick.
 */
package com.sysavex.motp.ui.view.tutorial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import com.sysavex.motp.R;
import com.sysavex.motp.ui.base.BaseActivity;
import com.sysavex.motp.ui.view.main.MainActivity;

import databinding.ActivityTutorialBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import tutorial.TutorialController;

import viewmodel.TutorialViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TutorialActivity extends BaseActivity {

    private ActivityTutorialBinding binding;

    /**
     * The three providers are invoked only on the first getValue; later reads return the same
     * instance, which is held in this activity's ViewModelStore.
     */
    private final Lazy viewModel = new ViewModelLazy<TutorialViewModel>(
            Reflection.getOrCreateKotlinClass(TutorialViewModel.class),
            new ViewModelStoreProvider(this),
            new ViewModelFactoryProvider(this),
            new CreationExtrasProvider(null, this));

    public Map<Integer, View> views = new LinkedHashMap<Integer, View>();

    private TutorialViewModel getViewModel() {
        return (TutorialViewModel) viewModel.getValue();
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Completion is recorded before MainActivity starts, with isPasswordSet passed as true,
        // and finish removes the tutorial from the back stack so Back does not return to it.
        getViewModel().completeTutorial();
        startActivity(new Intent(getContext(), MainActivity.class)
                .putExtra("isPasswordSet",true));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewDataBinding contentView = DataBindingUtil.setContentView(getActivity(), R.layout.activity_tutorial);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(activity,\u2026layout.activity_tutorial)");
        this.binding = (ActivityTutorialBinding) contentView;

        ActivityTutorialBinding activityBinding = binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            activityBinding = null;
        }

        // The binding must hold this activity before TutorialController receives it below.
        activityBinding.setActivity(this);

        Context context = getContext();
        ActivityTutorialBinding viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            viewBinding = null;
        }
        new TutorialController(context, viewBinding).setup();
    }
}
