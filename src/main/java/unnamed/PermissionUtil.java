package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.util.Log;

public final class PermissionUtil {
    public static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void logError(String message, Throwable t) {
        if (LogConfig.enabled) {
            Log.e("PermissionUtil", message, t);
        }
    }

    /**
     * Writes the id and a length slot that finishObjectHeader fills in; returns where the body starts.
     * Objects and fields share this header: id, byte length of the body, then the body.
     */
    public static int beginObjectHeader(Parcel out, int id) {
        out.writeInt(id);
        out.writeInt(0);
        return out.dataPosition();
    }

    // A null value is written as an empty field when writeNull is set, and not at all otherwise.
    public static void writeString(Parcel out, int fieldId, String value, boolean writeNull) {
        if (value == null && !writeNull) {
            return;
        }
        int start = beginObjectHeader(out, fieldId);
        if (value != null) {
            out.writeString(value);
        }
        finishObjectHeader(out, start);
    }

    public static void finishObjectHeader(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }
}
