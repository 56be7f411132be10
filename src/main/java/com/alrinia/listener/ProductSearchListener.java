/*
 * Callback receiving the ProductCategory clicked during a product search.
 */
package com.alrinia.listener;

import com.alrinia.data.model.product.category.ProductCategory;

public interface ProductSearchListener {

    void onClick(final ProductCategory category);
}
