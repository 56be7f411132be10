/*
 * Holds one evidence file attached to a declaration, with its file value and its file name. Gson
 * fills it from JSON through the SerializedName keys, and ORMLite stores it in a table through the
 * DatabaseField columns. The same object can be passed between Android components as a Parcelable
 * or through Java serialization.
 */
package com.alrinia.data.model.challenge.declaration;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class DeclarationEvidence implements Parcelable, Serializable {
    /**
     * Primary key column for ORMLite; it is not written to the parcel, so a copy rebuilt from a
     * parcel holds 0 here.
     */
    @DatabaseField(columnName = "id", id = true)
    private int mId;

    @SerializedName("file")
    @DatabaseField(columnName = "file")
    private String mFile;
    public String getFile() {
        return mFile;
    }
    public void setFile(String file) {
        this.mFile = file;
    }

    @SerializedName("filename")
    @DatabaseField(columnName = "filename")
    private String mFileName;
    public String getFileName() {
        return mFileName;
    }
    public void setFileName(String fileName) {
        this.mFileName = fileName;
    }

    public DeclarationEvidence() {}

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor, which reads the file first and then the
        // file name.
        dest.writeString(this.mFile);
        dest.writeString(this.mFileName);
    }
    protected DeclarationEvidence(Parcel in) {
        this.mFile = in.readString();
        this.mFileName = in.readString();
    }
    public static final Creator<DeclarationEvidence> CREATOR = new Creator<DeclarationEvidence>() {
        @Override
        public DeclarationEvidence createFromParcel(Parcel source) {
            return new DeclarationEvidence(source);
        }
        @Override
        public DeclarationEvidence[] newArray(int size) {
            return new DeclarationEvidence[size];
        }
    };

    @Override
    public String toString() {
        return "DeclarationEvidence{" +
                "mFile='" + mFile + '\'' +
                ", mFileName='" + mFileName + '\'' +
                '}';
    }
}
