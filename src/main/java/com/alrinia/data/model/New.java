/*
 * Holds one news item that Gson fills from JSON, that ORMLite stores keyed by actualite_id, and
 * that Android passes between components as a Parcelable. Publication dates stay raw strings with
 * no parsing, unlike Event's date getters. The photo getter uses the same non-empty fallback as
 * Event. mLink has a JSON name but no database column, so it is carried through JSON and parcels
 * but is not saved in the table.
 */
package com.alrinia.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

public class New implements Parcelable {

	/**
	 * The id column of the table, so each stored news item needs its own non-null value.
	 */
	@JsonRequired
	@SerializedName("actualite_id")
	@DatabaseField(columnName = "actualite_id", id = true)
	private String mNewsId;

	/**
	 * Uses the same JSON key and column name as the photo field in Event.
	 */
	@SerializedName("event_photo")
	@DatabaseField(columnName = "event_photo")
	private String mEventPhoto;

	/**
	 * Has no DatabaseField, so ORMLite does not persist it, and items loaded from the table have a
	 * null link.
	 */
	@SerializedName("actualite_link")
	private String mLink;

	@SerializedName("actualite_name")
	@DatabaseField(columnName = "actualite_name")
	private String mNewsName;

	@SerializedName("date_debut_publication_mobile_actu")
	@DatabaseField(columnName = "date_debut_publication_mobile_actu")
	private String mDateDebutPublicationMobileNews;

	@SerializedName("date_fin_publication_mobile_actu")
	@DatabaseField(columnName = "date_fin_publication_mobile_actu")
	private String mDateFinPublicationMobileNews;

	@SerializedName("mobile_description_actu")
	@DatabaseField(columnName = "mobile_description_actu")
	private String mMobileDescriptionNews;

	/**
	 * Kept as the raw string from the JSON, with no interpretation here.
	 */
	@SerializedName("actu_on")
	@DatabaseField(columnName = "actu_on")
	private String mNewsOn;

	public New() {
	}

	/**
	 * Follows writeToParcel's order, not the declaration order: the link is read seventh, after
	 * the description. Both sides must change together.
	 */
	protected New(Parcel in) {
		mNewsId = in.readString();
		mEventPhoto = in.readString();
		mNewsName = in.readString();
		mDateDebutPublicationMobileNews = in.readString();
		mDateFinPublicationMobileNews = in.readString();
		mMobileDescriptionNews = in.readString();
		mLink = in.readString();
		mNewsOn = in.readString();
	}

	/**
	 * Null or empty becomes the bare scheme string, so the result is never empty.
	 */
	public String getEventPhoto() {
		if (TextUtils.isEmpty(mEventPhoto)) {
			return "https://";
		}
		return mEventPhoto;
	}

	public void setEventPhoto(String eventPhoto) {
		mEventPhoto = eventPhoto;
	}

	public String getNewsId() {
		return mNewsId;
	}

	public void setNewsId(String newsId) {
		mNewsId = newsId;
	}

	public String getNewsName() {
		return mNewsName;
	}

	public void setNewsName(String newsName) {
		mNewsName = newsName;
	}

	/**
	 * Returned exactly as stored, without the date formatting that Event applies.
	 */
	public String getDateDebutPublicationMobileNews() {
		return mDateDebutPublicationMobileNews;
	}

	public void setDateDebutPublicationMobileNews(String dateDebutPublicationMobileNews) {
		mDateDebutPublicationMobileNews = dateDebutPublicationMobileNews;
	}

	public String getDateFinPublicationMobileNews() {
		return mDateFinPublicationMobileNews;
	}

	public void setDateFinPublicationMobileNews(String dateFinPublicationMobileNews) {
		mDateFinPublicationMobileNews = dateFinPublicationMobileNews;
	}

	public String getMobileDescriptionNews() {
		return mMobileDescriptionNews;
	}

	public void setMobileDescriptionNews(String mobileDescriptionNews) {
		mMobileDescriptionNews = mobileDescriptionNews;
	}

	public String getNewsOn() {
		return mNewsOn;
	}

	public void setNewsOn(String newsOn) {
		mNewsOn = newsOn;
	}

	public String getLink() {
		return mLink;
	}

	public void setLink(String link) {
		mLink = link;
	}

	/**
	 * The CREATOR required by Parcelable, which rebuilds a news item through the Parcel
	 * constructor.
	 */
	public static final Creator<New> CREATOR = new Creator<New>() {
		@Override
		public New createFromParcel(Parcel in) {
			return new New(in);
		}

		@Override
		public New[] newArray(int size) {
			return new New[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the link after the description to match the constructor's read order. The flags are
	 * not used.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(mNewsId);
		parcel.writeString(mEventPhoto);
		parcel.writeString(mNewsName);
		parcel.writeString(mDateDebutPublicationMobileNews);
		parcel.writeString(mDateFinPublicationMobileNews);
		parcel.writeString(mMobileDescriptionNews);
		parcel.writeString(mLink);
		parcel.writeString(mNewsOn);
	}
}
