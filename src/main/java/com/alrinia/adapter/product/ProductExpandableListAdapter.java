/*
 * Shows product detail sections in an expandable list: the groups are section titles, and each
 * group has exactly one child. The child view is chosen by matching the title text against
 * localized section labels. Text sections show one product field; the related section shows a
 * horizontal row of photos taken from the product's range, subrange and product tree. Tapping a
 * photo calls back bindDataListener, which flattens every product under mProductsCategory and
 * opens the one at the tapped index through ShowProductDetails.
 */
package com.alrinia.adapter.product;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.product.ProductDetailsItemsViewHolder;
import com.alrinia.data.model.product.category.ProductCategory;
import com.alrinia.data.model.product.home.Product;
import com.alrinia.data.model.product.home.ProductRange;
import com.alrinia.data.model.product.home.ProductRangeResponse;
import com.alrinia.data.model.product.home.ProductSubRange;
import com.alrinia.ui.activity.product.ProductDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductExpandableListAdapter extends BaseExpandableListAdapter {

    private ArrayList<String> mExpandableListTitle;
    /**
     * Maps each section title to its list of products. Only index 0 of each list is ever read,
     * because getChildrenCount is fixed at 1.
     */
    private HashMap<String, ArrayList<ProductCategory>> mExpandableListDetails;
    private ProductDetailsActivity mProductDetailsActivity;
    private ArrayList<ProductCategory> mProductsCategory;

    /**
     * The section labels are resolved from string resources in the constructor. getView compares
     * titles against them, so the titles must be built from the same localized strings.
     */
    final private String INDICATION_SECTION;
    final private String ADVANTAGES;
    final private String HELP;
    final private String RELATED;
    final private String PACKAGING;
    final private String SPECIFICATION;
    final private String FORM;

    public ProductExpandableListAdapter(ArrayList<String> expandableListTitle, HashMap<String, ArrayList<ProductCategory>> expandableListDetails,
                                        ProductDetailsActivity productDetailsActivity, ArrayList<ProductCategory> productsCategory) {
        this.mExpandableListTitle = expandableListTitle;
        this.mExpandableListDetails = expandableListDetails;
        this.mProductDetailsActivity = productDetailsActivity;
        this.mProductsCategory = productsCategory;

        INDICATION_SECTION = mProductDetailsActivity.getString(R.string.indications);
        ADVANTAGES = mProductDetailsActivity.getString(R.string.advantages);
        HELP = mProductDetailsActivity.getString(R.string.help);
        RELATED = mProductDetailsActivity.getString(R.string.related);
        PACKAGING = mProductDetailsActivity.getString(R.string.packaging);
        SPECIFICATION = mProductDetailsActivity.getString(R.string.specific);
        FORM = mProductDetailsActivity.getString(R.string.form);
    }

    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        // A title that is missing from the map gives null here, and the chained get then throws
        // NullPointerException.
        return this.mExpandableListDetails.get(this.mExpandableListTitle.get(listPosition)).get(expandedListPosition);
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        return expandedListPosition;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getChildView(final int groupPosition, final int childPosititon, boolean isLastChild, View convertView, ViewGroup parent) {
        ProductCategory product = (ProductCategory) getChild(groupPosition, childPosititon);
        LayoutInflater layoutInflater;
        View view;
        layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getView ignores the recycled view for every matched section except related with no
        // photos, which returns it unchanged. Every other match inflates a new view.
        view = getView(groupPosition, convertView, product, layoutInflater);
        return view;
    }


    @Override
    public int getChildrenCount(int listPosition) {
        // Each section holds a single child that renders its whole content.
        return 1;
    }

    @Override
    public Object getGroup(int listPosition) {
        return this.mExpandableListTitle.get(listPosition);
    }

    @Override
    public int getGroupCount() {
        return this.mExpandableListTitle.size();
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(int listPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String listTitle = (String) getGroup(listPosition);
        ViewHolder holder;
        // The holder pattern: the first inflate stores the child views in the tag, and recycled
        // rows read them back without calling findViewById again.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.item_group, parent, false);

            holder.mName = convertView.findViewById(R.id.tv_title);
            holder.mImageView = convertView.findViewById(R.id.iv_exp_icon);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The icon shows the group's state: expandable_icon when collapsed, ic_list_of_indicator
        // when expanded.
        if (!isExpanded) {
            holder.mImageView.setImageResource(R.drawable.expandable_icon);
        } else {
            holder.mImageView.setImageResource(R.drawable.ic_list_of_indicator);
        }

        holder.mName.setText(listTitle);


        return convertView;
    }


    @Override
    public boolean hasStableIds() {
        // Ids are plain positions: group ids are group indexes and child ids are child indexes.
        return true;
    }


    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        return true;
    }

    @SuppressLint("InflateParams")
    private View getView(int groupPosition, View convertView, ProductCategory productDetails, LayoutInflater layoutInflater) {

        // Titles are compared in order against the seven labels. A title that matches none returns
        // the given convertView unchanged, which may be null.
        if (mExpandableListTitle.get(groupPosition).equals(INDICATION_SECTION)) {
            convertView = bindView(layoutInflater, productDetails.getProductIndications());
        } else if (mExpandableListTitle.get(groupPosition).equals(ADVANTAGES)) {
            convertView = bindView(layoutInflater, productDetails.getProductAdvantages());
        } else if (mExpandableListTitle.get(groupPosition).equals(HELP)) {
            convertView = bindView(layoutInflater, productDetails.getProductUtilisationHelp());
        } else if (mExpandableListTitle.get(groupPosition).equals(RELATED)) {
            convertView = getRelatedView(convertView, productDetails, layoutInflater);
        } else if (mExpandableListTitle.get(groupPosition).equals(PACKAGING)) {
            convertView = bindView(layoutInflater, productDetails.getProductPackaging());
        } else if (mExpandableListTitle.get(groupPosition).equals(SPECIFICATION)) {
            convertView = bindView(layoutInflater, productDetails.getProductSpec());
        } else if (mExpandableListTitle.get(groupPosition).equals(FORM)) {
            convertView = bindView(layoutInflater, productDetails.getProductForm());
        }
        return convertView;
    }

    @SuppressLint("InflateParams")
    private View getRelatedView(View convertView, ProductCategory productDetails, LayoutInflater layoutInflater) {
        // The photo check only gates the section; the images shown come from the range response. A
        // null range response gives an empty row.
        if (productDetails.getProductPhotos() != null) {
            ArrayList<String> relatedItems = new ArrayList<>();
            if (productDetails.getProductsRangeResponse() != null) {
                // Collects one photo per product in range, then subrange, then product order. That
                // list position is what the item adapter later reports back.
                for (ProductRange productRange : productDetails.getProductsRangeResponse().getProductRangeList()) {
                    for (ProductSubRange productSubRanges : productRange.getSubRange()) {
                        for (Product product : productSubRanges.getProducts()) {
                            relatedItems.add(product.getProductPhoto());
                        }
                    }
                }
            }
            convertView = getRecyclerView(layoutInflater, relatedItems);
        }
        return convertView;
    }

    private View getRecyclerView(LayoutInflater layoutInflater, List<String> list) {
        // Inflated with a null parent, so the root's layout params in the XML are not applied.
        @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.item_product_details_list, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_product_details_related);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        // Passing this lets each photo click reach bindDataListener.
        ProductExpandableListItemAdapter adapter = new ProductExpandableListItemAdapter(list, this);
        recyclerView.setAdapter(adapter);
        return view;
    }

    private View bindView(LayoutInflater layoutInflater, String productsContent) {
        @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.item_product_details_items, null);
        // A new holder and view are made on every call; nothing is reused.
        ProductDetailsItemsViewHolder viewHolder = new ProductDetailsItemsViewHolder(view);
        viewHolder.setItem(productsContent);
        return view;
    }

    static class ViewHolder {
        private TextView mName;
        private ImageView mImageView;
    }

    /**
     * Rebuilds the flat product list on every click and picks the entry at childPosition, which
     * throws IndexOutOfBoundsException if it is out of range. The chosen product is wrapped in a
     * new ProductCategory with an empty ProductRangeResponse before it is shown.
     */
    protected void bindDataListener(int childPosition) {
        ArrayList<Product> products = new ArrayList<>();
        getProducts(products);
        ProductCategory productDetails = new ProductCategory(products.get(childPosition));
        productDetails.setProductsRangeResponse(new ProductRangeResponse());
        mProductDetailsActivity.ShowProductDetails(productDetails);
    }

    /**
     * Skips categories with no range response. Each product object is changed in place so it
     * carries its subrange's category name and its range's name, then it is appended to the
     * caller's list.
     */
    private void getProducts(ArrayList<Product> products) {
        for (ProductCategory productCategory : mProductsCategory) {
            if (productCategory.getProductsRangeResponse() == null) {
                continue;
            }
            for (ProductRange productRange : productCategory.getProductsRangeResponse().getProductRangeList()) {
                for (ProductSubRange productSubRanges : productRange.getSubRange()) {
                    for (Product product : productSubRanges.getProducts()) {
                        product.setCategoryName(productSubRanges.getProductsCategoryName());
                        product.setRangeName(productRange.getProductsRangeName());
                        products.add(product);
                    }
                }
            }
        }
    }
}
