/*
 * Backs a selectable contact list for sending guest passes. Each row shows a contact's name,
 * number and a check icon, and tapping the icon toggles that contact in the phone-number and name
 * lists held by the SendGuestPassFragment, then rewrites that fragment's send button label. Two
 * list references are kept: the full set and the one currently shown. setFilter narrows the shown
 * list from the full set, setFilterWhenEmptyString swaps in a caller-supplied list, and
 * updateContactsList replaces both. Selection state lives on each ContactModel, so it survives
 * filtering and rebinding.
 */
package com.zalbemex.burn.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.fragments.SendGuestPassFragment;
import com.zalbemex.burn.models.ContactModel;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

public class ContactsListGuestadapter extends RecyclerView.Adapter<ContactsListGuestadapter.MyViewHolder> {

    /**
     * Rows currently displayed; adapter positions and click ids index into this list, which may be
     * a filtered subset.
     */
    private ArrayList<ContactModel> contacts_list;
    /**
     * Full set that setFilter searches; only the constructor and updateContactsList replace it.
     */
    private ArrayList<ContactModel> all_contacts;
    private Context mContext;


    /**
     * Receives selections: the click handler reads and writes its contactsarray,
     * contactsarray_names, btn_refer, passLimit and passesCompleted directly.
     */
    private SendGuestPassFragment from_refer_fragment;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_check;
        private TextView tv_contact_name, tv_contact_number;
        private ImageView iv_user;

        /**
         * Reads mContext from the enclosing adapter, so fonts and the avatar's theme tint are
         * applied once per inflated row rather than on every bind.
         */
        private MyViewHolder(View view) {
            super(view);
            iv_user = (ImageView) view.findViewById(R.id.iv_user);
            tv_contact_number = (TextView) view.findViewById(R.id.tv_contact_number);
            tv_contact_number.setTypeface(Utility.getOswaldLight(mContext));
            tv_contact_name = (TextView) view.findViewById(R.id.tv_contact_name);
            tv_contact_name.setTypeface(Utility.getOswaldRegular(mContext));
            tv_check = (TextView) view.findViewById(R.id.tv_check);
            tv_check.setTypeface(Utility.setTypeFace_fm_new(mContext));
            Utility.setThemeColorToBackground(iv_user, mContext);
        }

