/*
 * Lists a pharmacy's contacts for a salaried profile in a RecyclerView, filled by a presenter.
 * newInstance stores the profile under PHARMACY_KEY, the presenter receives those arguments in
 * onCreate and is started in onActivityCreated, and it then calls showPharmacyInformation. The
 * layout manager is set in onBindViewCompleted, ahead of any adapter.
 */
package com.alrinia.ui.fragment.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.profile.PharmacyAdapter;
import com.alrinia.contract.profile.PharmacySalariedContract;
import com.alrinia.data.model.ProfileModels;
import com.alrinia.enumeration.Tracking;
import com.alrinia.global.AppUtils;
import com.alrinia.presenter.profile.PharmacySalariedPresenter;
import com.alrinia.ui.fragment.BaseFragment;

public class PharmacySalariedFragment extends BaseFragment implements PharmacySalariedContract.View
{
    public static final String PHARMACY_KEY = "pharmacy_key";

    @BindView(R.id.rv_contacts)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.container)
    protected View mContainer;

    private PharmacySalariedPresenter mPresenter;

    public static PharmacySalariedFragment newInstance(ProfileModels data) {
        PharmacySalariedFragment pharmacySalariedFragment = new PharmacySalariedFragment();
        Bundle b = new Bundle();
        b.putParcelable(PHARMACY_KEY, data);
        pharmacySalariedFragment.setArguments(b);
        return pharmacySalariedFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new PharmacySalariedPresenter(this);
        mPresenter.onCreate(getArguments());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tracked on every onStart, so returning to this screen counts again.
        AppUtils.callTracker(getActivity(), Tracking.pharmacySalaried.toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pharmacy_salarie, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void showPharmacyInformation(ProfileModels data) {

        // With no contacts the container turns white; otherwise its background stays as the layout
        // defines it. The adapter is set in both cases and receives the whole profile, not only
        // the contacts.
        if(data.getContacts().isEmpty()){
            mContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        mRecyclerView.setAdapter(new PharmacyAdapter(data));
    }
}
