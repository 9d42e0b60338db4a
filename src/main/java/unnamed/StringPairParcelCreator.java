/*
 * Rebuilds a StringPairParcel by walking id-tagged fields until it reaches an end position taken
 * from a header length. It seeks past each field, so fields of any size or order are handled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the object PermissionUtil's header format wrote: fields 1 (name) and 2 (value), each as id,
 * length, string; a zero length is a null value, and unknown ids are skipped by their length.
 */
public final class StringPairParcelCreator implements Parcelable.Creator<StringPairParcel> {
    @Override
    public final StringPairParcel createFromParcel(Parcel in) {
        // The first header int is read and discarded.
        in.readInt();
        // The length counts bytes after itself, so adding the current position gives the absolute
        // end of all fields.
        int end = in.readInt() + in.dataPosition();
        String name = null;
        String value = null;
        while (in.dataPosition() < end) {
            int id = in.readInt();
            // next is the end of this field's payload, for example position 16 plus length 12
            // gives 28.
            int next = in.readInt() + in.dataPosition();
            if (next > in.dataPosition()) {
                if (id == 1) {
                    name = in.readString();
                } else if (id == 2) {
                    value = in.readString();
                }
            }
            // Seeking to next after every field skips unknown ids and any padding readString left
            // unread.
            in.setDataPosition(next);
        }
        return new StringPairParcel(name, value);
    }

    @Override
    public final StringPairParcel[] newArray(int size) {
        return new StringPairParcel[size];
    }
}
