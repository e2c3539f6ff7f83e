/*
 * Builds a RemoveFavouriteUseCase for a Context. The private constructor stores the context and
 * sets favouritesManager from FavouritesManager_.getInstance before create returns the instance.
 */
package com.sydera.logic.usecase.favourite;

import android.content.Context;

import com.sydera.logic.FavouritesManager_;

public final class RemoveFavouriteUseCase_
        extends RemoveFavouriteUseCase
{

    private Context context_;

    private RemoveFavouriteUseCase_(Context context) {
        context_ = context;
        initDependencies();
    }

    public static RemoveFavouriteUseCase_ create(Context context) {
        return new RemoveFavouriteUseCase_(context);
    }

    private void initDependencies() {
        favouritesManager = FavouritesManager_.getInstance(context_);
    }

}
