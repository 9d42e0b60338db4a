/*
 * Describes a colour setup as space, range and transfer values plus optional HDR static info
 * bytes, compared by value and passed along as a Parcelable. The Parcel constructor reads the
 * fields in the same order writeToParcel writes them, with an int presence flag before the byte
 * array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ColorInfo implements Parcelable {
    public static final Parcelable.Creator<ColorInfo> CREATOR = new ColorInfoCreator();
    public final byte[] hdrStaticInfo;
    /**
     * Zero means the hash has not been computed yet, so a hash that works out to zero is
     * recomputed on each call.
     */
    public int cachedHash;
    public final int colorRange;
    public final int colorSpace;
    public final int colorTransfer;

    public ColorInfo(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }

    public ColorInfo(Parcel in) {
        this.colorSpace = in.readInt();
        this.colorRange = in.readInt();
        this.colorTransfer = in.readInt();
        // A zero flag means no HDR bytes follow, so a null array survives the round trip.
        this.hdrStaticInfo = in.readInt() != 0 ? in.createByteArray() : null;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (ColorInfo.class != obj.getClass()) {
            return false;
        }
        ColorInfo colorInfo = (ColorInfo) obj;
        // Arrays.equals compares array contents, and two null arrays count as equal.
        if (this.colorSpace != colorInfo.colorSpace || this.colorRange != colorInfo.colorRange || this.colorTransfer != colorInfo.colorTransfer || !Arrays.equals(this.hdrStaticInfo, colorInfo.hdrStaticInfo)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        if (this.cachedHash == 0) {
            // Example: space 1, range 2, transfer 3 and null bytes (hash 0) give 528*31=16368,
            // +2=16370, *31=507470, +3=507473, *31=15731663, +0, so the result is 15731663.
            this.cachedHash = ((((((this.colorSpace + 527) * 31) + this.colorRange) * 31) + this.colorTransfer) * 31) + Arrays.hashCode(this.hdrStaticInfo);
        }
        return this.cachedHash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder(55);
        sb.append("ColorInfo(");
        sb.append(this.colorSpace);
        sb.append(", ");
        sb.append(this.colorRange);
        sb.append(", ");
        sb.append(this.colorTransfer);
        sb.append(", ");
        // Only whether HDR bytes are present is printed, as true or false.
        sb.append(this.hdrStaticInfo != null);
        sb.append(")");
        return sb.toString();
    }

    public final void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.colorSpace);
        out.writeInt(this.colorRange);
        out.writeInt(this.colorTransfer);
        out.writeInt(this.hdrStaticInfo != null ? 1 : 0);
        if (this.hdrStaticInfo != null) {
            out.writeByteArray(this.hdrStaticInfo);
        }
    }

}
