package unnamed;

import com.valberex.cartoonfilter.R;

public final class AdStrings {
    public static final int admob_rewarded_id = R.string.admob_rewarded_id;
}
