package com.brivivel.sydera.views.home.favourites;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.sydera.views.home.favourites.item.FavouritesCarouselItem;
import com.brivivel.sydera.views.home.favourites.model.FavouritesModel;
import com.brivivel.sydera.views.home.favourites.view.FavouritesCarouselItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * List for a carousel section: one card per favourite element, with its title as the bus name and
 * its description as the towards line.
 */
public class FavouritesCarouselAdapter extends ListAdapter<FavouritesModel, FavouritesCarouselAdapter.CarouselViewHolder> {

    private final FavouritesCarouselItem carouselItem;
    private final Function1<FavouritesModel, Unit> onItemClicked;
    private final Function1<FavouritesModel, Unit> onMoreClicked;
    private final boolean isLastElement;

    public FavouritesCarouselAdapter(FavouritesCarouselItem carouselItem,
                                     Function1<FavouritesModel, Unit> onItemClicked,
                                     Function1<FavouritesModel, Unit> onMoreClicked,
                                     boolean isLastElement) {
        super(DIFF_CALLBACK);
        this.carouselItem = carouselItem;
        this.onItemClicked = onItemClicked;
        this.onMoreClicked = onMoreClicked;
        this.isLastElement = isLastElement;
    }

    @NonNull
    @Override
    public CarouselViewHolder onCreateViewHolder(@NonNull ViewGroup container, int viewType) {
        FavouritesCarouselItemView carouselView = new FavouritesCarouselItemView(container.getContext());
        carouselView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CarouselViewHolder(carouselView);
    }

    @Override
    public void onBindViewHolder(@NonNull CarouselViewHolder holder, int position) {
        final FavouritesModel element = getItem(position);
        final FavouritesCarouselItemView carouselView = (FavouritesCarouselItemView) holder.itemView;
        carouselView.setBusName(element.getTitle() != null ? element.getTitle() : "");
        carouselView.setTowards(element.getDescription() != null ? element.getDescription() : "");
        carouselView.setSeeMoreClickListener(() -> onMoreClicked.invoke(element));
        carouselView.setOnClickListener(view -> onItemClicked.invoke(element));
    }

    static class CarouselViewHolder extends RecyclerView.ViewHolder {
        CarouselViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private static final DiffUtil.ItemCallback<FavouritesModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<FavouritesModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull FavouritesModel oldItem, @NonNull FavouritesModel newItem) {
            return oldItem.getAny() == newItem.getAny();
        }

        @Override
        public boolean areContentsTheSame(@NonNull FavouritesModel oldItem, @NonNull FavouritesModel newItem) {
            return java.util.Objects.equals(oldItem.getTitle(), newItem.getTitle())
                    && java.util.Objects.equals(oldItem.getDescription(), newItem.getDescription());
        }
    };
}
