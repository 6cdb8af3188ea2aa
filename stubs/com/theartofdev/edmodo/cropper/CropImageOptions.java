package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the image cropper's options: the requested output width and height. */
public class CropImageOptions implements Parcelable {
    public int outputRequestWidth;
    public int outputRequestHeight;
    public int Y;
    public boolean d0;

    /**
     * Only the two request sizes are checked here, while the library's validate also checks its
     * other options.
     */
    public void validate() {
        if (outputRequestWidth < 0 || outputRequestHeight < 0) {
            throw new IllegalArgumentException("Cannot set negative request size");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(outputRequestWidth);
        dest.writeInt(outputRequestHeight);
        dest.writeInt(Y);
        dest.writeInt(d0 ? 1 : 0);
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            CropImageOptions options = new CropImageOptions();
            options.outputRequestWidth = in.readInt();
            options.outputRequestHeight = in.readInt();
            options.Y = in.readInt();
            options.d0 = in.readInt() == 1;
            return options;
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
