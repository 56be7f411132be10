/*
 * Shows a pharmacy profile as an expandable list of point groups with a header and a footer,
 * filled by a presenter. newInstance puts the profile in the arguments under PHARMACY_KEY, and
 * onCreate hands those arguments to the presenter. The presenter calls showPharmacyInformation to
 * build the list, header and footer. Repartition data opens RepartitionActivity for a result, and
 * the result goes back to the presenter, which can call updateBalance to refresh the points shown
 * on the header kept in mCustomPharmacyManagerHeader.
 */
package com.alrinia.ui.fragment.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.profile.PointExpandableListAdapter;
import com.alrinia.contract.profile.PharmacyManagerContract;
import com.alrinia.data.model.ProfileModels;
import com.alrinia.data.model.repartition.RepartitionResponse;
import com.alrinia.data.model.point.Point;
import com.alrinia.enumeration.Tracking;
import com.alrinia.global.AppUtils;
import com.alrinia.presenter.profile.PharmacyManagerPresenter;
import com.alrinia.ui.activity.repartition.RepartitionActivity;
import com.alrinia.ui.fragment.BaseFragment;
import com.alrinia.ui.view.pharmacy.CustomPharmacyFooter;
import com.alrinia.ui.view.pharmacy.CustomPharmacyManagerHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PharmacyManagerFragment extends BaseFragment implements PharmacyManagerContract.View
{
    public static final String POINTS_KEY = "points_key";

    public static final String PHARMACY_KEY = "pharmacy_key";

    @BindView(R.id.elv_profile)
    protected ExpandableListView mExpandableListView;

    private PharmacyManagerPresenter mPresenter;

    /**
     * Set only in bindHeader; updateBalance reuses it, so it relies on showPharmacyInformation
     * having run first.
     */
    private CustomPharmacyManagerHeader mCustomPharmacyManagerHeader;

    /**
     * The profile travels as a Parcelable in the arguments, so it is restored with the fragment
     * and reaches the presenter in onCreate.
     */
    public static PharmacyManagerFragment newInstance(ProfileModels data) {
        PharmacyManagerFragment pharmacyFragment = new PharmacyManagerFragment();
        Bundle b = new Bundle();
        b.putParcelable(PHARMACY_KEY, data);
        pharmacyFragment.setArguments(b);
        return pharmacyFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new PharmacyManagerPresenter(this);
        mPresenter.onCreate(getArguments());
    }

    @Override
    public void onStart() {
        super.onStart();
        AppUtils.callTracker(getActivity(), Tracking.pharmacy.toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.onActivityCreated(savedInstanceState);
    }

    public void fetchRepartitionData() {
        mPresenter.fetchRepartitionData();
    }

    public ExpandableListView getExpandableListView() {
        return mExpandableListView;
    }

    @Override
    public void showPharmacyInformation(ProfileModels data) {
        // The list adapter is set before the header and footer are added. addHeaderView and
        // addFooterView append, so each call adds one more header and footer.
        bindView(data);
        bindHeader(data);
        bindFooter();
    }

    private void bindView(ProfileModels data){

        HashMap<String, List<Point>> listDataChild;
        List<String> listDataHeader;

              // A faithful flag of exactly "0" gets the fixed list from
              // bindPharmacyWithoutFaithfulList. Any other value, or missing pharmacies, builds
              // the list from getPointsPharam. Group headers are the map's keys, so their order is
              // the HashMap's iteration order.
              if (data.getPharmacies()!= null && "0".equals(data.getPharmacies().getPharmacyFaithful())) {
                listDataChild = AppUtils.bindPharmacyWithoutFaithfulList();
                  listDataHeader = new ArrayList<>(listDataChild.keySet());
                  mExpandableListView.setAdapter(new PointExpandableListAdapter(listDataHeader, listDataChild, this, 1));
              }
              else{
                   listDataChild = AppUtils.bindPharmacyList(getContext(), data.getPointsPharam());
                   listDataHeader = new ArrayList<>(listDataChild.keySet());
                   mExpandableListView.setAdapter(new PointExpandableListAdapter(listDataHeader, listDataChild, this, 1));
              }
    }

    @Override
    public void showSimpleOkDialog() {
        // Shows the invalid_solde_point message in a dialog with a single OK button.
        showSimpleOkDialog(R.string.invalid_solde_point);
    }

    @Override
    public void showRepartition(RepartitionResponse data) {
        Intent intent = new Intent(getActivity(), RepartitionActivity.class);
        intent.putExtra("repartition_key", data);
        // Request code 1001 is the value the presenter sees in onActivityResult for this launch.
        startActivityForResultWhenForeground(intent, 1001);
    }

    @Override
    public void updateBalance(ProfileModels data) {
        setPoints(data, mCustomPharmacyManagerHeader);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its request code; the presenter picks out the one it
        // handles.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    private void bindFooter() {
        CustomPharmacyFooter customPharmacyFooter = new CustomPharmacyFooter(getActivity());
        // AbsListView params are needed because the footer lives inside the list.
        customPharmacyFooter.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        customPharmacyFooter.setOnClick("https://pro.brand-pro.example/");
        mExpandableListView.addFooterView(customPharmacyFooter);
    }

    private void bindHeader(ProfileModels data) {
        mCustomPharmacyManagerHeader = new CustomPharmacyManagerHeader(getActivity());
        // Points are set before the pharmacy text, and the header is only added to the list once
        // filled.
        mCustomPharmacyManagerHeader.setGradientColor();
        setPoints(data, mCustomPharmacyManagerHeader);
        setPharmacy(data, mCustomPharmacyManagerHeader);
        mCustomPharmacyManagerHeader.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mExpandableListView.addHeaderView(mCustomPharmacyManagerHeader);
    }

    private void setPharmacy(ProfileModels data, CustomPharmacyManagerHeader customPharmacyManagerHeader) {

        if(data.getPharmacies()!=null) {
            // Joins address, postcode and country with single spaces, e.g. "A", "B", "C" gives "A
            // B C".
            customPharmacyManagerHeader.setAddress(data.getPharmacies().getPharmacyAddress() + " " + data.getPharmacies().getPharmacyCp() + " " + data.getPharmacies().getPharmacyCountry());

            // The first word of the name goes on top, the rest below it
            if (data.getPharmacies().getPharmacyRs().contains(" ")) {
                // The name splits at its first space: "X Y Z" puts "X" on top and "Y Z" below. A
                // name with no space goes on top whole, and the second line is left unset.
                customPharmacyManagerHeader.setPharmacyNameTop(data.getPharmacies().getPharmacyRs().substring(0, data.getPharmacies().getPharmacyRs().indexOf(" ")));
                customPharmacyManagerHeader.setPharmacyName(data.getPharmacies().getPharmacyRs().substring(data.getPharmacies().getPharmacyRs().indexOf(" ") + 1));
            } else customPharmacyManagerHeader.setPharmacyNameTop(data.getPharmacies().getPharmacyRs().substring(0, data.getPharmacies().getPharmacyRs().length()));

            customPharmacyManagerHeader.setPharmacyCode(String.valueOf(data.getPharmacies().getCodeTiers()));
        }
    }

    private void setPoints(ProfileModels data, CustomPharmacyManagerHeader customPharmacyManagerHeader) {
        if(data.getPharmacies()!=null) {

            // Points show only when the faithful flag is exactly "1"; for any other value the
            // header is left as it was built.
            if ("1".equals(data.getPharmacies().getPharmacyFaithful())) {
                customPharmacyManagerHeader.setContainerVisibility();
                customPharmacyManagerHeader.setPoints(String.valueOf(data.getPharmacies().getBalancePointsPdv()));
            }
        }
    }
}
