/*
 * Lists the choices of a menu, with no data attached.
 */
package com.alrinia.enumeration;

public enum Menu {

    LOGOUT,
    CLOSE,
    MODALITIES,
    FAQ,
    CONTACTS,
    MESSAGES,
    LEGAL_NOTICE
}
