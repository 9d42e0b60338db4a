package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valberex.cartoonfilter.R;

import java.util.ArrayList;

/** The filter list: thumbnail, name, a lock mark for REWARD items and the mark of the selected one. */
public final class FilterPresenter extends RecyclerView.Adapter<FilterPresenter.ItemViewHolder> {
    public interface Listener {
    }

    public final ArrayList<FilterItem> items;
    public Listener listener;
    public int selectedPosition;

    public FilterPresenter(ArrayList<FilterItem> items, Listener listener) {
        this.items = items;
        this.listener = listener;
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final FilterPresenter outer = FilterPresenter.this;
        public final ItemFilterBinding binding;

        public ItemViewHolder(ItemFilterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFilterBinding b = DataBindingUtil.bind(null, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false), R.layout.item_filter);
        return new ItemViewHolder(b);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        FilterItem item = items.get(position);
        ItemFilterBinding b = holder.binding;
        b.imgThumbnail.setImageResource(item.thumbnail);
        b.tvName.setText(item.name);
        b.tvLock.setVisibility(item.lockMode == FilterItem.LockMode.REWARD ? View.VISIBLE : View.GONE);
        b.viewSelected.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new FilterClickListener(holder, position, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
