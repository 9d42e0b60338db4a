/*
 * Parcelable pair of strings whose parameters are non-null by default. It is written as a
 * header-wrapped object with the name as field 1 and the value as field 2, and reading goes
 * through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class StringPairParcel extends ParcelableBase {
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new StringPairParcelCreator();
    public final String name;
    public final String value;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // finishObjectHeader needs the start position returned here, so all field writes must sit
        // between these two calls.
        int start = PermissionUtil.beginObjectHeader(out, 20293);
        PermissionUtil.writeString(out, 1, this.name, false);
        PermissionUtil.writeString(out, 2, this.value, false);
        PermissionUtil.finishObjectHeader(out, start);
    }

    public StringPairParcel(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
