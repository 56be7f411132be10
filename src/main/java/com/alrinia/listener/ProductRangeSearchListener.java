/*
 * Callback receiving the ProductSearch clicked in a product range search.
 */
package com.alrinia.listener;

import com.alrinia.data.model.product.search.ProductSearch;

public interface ProductRangeSearchListener {
    void onClick(final ProductSearch productSearch);
}
