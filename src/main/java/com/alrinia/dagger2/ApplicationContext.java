/*
 * Qualifier annotation for telling apart two bindings of the same type.
 */
package com.alrinia.dagger2;

import javax.inject.Qualifier;

@Qualifier
public @interface ApplicationContext {
}
