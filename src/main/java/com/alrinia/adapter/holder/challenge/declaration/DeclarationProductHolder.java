/*
 * Fills one product row with a name and two values. The values come from either a
 * DeclarationProduct or a DeclarationRange; both setters write the same two views, so the last one
 * called wins.
 */
package com.alrinia.adapter.holder.challenge.declaration;

import android.view.View;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.data.model.challenge.declaration.DeclarationProduct;
import com.alrinia.data.model.challenge.declaration.DeclarationRange;
import com.alrinia.ui.view.CustomTextView;

public class DeclarationProductHolder extends BaseHolder {

    @BindView(R.id.tv_name)
    protected CustomTextView mTitle;

    @BindView(R.id.tv_left_Raw)
    protected CustomTextView mN1Value;

    /**
     * The N value goes to the right-hand view and the N1 value to the left-hand one, per the bound
     * ids.
     */
    @BindView(R.id.tv_right_raw)
    protected CustomTextView mNValue;

    public DeclarationProductHolder(View view) {
        super(view);
    }

    public void setName(String title) {
        mTitle.setText(String.format("%s :", title));
    }

    public void setValue(DeclarationProduct declProd){
        // With no product, both values show "0", so a reused row does not keep an earlier item's
        // numbers.
        if(declProd != null) {
            mNValue.setText(declProd.getNVal());
            mN1Value.setText(declProd.getN1Val());
        } else {
            mNValue.setText("0");
            mN1Value.setText("0");
        }
    }

    /**
     * Same null handling as setValue, reading the range's values instead.
     */
    public void setRangeValue(DeclarationRange declRange){
        if(declRange != null) {
            mNValue.setText(declRange.getNVal());
            mN1Value.setText(declRange.getN1Val());
        } else {
            mNValue.setText("0");
            mN1Value.setText("0");
        }
    }
}
