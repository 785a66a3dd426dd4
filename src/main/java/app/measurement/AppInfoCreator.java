package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AppInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int t = SafeParcelReader.t(parcel);
        String str = null;
        long j = 0L;
        int i = 0;
        while (parcel.dataPosition() < t) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == '\u0001') {
                str = SafeParcelReader.e(parcel, readInt);
            } else if (c == '\u0002') {
                j = SafeParcelReader.q(parcel, readInt);
            } else if (c == '\u0003') {
                i = SafeParcelReader.o(parcel, readInt);
            } else {
                SafeParcelReader.s(parcel, readInt);
            }
        }
        SafeParcelReader.i(parcel, t);
        ReferrerInfo referrerInfo = new ReferrerInfo(str, j, i);
        return referrerInfo;
    }

    @Override
    public final Object[] newArray(int i) {
        return new ReferrerInfo[i];
    }
}
