/*
 * Bundles the data behind one profile into a single Parcelable: a Pharmacy, a UserInfo, two Point
 * lists and a Contact list. It has no Gson or ORMLite annotations, so it is filled through its
 * setters. Nested objects go into a parcel with writeParcelable and come back with their class
 * loader. Lists go through writeTypedList and are rebuilt with each element type's CREATOR, in the
 * same five-step order on both sides.
 */
package com.alrinia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.model.contact.Contact;
import com.alrinia.data.model.pharmacy.Pharmacy;
import com.alrinia.data.model.point.Point;
import com.alrinia.data.model.user.UserInfo;

import java.util.ArrayList;

public class ProfileModels implements Parcelable {

	private Pharmacy mPharmacy;

	private UserInfo mUser;

	private ArrayList<Point> mPoints = new ArrayList<>();

	/**
	 * A second Point list, parcelled separately from mPoints.
	 */
	private ArrayList<Point> mPointsPharam = new ArrayList<>();

	private ArrayList<Contact> mContacts = new ArrayList<>();

	public ProfileModels() {
	}

	/**
	 * readParcelable needs the class loader of the concrete type in order to locate its CREATOR. A
	 * null written by writeParcelable reads back as null.
	 */
	protected ProfileModels(Parcel in) {
		mPharmacy = in.readParcelable(Pharmacy.class.getClassLoader());
		mUser = in.readParcelable(UserInfo.class.getClassLoader());
		// createTypedArrayList returns null for a list written as null, so the empty-list defaults
		// do not survive a round trip after a setter has stored null.
		mPoints = in.createTypedArrayList(Point.CREATOR);
		mPointsPharam = in.createTypedArrayList(Point.CREATOR);
		mContacts = in.createTypedArrayList(Contact.CREATOR);
	}

	public ArrayList<Point> getPoints() {
		return mPoints;
	}

	public void setPoints(ArrayList<Point> points) {
		mPoints = points;
	}

	public ArrayList<Point> getPointsPharam() {
		return mPointsPharam;
	}

	public void setPointsPharam(ArrayList<Point> pointsPharam) {
		mPointsPharam = pointsPharam;
	}

	/**
	 * Despite the plural name, this returns the single Pharmacy held in mPharmacy.
	 */
	public Pharmacy getPharmacies() {
		return mPharmacy;
	}

	public void setPharmacies(Pharmacy pharmacies) {
		mPharmacy = pharmacies;
	}

	public UserInfo getUser() {
		return mUser;
	}

	public void setUser(UserInfo user) {
		mUser = user;
	}

	public ArrayList<Contact> getContacts() {
		return mContacts;
	}

	public void setContacts(ArrayList<Contact> contacts) {
		mContacts = contacts;
	}

	/**
	 * Builds its text from each nested object's own toString, so the output grows with the length
	 * of the lists.
	 */
	@Override
	public String toString() {
		return "ProfileModels{" +
				"mPharmacy=" + mPharmacy +
				", mUser=" + mUser +
				", mPoints=" + mPoints +
				", mPointsPharam=" + mPointsPharam +
				", mContacts=" + mContacts +
				'}';
	}

	public static final Creator<ProfileModels> CREATOR = new Creator<ProfileModels>() {
		@Override
		public ProfileModels createFromParcel(Parcel in) {
			return new ProfileModels(in);
		}

		@Override
		public ProfileModels[] newArray(int size) {
			return new ProfileModels[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Passes the flags on to the nested objects. writeTypedList writes each element through its
	 * own writeToParcel.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeParcelable(mPharmacy, i);
		parcel.writeParcelable(mUser, i);
		parcel.writeTypedList(mPoints);
		parcel.writeTypedList(mPointsPharam);
		parcel.writeTypedList(mContacts);
	}
}
