/*
 * Lists the navigation sections, with NON as an extra value.
 */
package com.alrinia.enumeration;

public enum Navigation {

    HOME,
    FORMATION,
    CHALLENGE,
    TOOLS,
    PRODUCTS,
    NON
}
