package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ColorInfoCreator implements Parcelable.Creator<ColorInfo> {
    @Override
    public final ColorInfo createFromParcel(Parcel in) {
        return new ColorInfo(in);
    }

    @Override
    public final ColorInfo[] newArray(int size) {
        return new ColorInfo[size];
    }
}
