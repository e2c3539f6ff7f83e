/*
 * Builds an AddFavouriteUseCase wired to FavouritesManager_.getInstance for a given Context. The
 * constructor is private, so instances come only from create.
 */
package com.sydera.logic.usecase.favourite;

import android.content.Context;

import com.sydera.logic.FavouritesManager_;

public final class AddFavouriteUseCase_
        extends AddFavouriteUseCase
{

    private Context context_;

    private AddFavouriteUseCase_(Context context) {
        context_ = context;
        initDependencies();
    }

    public static AddFavouriteUseCase_ create(Context context) {
        return new AddFavouriteUseCase_(context);
    }

    private void initDependencies() {
        favouritesManager = FavouritesManager_.getInstance(context_);
    }

}
