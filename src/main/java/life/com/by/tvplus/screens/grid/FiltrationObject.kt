package life.com.by.tvplus.screens.grid

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The grid's filter: contents of a director, an actor, a genre or a country (ids; null = any). */
@Parcelize
data class FiltrationObject(
    val directorId: Long?,
    val actorId: Long?,
    val genreId: Long?,
    val countryId: Long?,
) : Parcelable
