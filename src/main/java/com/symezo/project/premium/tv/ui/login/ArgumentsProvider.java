package com.symezo.project.premium.tv.ui.login;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import functions.Function0;

import runtime.Lambda;

import util.Util;

/**
 * Retrieve nav arguments of the fragment.
 */
public final class ArgumentsProvider extends Lambda implements Function0 {
    
    public final Fragment fragment;

    public ArgumentsProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        final Fragment owner = fragment;
        final Bundle arguments = owner.v;
        if (arguments == null) {
            throw new IllegalStateException(Util.concat("Fragment ", owner, " has null arguments"));
        } else {
            return arguments;
        }
    }
}
