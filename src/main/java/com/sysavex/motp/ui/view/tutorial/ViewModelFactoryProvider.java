/*
 * Returns the activity's default ViewModelProvider.Factory when ViewModelLazy asks for one, so
 * TutorialViewModel is built the same way the activity builds models without a custom factory. The
 * factory is read at invoke time, on the first view model access.
 */
package com.sysavex.motp.ui.view.tutorial;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default ViewModel factory to the lazy view model.
 */
public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        // Throws if the activity returns a null factory, so ViewModelLazy never receives null.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
