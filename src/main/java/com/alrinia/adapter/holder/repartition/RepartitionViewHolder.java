/*
 * Binds one repartition row: a user name and an editable point count kept in step with a
 * Repartition model. The model travels in the item view's tag, so setTag must run before
 * initializePoint, which reads it. The input is grouped with a space after the third character.
 * Each edit is stripped of spaces, checked as an int and written back to the model, and
 * non-numeric text is cleared.
 */
package com.alrinia.adapter.holder.repartition;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.data.model.repartition.Repartition;
import com.alrinia.ui.view.CustomEditText;
import com.alrinia.ui.view.CustomTextView;

public class RepartitionViewHolder extends BaseHolder {

    @BindView(R.id.tv_user_name_repartition)
    protected CustomTextView mCustomTextViewUserName;

    @BindView(R.id.ut_nbr_points)
    protected CustomEditText mCustomEditText;

    public RepartitionViewHolder(View itemView) {
        super(itemView);
    }

    public void setUserName(String userName) {
        mCustomTextViewUserName.setText(userName);
    }

    public void setTag(Repartition repartition) {
        itemView.setTag(repartition);
    }

    /**
     * The initial value is set before the watcher is added, so filling the field does not write it
     * back to the model.
     */
    public void initializePoint() {
        mCustomEditText.setText(((Repartition) itemView.getTag()).getCurrentValue());

        mCustomEditText.addTextChangedListener(new TextWatcher() {

            // Each text change installs a new key listener. setOnKeyListener replaces the previous
            // one, so only one is active.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                //GESTION DU NOMBRE ESPACE AUTOMATIQUE
                mCustomEditText.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {

                        //FORMATTER LE TEXTVIEW AVEC L'ESPACE AAUTOMATIQUEMENT

                        int keyDel = 67;
                        // keyDel is compared against keyCode, so the space is inserted only for
                        // keys other than that one.
                        if (keyCode != keyDel) {
                            // Four characters are split after the third: "1234" becomes "123 4",
                            // and the cursor moves to the end.
                            if (mCustomEditText.getText().toString().length() == 4) {
                                mCustomEditText.setText(mCustomEditText.getText().toString().substring(0, 3) + " " + mCustomEditText.getText().toString().substring(3));
                                mCustomEditText.setSelection(mCustomEditText.getText().length());
                            }
                        }
                        return false;
                    }
                });
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            // Spaces are stripped before parsing, so "123 4" parses as 1234 and the model receives
            // "1234".
            public void afterTextChanged(Editable s) {

                // clears the field when the input is not a number
                try {
                    // The parsed value is discarded; parsing only validates. Text that is empty,
                    // non-numeric or larger than an int fails and clears the field, and the model
                    // then gets "".
                    Integer.parseInt(s.toString().trim().replace(" ",""));
                } catch (NumberFormatException e) {
                    s.clear();
                }
                //PUIS ON INFORME MODEL
                ((Repartition) itemView.getTag()).setCurrentValue(s.toString().trim().replace(" ",""));
            }
        });
    }
}
