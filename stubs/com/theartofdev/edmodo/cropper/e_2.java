package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the image cropper's options: the requested output width W and height X. */
public class e_2 implements Parcelable {
    public int W;
    public int X;
    public int Y;
    public boolean d0;

    public void a() {
        if (W < 0 || X < 0) {
            throw new IllegalArgumentException("Cannot set negative request size");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(W);
        dest.writeInt(X);
        dest.writeInt(Y);
        dest.writeInt(d0 ? 1 : 0);
    }

    public static final Creator<e_2> CREATOR = new Creator<e_2>() {
        @Override
        public e_2 createFromParcel(Parcel in) {
            e_2 options = new e_2();
            options.W = in.readInt();
            options.X = in.readInt();
            options.Y = in.readInt();
            options.d0 = in.readInt() == 1;
            return options;
        }

        @Override
        public e_2[] newArray(int size) {
            return new e_2[size];
        }
    };
}
