package com.alrinia.ui.view.scroller;

/**
 * Scroll direction of a {@link CustomHorizontalRecycler}.
 */
public enum OrientationScroll {

    HORIZONTAL
}
