package unnamed;

import com.valberex.cartoonfilter.R;

public final class BindingIds {
    public static final int dataBinding = R.id.dataBinding;
}
