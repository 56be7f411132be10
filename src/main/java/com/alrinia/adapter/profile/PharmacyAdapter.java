/*
 * Builds the pharmacy profile list: one header row describing the pharmacy, followed by one row
 * per contact from the same ProfileModels. Position 0 is the header, so getItemCount adds one to
 * the contact count and each contact row reads the contact at its position minus one.
 * onCreateViewHolder picks the layout from the view type given by getItemViewType, and
 * onBindViewHolder dispatches on the holder's class. The ProfileModels is kept by reference, so
 * its contact list must match what the RecyclerView was last told about.
 */
package com.alrinia.adapter.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.pharmacy.PharmacyHeaderViewHolder;
import com.alrinia.adapter.holder.pharmacy.PharmacyViewHolder;
import com.alrinia.data.model.ProfileModels;
import com.alrinia.data.model.contact.Contact;
import com.alrinia.data.model.pharmacy.Pharmacy;
import com.alrinia.global.AppUtils;

/**
 * The adapter class for the pharmacy.
 */
public class PharmacyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The TYPE_HEADER id.
     */
    private static final int TYPE_HEADER = 0;

    /**
     * The TYPE_ROW id.
     */
    private static final int TYPE_ROW = 1;

    /**
     * The profile models.
     */
    private ProfileModels mProfileModels;

    /**
     * Constructor.
     *
     * @param profileModels The profile models.
     */
    public PharmacyAdapter (ProfileModels profileModels) {
        this.mProfileModels = profileModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent,
                                                       int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Every view type other than TYPE_HEADER gets a contact row, so TYPE_ROW is never tested
        // directly.
        if (viewType == TYPE_HEADER) {
            View header = inflater.inflate(R.layout.item_pharmacy_salaried_header, parent, false);
            return new PharmacyHeaderViewHolder(header);
        } else {
            View view = inflater.inflate(R.layout.item_contact_pharmacy, parent, false);
            return new PharmacyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder (RecyclerView.ViewHolder holder,
                                  int position) {
        // Dispatch goes by holder class instead of position; the two agree because only position 0
        // is given the header type.
        if (holder instanceof PharmacyViewHolder) {
            bindContact((PharmacyViewHolder) holder, position);
        } else if (holder instanceof PharmacyHeaderViewHolder) {
            bindPharmacy((PharmacyHeaderViewHolder) holder);
        }
    }

    /**
     * Bind pharmacy.
     *
     * @param holder The holder.
     */
    private void bindPharmacy (PharmacyHeaderViewHolder holder) {

        Pharmacy pharmacy = mProfileModels.getPharmacies();
        // The contact part of the header is hidden when there are no contacts, so an empty contact
        // list shows the header alone.
        holder.setContactVisibility(mProfileModels.getContacts().size() > 0);
        holder.setCode(pharmacy.getCodeTiers());

        if (pharmacy.getPharmacyRs() != null) {
            // The name is split at its first space: "ABC PHARMA CENTRE" gives the top line "ABC"
            // and the name "PHARMA CENTRE". A name with no space fills only the top line, and
            // setName is not called.
            if (pharmacy.getPharmacyRs().contains(" ")) {
                holder.setNameTop(pharmacy.getPharmacyRs()
                        .substring(0, pharmacy.getPharmacyRs().indexOf(" ")));
                holder.setName(pharmacy.getPharmacyRs()
                        .substring(pharmacy.getPharmacyRs().indexOf(" ") + 1));
            } else {
                holder.setNameTop(pharmacy.getPharmacyRs());
            }
        }

        // Address, postcode and country are joined with single spaces into one line.
        holder.setAddress(pharmacy.getPharmacyAddress()
                + " " + pharmacy.getPharmacyCp() + " " + pharmacy.getPharmacyCountry());
    }

    /**
     * Bind contact.
     *
     * @param holder   The holder.
     * @param position The position.
     */
    private void bindContact (PharmacyViewHolder holder,
                              int position) {

        // Shifted by one for the header: with three contacts there are four rows, and position 2
        // shows contacts.get(1).
        Contact contact = mProfileModels.getContacts().get(position - 1);
        holder.setName(contact.getUserLastName() + " " + contact.getUserNom());
        // The mobile number is passed through AppUtils.phoneFormat before display.
        holder.setPhone(AppUtils.phoneFormat(contact.getUserMob()));
        holder.setEmail(contact.getUserEmail());

        // Cleared first because holders are reused: a contact with no type or an unmatched code
        // would otherwise keep showing the previous contact's type.
        holder.setType("");
        if (contact.getUserType() != null && !contact.getUserType().isEmpty()) {

            // A null or empty type is skipped, but any other non-numeric value throws
            // NumberFormatException. Codes other than these four leave the type text empty.
            switch (Integer.parseInt(contact.getUserType())) {

                case 17:
                    holder.setType(holder.itemView.getContext().getString(R.string.mon_c));
                    break;

                case 18:
                    holder.setType((holder.itemView.getContext().getString(R.string.mon_f)));
                    break;

                case 25:
                    holder.setType(holder.itemView.getContext().getString(R.string.mon_t));
                    break;

                case 26:
                    holder.setType(holder.itemView.getContext().getString(R.string.mon_s));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemCount () {
        // Never below one: even with no contacts the header row is counted.
        return mProfileModels.getContacts().size() + 1;
    }

    @Override
    public int getItemViewType (int position) {
        // Only the first position is the header; every later position is a contact row.
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ROW;
    }

}
