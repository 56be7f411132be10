/*
 * Shows one product row with two editable raw values and writes each edit back as a declaration on
 * either the product or its range. updateUi must run before any edit, because the watcher and
 * listeners call into the activity it stores. After every text change, a new declaration is built
 * from both fields and the activity validates the whole list. Focus changes, and layout passes
 * while the soft keyboard is hidden, ask the activity to recompute points and evolution.
 */
package com.alrinia.adapter.holder.challenge;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.data.model.challenge.ChallengeProduct;
import com.alrinia.data.model.challenge.ChallengeRange;
import com.alrinia.data.model.challenge.declaration.DeclarationProduct;
import com.alrinia.data.model.challenge.declaration.DeclarationRange;
import com.alrinia.ui.activity.challenge.ChallengeSaleDeclarationActivity;
import com.alrinia.ui.view.CustomEditText;
import com.alrinia.ui.view.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class ProductHolder extends BaseHolder {

  /**
   * View.
   */
  @BindView(R.id.tv_name)
  protected CustomTextView mName;
  @BindView(R.id.ed_left_Raw)
  protected CustomEditText mLeftRawEditText;
  @BindView(R.id.ed_right_raw)
  protected CustomEditText mRightRawEditText;

  /**
   * Set by updateUi; the watcher and listeners read it without a null check, so they depend on
   * updateUi having run first.
   */
  private ChallengeSaleDeclarationActivity mActivity;
  private ChallengeProduct mProduct;
  private ChallengeRange mRange;
  /**
   * Handed to the activity's validate after each edit; replaced on every updateUi.
   */
  private List<ChallengeRange> mList = new ArrayList<>();
  /**
   * Global-layout listeners stay on the view tree observer across rebinds, so this flag makes sure
   * they are added only once for each holder.
   */
  private boolean mLayoutListenersAdded;

  /**
   * TextWatcher to listen text changes in the raw value fields.
   */
  TextWatcher watcher = new TextWatcher() {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Runs on every keystroke, before afterTextChanged builds the declaration.
      mActivity.showErrorMessage(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      // A product with no range gets a DeclarationProduct; otherwise the range gets a
      // DeclarationRange. In both cases the right field goes to NVal and the left to N1Val, and a
      // fresh object replaces the previous one.
      if (mProduct != null && mRange == null) {
        DeclarationProduct ddRange = new DeclarationProduct();
        ddRange.setNVal(mRightRawEditText.getText().toString());
        ddRange.setN1Val(mLeftRawEditText.getText().toString());
        mProduct.setDeclarationProduct(ddRange);
      }
      else {
        DeclarationRange declRange = new DeclarationRange();
        declRange.setNVal(mRightRawEditText.getText().toString());
        declRange.setN1Val(mLeftRawEditText.getText().toString());
        mRange.setDeclarationRange(declRange);
      }
      mActivity.validate(mList);
    }
  };

  public ProductHolder(final View view) {
    super(view);
  }

  public void setProductName(String value) {
    mName.setText(value);
  }

  public void updateUi(ChallengeSaleDeclarationActivity activity, List<ChallengeRange> list,
      ChallengeProduct product, ChallengeRange range) {
    mActivity = activity;
    mList = list;
    mProduct = product;
    mRange = range;
    initializeWatchers();
    // Watchers are attached first, so each setText in initializeValues fires the watcher, which
    // rebuilds the declaration from both fields and calls validate.
    initializeValues();
  }

  private void initializeValues() {
    if (mProduct != null && mProduct.getDeclarationProduct() != null) {
      String valueRawRow = mProduct.getDeclarationProduct().getNVal();
      String leftRawValue = mProduct.getDeclarationProduct().getN1Val();

      mLeftRawEditText.setText(leftRawValue);
      mRightRawEditText.setText(valueRawRow);
    }
    else if (mRange != null && mRange.getDeclarationRange() != null) {

      String valueRawRow = mRange.getDeclarationRange().getNVal();
      String leftRawValue = mRange.getDeclarationRange().getN1Val();

      mLeftRawEditText.setText(leftRawValue);
      mRightRawEditText.setText(valueRawRow);
    }
    else {
      // With no saved declaration, the fields are emptied while the watcher is detached. A
      // recycled row's old text is wiped without creating an empty declaration, and the watcher is
      // reattached afterwards.
      mLeftRawEditText.removeTextChangedListener(watcher);
      mRightRawEditText.removeTextChangedListener(watcher);
      mLeftRawEditText.setText("");
      mRightRawEditText.setText("");
      mLeftRawEditText.addTextChangedListener(watcher);
      mRightRawEditText.addTextChangedListener(watcher);
    }
  }

  private void initializeWatchers() {

    // Text changed watcher.
    mLeftRawEditText.removeTextChangedListener(watcher);
    // Removing before adding leaves exactly one watcher per field when a holder is rebound, so one
    // keystroke does not validate twice.
    mRightRawEditText.removeTextChangedListener(watcher);
    mLeftRawEditText.addTextChangedListener(watcher);
    mRightRawEditText.addTextChangedListener(watcher);

    // The focus listeners are replaced on each call; calculate runs both when a field gains focus
    // and when it loses it.
    mLeftRawEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        calculate();
      }
    });

    mRightRawEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        calculate();
      }
    });

    if (mLayoutListenersAdded) {
      return;
    }
    // Set before registering, so a later updateUi returns above and adds no further layout
    // listeners.
    mLayoutListenersAdded = true;
    mLeftRawEditText.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            // Fires on every layout pass of the tree, so calculate runs repeatedly while the
            // keyboard stays hidden, not only when it closes.
            if (!keyboardShown(mLeftRawEditText.getRootView())) {
              calculate();
            }
          }
        });
    mRightRawEditText.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            if (!keyboardShown(mLeftRawEditText.getRootView())) {
              calculate();
            }
          }
        });
  }

  /**
   * Asks the activity to refresh points, then evolution; no values from this row are passed in.
   */
  private void calculate() {
    mActivity.updatePointsValue();
    mActivity.updateEvolutionValue();
  }

  private boolean keyboardShown(View rootView) {

    // The keyboard counts as shown when the visible frame ends more than 100 dp above the root's
    // bottom. Example: at density 2.0 the threshold is 200 px. A root bottom of 1920 with a
    // visible bottom of 1200 gives 720 > 200, so the keyboard is shown. A difference of 48 gives
    // hidden.
    final int softKeyboardHeight = 100;
    Rect r = new Rect();
    rootView.getWindowVisibleDisplayFrame(r);
    DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
    int heightDiff = rootView.getBottom() - r.bottom;
    return heightDiff > softKeyboardHeight * dm.density;
  }
}
