/*
 * Qualifier that sets bindings marked with it apart from unmarked ones of the same type.
 */
package com.alrinia.dagger2;

import javax.inject.Qualifier;

@Qualifier public @interface PicassoClientScope {

}