        @Override
        public void onClick(View view) {
            getLayoutPosition();
        }
    }

    public ContactsListGuestadapter(DashboardActivity mContext, ArrayList<ContactModel> contacts_list,
                                    SendGuestPassFragment from_refer_fragment) {
        this.contacts_list = contacts_list;
        // Both fields start as the same list; setFilter later assigns a new list to contacts_list
        // only, leaving this one intact as the search base.
        this.all_contacts = contacts_list;
        this.mContext = mContext;
        this.from_refer_fragment = from_refer_fragment;
    }


    @Override
    public ContactsListGuestadapter.MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_contact, parent, false);
        return new ContactsListGuestadapter.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final ContactsListGuestadapter.MyViewHolder holder, int position) {

        final ContactModel contactModel = contacts_list.get(position);

        // Removed contacts show a checked icon in dark gray and cannot be toggled. Selected ones
        // show it in the theme color, and if both flags are set the theme color wins because it is
        // applied second.
        if (contactModel.isRemove() || contactModel.ismContacts_Flow()) {
            if (contactModel.isRemove())
                holder.tv_check.setTextColor(Utility.getColor(mContext, R.color.very_dark_gray));
            if (contactModel.ismContacts_Flow()) {
                holder.tv_check.setTextColor(Utility.getThemeColor(mContext));
            }

            holder.tv_check.setText(Utility.getResourcesString(mContext, R.string.icon_circle_checked));
        } else {
            holder.tv_check.setText(Utility.getResourcesString(mContext, R.string.icon_circle_unchecked));
            holder.tv_check.setTextColor(Utility.getColor(mContext, R.color.very_dark_gray));
        }
        holder.tv_contact_name.setText(contactModel.getDisplayName());
        holder.tv_contact_number.setText(contactModel.getPhoneNumber());

        // The view id carries the adapter position for the click handler
        holder.tv_check.setId(position);
        holder.tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception here is printed and swallowed, including one from remove(-1) when
                // a deselected number or name is not found in the fragment's lists.
                try {
                    // The id set during binding, so this is the row's index in contacts_list as of
                    // the last bind.
                    int id = v.getId();
                    ContactModel contactModel = contacts_list.get(id);
                    if (!contactModel.isRemove()) {
                        if (!contactModel.ismContacts_Flow()) {
                            contactModel.setmContacts_Flow(true);
                            // Number and name are appended together, so the two fragment lists
                            // stay parallel as long as only this handler edits them.
                            from_refer_fragment.contactsarray.add(contacts_list.get(id).getPhoneNumber());
                            from_refer_fragment.contactsarray_names.add(contacts_list.get(id).getDisplayName());


                            // While passes remain (limit differs from the completed count), the
                            // label shows the selection size; for example, a second pick gives
                            // "SEND 2 GUEST PASSES". Once the two counts match, the fixed resource
                            // text is used.
                            if (from_refer_fragment.passLimit != from_refer_fragment.passesCompleted) {
                                from_refer_fragment.btn_refer.setText("SEND " + from_refer_fragment.contactsarray.size() + " GUEST PASSES");
                            } else {
                                from_refer_fragment.btn_refer.setText(Utility.getResourcesString(mContext, R.string.str_send_guest_pass));

                            }
                            // Rebinds every row so the icon reflects the new flag and each view id
                            // matches its current position.
                            notifyDataSetChanged();
                        } else {
                            contactModel.setmContacts_Flow(false);

                            // indexOf finds the first equal entry, so with duplicate numbers or
                            // names the earliest one is removed, not necessarily the one added for
                            // this row.
                            from_refer_fragment.contactsarray.remove(from_refer_fragment.contactsarray.indexOf(contacts_list.get(id).getPhoneNumber()));
                            from_refer_fragment.contactsarray_names.remove(from_refer_fragment.contactsarray_names.indexOf(contacts_list.get(id).getDisplayName()));


                            if (from_refer_fragment.passLimit != from_refer_fragment.passesCompleted) {
                                // For example, deselecting one of two picks leaves one entry and
                                // the label "SEND 1 GUEST PASS".
                                from_refer_fragment.btn_refer.setText("SEND " + from_refer_fragment.contactsarray.size() + " GUEST PASS");
                            } else {
                                from_refer_fragment.btn_refer.setText(Utility.getResourcesString(mContext, R.string.str_send_guest_pass));

                            }
                            notifyDataSetChanged();
                        }
                    }
                    // Runs after either branch and also after a tap on a removed row, restoring
                    // the default label whenever nothing is selected.
                    if (from_refer_fragment.contactsarray.size() == 0)
                        from_refer_fragment.btn_refer.setText(Utility.getResourcesString(mContext, R.string.str_send_guest_pass));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return contacts_list.size();
    }

    /**
     * Null or empty text leaves the shown list as it is. Otherwise the search restarts from
     * all_contacts, so each query filters the full set rather than the previous result.
     */
    public void setFilter(String text) {

        if (!Utility.isValueNullOrEmpty(text)) {
            contacts_list = all_contacts;
            ArrayList<ContactModel> mList = new ArrayList<>();
            for (int i = 0; i < contacts_list.size(); i++) {
                // The number is tested first, as a case-sensitive substring. Otherwise a non-empty
                // name is compared lower-cased, so "ann" matches "Joanne". getPhoneNumber must not
                // return null here.
                if (contacts_list.get(i).getPhoneNumber().contains(text)) {
                    mList.add(contacts_list.get(i));
                } else if (!Utility.isValueNullOrEmpty(contacts_list.get(i).getDisplayName())) {
                    String content = contacts_list.get(i).getDisplayName();
                    if (content.toLowerCase().contains(text.toLowerCase())) {
                        mList.add(contacts_list.get(i));
                    }
                }
            }
            contacts_list = mList;
            notifyDataSetChanged();
        }
    }

    /**
     * Shows the given list without touching all_contacts, so a later setFilter still searches the
     * full set.
     */
    public void setFilterWhenEmptyString(ArrayList<ContactModel> mList) {
        contacts_list = mList;
        notifyDataSetChanged();
        mList.size();

    }

    /**
     * Replaces both the shown and the full list, so later searches run over the new contacts.
     */
    public void updateContactsList(ArrayList<ContactModel> mlist) {
        this.contacts_list = mlist;
        this.all_contacts = mlist;
        notifyDataSetChanged();
    }
}
