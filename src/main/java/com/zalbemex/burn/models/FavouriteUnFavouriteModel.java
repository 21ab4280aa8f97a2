package com.zalbemex.burn.models;

/**
 * Result of marking a class favourite or not.
 */
public class FavouriteUnFavouriteModel extends Model {
}
