package unnamed;

/**
 * The screen the activity shows. Back and key handling switch on the ordinal: 4 settings, 6 and 7
 * live, 8 movies, 9 series, 10 home, 11 and 12 series details and player, 13 and 14 movie details
 * and player, so the order must stay.
 */
public enum ContentType2 {
    SPLASH,
    SEARCH,
    LOGIN,
    FAVORITES,
    SETTINGS,
    ACCOUNT,
    LIVE_TV,
    LIVE_FULLSCREEN,
    MOVIES,
    SERIES,
    HOME,
    SERIES_DETAILS,
    SERIES_PLAYER,
    MOVIE_DETAILS,
    MOVIE_PLAYER
}
