// Stand-in for Play services' call status: a result code (m; 0 or below is success), an optional
// message, an optional resolution intent (o; set means the caller can resolve the failure) and
// optional details. It travels through binder parcels, so it is Parcelable.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt(), in.readString(), PendingIntent.readPendingIntentOrNullFromParcel(in),
                    in.readParcelable(Status.class.getClassLoader()));
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    public final int m;
    public final String n;
    public final PendingIntent o;
    public final Parcelable p;

    public Status(int code, String message, PendingIntent resolution, Parcelable details) {
        this.m = code;
        this.n = message;
        this.o = resolution;
        this.p = details;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(m);
        dest.writeString(n);
        PendingIntent.writePendingIntentOrNullToParcel(o, dest);
        dest.writeParcelable(p, flags);
    }

    @Override
    public String toString() {
        return "Status{code=" + m + ", message=" + n + ", resolution=" + o + "}";
    }
}
