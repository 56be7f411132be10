/*
 * Callback receiving the ProductSearch item clicked in a product range list.
 */
package com.alrinia.listener;

import com.alrinia.data.model.product.search.ProductSearch;

public interface ProductRangeListSearchListener {

    void onClick(final ProductSearch productSearch);
}
