// Stand-in for the Play Billing library's string concatenation helper.
package unnamed;

public final class StringFormatUtil {
    public static String concatTwo(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String concatFour(StringBuilder sb, String a, String b, String c, String d) {
        return sb.append(a).append(b).append(c).append(d).toString();
    }
}
