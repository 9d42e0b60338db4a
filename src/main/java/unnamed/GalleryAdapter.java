package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valberex.cartoonfilter.R;
import com.valberex.cartoonfilter.ui.CartoonMeActivity;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    public ArrayList<GalleryImageItem> items = new ArrayList<>();
    public final GalleryAdapterListener listener;

    public GalleryAdapter(GalleryAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.bind(null,
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false), R.layout.item_gallery));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GalleryImageItem item = items.get(position);
        // a thumbnail (about 256 px) rather than the full-size photo
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        decode(item.path, o);
        o.inSampleSize = Math.max(1, Math.max(o.outWidth, o.outHeight) / 256);
        o.inJustDecodeBounds = false;
        holder.binding.imgPhoto.setImageBitmap(decode(item.path, o));
        holder.itemView.setOnClickListener(v -> {
            Context context = v.getContext();
            context.startActivity(new Intent(context, CartoonMeActivity.class)
                    .putExtra("uri", item.uri).putExtra("path", item.path));
        });
    }

    private static Bitmap decode(String path, BitmapFactory.Options o) {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, o);
        } catch (IOException e) {
            return null; // as BitmapFactory.decodeFile: no picture
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemGalleryBinding binding;

        public ViewHolder(ItemGalleryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface GalleryAdapterListener {
        void onViewReady();
    }
}
