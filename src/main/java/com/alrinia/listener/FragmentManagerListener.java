/*
 * Contract for showing a fragment by its class, with overloads that add an arguments Bundle, a
 * back-stack flag, or both.
 */
package com.alrinia.listener;

import android.os.Bundle;

public interface FragmentManagerListener {

    void showFragment(final Class clazz);

    void showFragment(final Class clazz, final Bundle bundle);

    void showFragment(final Class clazz, final Boolean addToBackStack);

    void showFragment(final Class clazz, final Bundle bundle, final Boolean addToBackStack);
}
