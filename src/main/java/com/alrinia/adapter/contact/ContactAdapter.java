/*
 * Shows contacts as rows with a title chosen by user type, a full name, a formatted phone number
 * and an email. Taps on the phone or email go back to the owning ContactsActivity, which starts
 * the call or email. The listeners read their target from the tapped view's tag rather than from
 * the bound contact, so the holder has to keep that tag set to the number or address.
 */
package com.alrinia.adapter.contact;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.contact.ContactViewHolder;
import com.alrinia.data.model.contact.Contact;
import com.alrinia.global.AppUtils;
import com.alrinia.ui.activity.menu.ContactsActivity;

import java.util.ArrayList;

public class ContactAdapter extends RecyclerView.Adapter<ContactViewHolder> {
    private ArrayList<Contact> mList;

    /**
     * The owning screen, used by the click listeners to start a call or an email.
     */
    private ContactsActivity mContactsActivity;

    public ContactAdapter(ArrayList<Contact> list, ContactsActivity activity) {
        mList = list;
        mContactsActivity = activity;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_contact, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        Contact contact = mList.get(position);

        // Only user types 17 and 18 have a title; any other type gets an empty one. parseInt
        // throws NumberFormatException on a non-numeric type.
        if (Integer.parseInt(contact.getUserType()) == 17) {
            holder.setTitle(holder.itemView.getContext().getString(R.string.mon_c));
        } else if (Integer.parseInt(contact.getUserType()) == 18) {
            holder.setTitle(holder.itemView.getContext().getString(R.string.mon_f));
        } else {
            holder.setTitle("");
        }

        // The last name comes first, joined to the other name part by a single space.
        holder.setName(contact.getUserLastName() + " " + contact.getUserNom());
        // Only the displayed text goes through AppUtils.phoneFormat; the number used for the call
        // comes from the view's tag.
        holder.setPhone(AppUtils.phoneFormat(contact.getUserMob()), getPhoneClickListener());
        holder.setEmail(contact.getUserEmail(), getEmailClickListener());
    }

    /**
     * A new listener is made on every bind; it captures no contact, so each row's listener works
     * only from the clicked view.
     */
    private View.OnClickListener getEmailClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startEmail takes an array of addresses, here always exactly one; String.valueOf
                // turns a null tag into the text "null".
                String[] emailAddress = new String[1];
                emailAddress[0] = String.valueOf(v.getTag());
                mContactsActivity.startEmail(emailAddress);
            }
        };
    }

    private View.OnClickListener getPhoneClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is cast to String, so a tag of any other type throws ClassCastException,
                // while a null tag is passed on as null.
                mContactsActivity.startCall((String) v.getTag());
            }
        };
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
