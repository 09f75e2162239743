/*
 * Produces the CreationExtras for a lazily created ViewModel by asking an optional producer first
 * and falling back to the activity's default extras when there is no producer or it yields null.
 * ViewModelLazy calls invoke only when the model is first resolved, so the activity is read then,
 * not at construction.
 */
package com.sysavex.motp.ui.view.tutorial;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies creation extras from the given producer, falling back to the activity's defaults.
 */
public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 extrasProducer;
    final ComponentActivity activity;

    public CreationExtrasProvider(Function0 extrasProducer, ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        // A null producer, which is what TutorialActivity passes, skips straight to the activity's
        // defaults.
        CreationExtras extras = producer != null ? (CreationExtras) producer.invoke() : null;
        if (extras != null) {
            return extras;
        }
        extras = activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        return extras;
    }
}
