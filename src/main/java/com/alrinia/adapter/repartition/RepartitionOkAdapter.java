/*
 * Binds each distribution entry to a holder that shows who received points and how many. Rows with
 * a current value get a prefixed name and a formatted point count. The other rows get empty
 * strings, so a recycled view is cleared of its old text.
 */
package com.alrinia.adapter.repartition;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.repartition.RepartitionOkViewHolder;
import com.alrinia.data.model.repartition.Repartition;

import java.text.MessageFormat;
import java.util.List;

public class RepartitionOkAdapter extends RecyclerView.Adapter<RepartitionOkViewHolder> {


    private List<Repartition> mList;

    public RepartitionOkAdapter(List<Repartition> responseList) {

        mList = responseList;
    }

    @NonNull
    @Override
    public RepartitionOkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View questionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repartition_ok, parent, false);
        return new RepartitionOkViewHolder(questionView);

    }

    @Override
    public void onBindViewHolder(@NonNull RepartitionOkViewHolder holder, int position) {

        Repartition repartition = mList.get(position);

        // Rows whose current value is null are shown empty.
        if (repartition.getCurrentValue() != null) {

            // The resource text is used as a MessageFormat pattern, with the parsed value as
            // argument zero.
            String msg = holder.itemView.getResources().getText(R.string.formation_win_point).toString();

            // Here the user name comes before the last name, after the R.string.to text and a
            // space.
            holder.setCustomTextViewUserName(holder.itemView.getContext().getResources().getString(R.string.to)
                    + " " + repartition.getUserName() +   " " + repartition.getLastName());

            // The current value must be a decimal integer string, or Integer.parseInt throws
            // NumberFormatException. Passing an Integer lets MessageFormat format the number for
            // the current locale.
            holder.setCustomTextViewPoints(MessageFormat.format(msg, Integer.parseInt(repartition.getCurrentValue())));
        } else {
            holder.setCustomTextViewUserName("");
            holder.setCustomTextViewPoints("");
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

}
