/*
 * Lists point-distribution rows between a header that shows the point balance and a footer that
 * holds a validation button. The header is at position 0, entries are at 1 to n, and the footer is
 * at n+1; getItemViewType, getItemCount and bindHolder all use this offset. The footer's click
 * listener checks the response state and calls back into RepartitionActivity, either to edit the
 * distribution or to show a dialog. Every bind reads RepartitionResponse directly, so rows reflect
 * its values at bind time.
 */
package com.alrinia.adapter.repartition;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.repartition.RepartitionFooterViewHolder;
import com.alrinia.adapter.holder.repartition.RepartitionHeaderViewHolder;
import com.alrinia.adapter.holder.repartition.RepartitionViewHolder;
import com.alrinia.data.model.repartition.Repartition;
import com.alrinia.data.model.repartition.RepartitionResponse;
import com.alrinia.ui.activity.repartition.RepartitionActivity;

public class RepartitionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ROW = 2;

    private RepartitionResponse mRepartitionResponse;
    private RepartitionActivity mRepartitionActivity;

    public RepartitionAdapter(RepartitionResponse repartitionResponse, RepartitionActivity repartitionActivity) {
        mRepartitionResponse = repartitionResponse;
        mRepartitionActivity = repartitionActivity;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return TYPE_HEADER;

        // With three entries, the header is at 0, the rows are at 1 to 3 and the footer is at 4.
        if (position == mRepartitionResponse.getRepartition().size() + 1)
            return TYPE_FOOTER;

        return TYPE_ROW;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TYPE_HEADER) {
            View questionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repartition_header, parent, false);
            return new RepartitionHeaderViewHolder(questionView);
        }

        if (viewType == TYPE_FOOTER) {
            View questionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repartition_footer, parent, false);
            return new RepartitionFooterViewHolder(questionView);
        }

        View questionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repartition, parent, false);
        return new RepartitionViewHolder(questionView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // A holder of any other class is left unbound.
        if (holder instanceof RepartitionHeaderViewHolder)
            bindHeader(((RepartitionHeaderViewHolder) holder));
        else if (holder instanceof RepartitionFooterViewHolder)
            bindFooter((RepartitionFooterViewHolder) holder);
        else if (holder instanceof RepartitionViewHolder)
            bindHolder((RepartitionViewHolder) holder, position);

    }

    private void bindHolder(RepartitionViewHolder holder, int position) {

        // Position 1 is the first entry, so the header offset is undone here.
        Repartition repartition = mRepartitionResponse.getRepartition().get(position - 1);

        holder.setTag(repartition);
        holder.initializePoint();
        // The name is shown as last name, a space, then user name.
        holder.setUserName(repartition.getLastName() + " " + repartition.getUserName());
    }

    private void bindFooter(RepartitionFooterViewHolder holder) {
        // A new click listener is built each time the footer is bound.
        holder.initialize(mRepartitionResponse, setClick());
        holder.setStatus(mRepartitionResponse.isChecked());
    }

    private View.OnClickListener setClick() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the view with id bt_connexion reacts; every other id goes to default.
                switch (view.getId()) {

                    case R.id.bt_connexion:

                        // Nothing happens unless the activity is set and the response is checked.
                        // With a nonzero meta count, editRepartition gets true when the balance is
                        // at least the meta count and false when it is below. For example, a
                        // balance of 5 with a meta count of 5 gives true, and a balance of 4 gives
                        // false. A meta count of zero shows the simple dialog instead.
                        if (mRepartitionActivity != null & mRepartitionResponse.isChecked() ) {
                            if( mRepartitionResponse.getMetaCount()!= 0 ) {
                                mRepartitionActivity.editRepartition(
                                        mRepartitionResponse.getBalancePoints() < mRepartitionResponse.getMetaCount() ? false : true );
                            }else {
                                mRepartitionActivity.showSimpleDialog();
                            }

                        }
                            break;

                    default:
                        break;
                }
            }
        };
    }

    private void bindHeader(RepartitionHeaderViewHolder holder) {

        // A balance of 0 or 1 uses R.string.point, and any other value, such as 3, uses
        // R.string.points. The text has a space at each end and between the number and the word.
        if (mRepartitionResponse.getBalancePoints() == 0 ||  mRepartitionResponse.getBalancePoints() == 1 ) {
            holder.getCustomTextViewPoints()
                    .setText(" " + mRepartitionResponse.getBalancePoints() + " " +
                            mRepartitionActivity.getString(R.string.point) + " ");
        }else{
            holder.getCustomTextViewPoints()
                    .setText(" " + mRepartitionResponse.getBalancePoints() + " " +
                            mRepartitionActivity.getString(R.string.points) + " ");
        }

    }

    @Override
    public int getItemCount() {
        // Adds two rows for the header and footer, so an empty list still shows both.
        return mRepartitionResponse.getRepartition().size() + 2;
    }
}
