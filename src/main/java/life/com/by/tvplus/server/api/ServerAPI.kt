/*
 * Declares each backend call as a Retrofit suspend function, so every call must run in a
 * coroutine. @Path values are URL-encoded into the path, @Query values are appended to the URL,
 * and @Body objects are serialized by the Retrofit instance's converter. For a suspend function, a
 * non-2xx response throws HttpException instead of returning a value. The calls fall into sign-in,
 * sections and content, live TV, VOD streams and progress, search, favorites, profile and
 * packages, and the CDN streamer.
 */
package life.com.by.tvplus.server.api

import life.com.by.tvplus.server.api.models.auth.AuthResponse
import life.com.by.tvplus.server.api.models.auth.LoginParams
import life.com.by.tvplus.server.api.models.cdn.StreamerInfo
import life.com.by.tvplus.server.api.models.common.UrlResponse
import life.com.by.tvplus.server.api.models.favorite.FavoriteParams
import life.com.by.tvplus.server.api.models.favorite.FavoritesResponse
import life.com.by.tvplus.server.api.models.profile.PackageResponse
import life.com.by.tvplus.server.api.models.profile.ProfileResponse
import life.com.by.tvplus.server.api.models.profile.PurchaseResponse
import life.com.by.tvplus.server.api.models.search.SearchParams
import life.com.by.tvplus.server.api.models.sections.ChannelResponse
import life.com.by.tvplus.server.api.models.sections.CollectionResponse
import life.com.by.tvplus.server.api.models.sections.CompilationResponse
import life.com.by.tvplus.server.api.models.sections.ContentResponse
import life.com.by.tvplus.server.api.models.sections.ContentsResponse
import life.com.by.tvplus.server.api.models.sections.SectionResponse
import life.com.by.tvplus.server.api.models.sections.TvChannelsSectionResponse
import life.com.by.tvplus.server.api.models.sections.WatchProgress
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend (Retrofit); every path lives here, relative to the base URL (AppDependencies). */
interface ServerAPI {
    @POST("auth/login")
    suspend fun login(@Body params: LoginParams): AuthResponse

    /**
     * The phone number goes in the query string, not in a body.
     */
    @POST("auth/sms")
    suspend fun sendSms(@Query("phone") phone: String): AuthResponse

    @GET("sections")
    suspend fun getSections(): List<SectionResponse>

    /**
     * The id is URL-encoded, so a value with a slash stays one segment.
     */
    @GET("sections/{sectionId}/compilations")
    suspend fun getCompilationsBySection(@Path("sectionId") sectionId: String): CompilationResponse

    /**
     * Returns the whole TV channels section in one response.
     */
    @GET("tv/channels")
    suspend fun getTvChannels(): TvChannelsSectionResponse

    @GET("tv/channels/{id}")
    suspend fun getChannelByID(@Path("id") id: String): ChannelResponse

    /**
     * Retrofit omits a null query parameter, so with start and end both null the request carries
     * only the id.
     */
    @GET("tv/channels/{id}/stream")
    suspend fun getStreamUrlTV(@Path("id") id: String, @Query("start") start: Long?, @Query("end") end: Long?): UrlResponse

    /**
     * No return type means the response body is discarded; only failure is reported, by the thrown
     * exception.
     */
    @POST("tv/channels/{id}/favorite")
    suspend fun setChannelFavStatus(@Path("id") id: String, @Body params: FavoriteParams)

    /** [type] is "movies" or "serials". */
    @GET("content/{type}/{id}")
    suspend fun getContent(@Path("type") type: String, @Path("id") id: String): ContentResponse

    /**
     * The favorite status is sent in the body; the response body is discarded.
     */
    @POST("content/{type}/{id}/favorite")
    suspend fun setVodFavStatus(@Path("type") type: String, @Path("id") id: String, @Body params: FavoriteParams)

    /** [movieType] is "film" (a film id) or "episode" (an episode id). */
    @GET("vod/stream")
    suspend fun getStreamUrlVOD(
        @Query("type") movieType: String,
        @Query("id") movieId: String,
        @Query("streamType") streamType: String,
        @Query("audioTracks") audioTracks: String,
        @Query("videoTracks") videoTracks: String,
        @Query("protocol") protocol: String
    ): UrlResponse

    /**
     * The response body is discarded.
     */
    @POST("progress")
    suspend fun saveWatchProgress(@Body progress: WatchProgress)

    /**
     * A POST with the parameters in the body; GridViewModel.searchParams builds the usual request.
     */
    @POST("search")
    suspend fun search(@Body params: SearchParams): List<ContentsResponse>

    @GET("favorites")
    suspend fun getFavorites(): List<FavoritesResponse>

    @GET("profile")
    suspend fun getProfile(): ProfileResponse

    @GET("packages")
    suspend fun getPackages(): List<PackageResponse>

    /**
     * Package ids are Int, unlike the String ids of channels and content.
     */
    @GET("packages/{id}")
    suspend fun getPackage(@Path("id") id: Int): PackageResponse

    /**
     * GridViewModel.setContents uses this when its id parses as a number.
     */
    @GET("packages/{id}/contents")
    suspend fun getPackageContents(@Path("id") id: Int): CollectionResponse

    /**
     * Subscribing and unsubscribing both return a PurchaseResponse.
     */
    @POST("packages/{id}/subscribe")
    suspend fun subscribePackage(@Path("id") id: Int): PurchaseResponse

    @POST("packages/{id}/unsubscribe")
    suspend fun unSubscribePackage(@Path("id") id: Int): PurchaseResponse

    /**
     * Returns a StreamerInfo for the CDN streamer.
     */
    @GET("cdn/streamer")
    suspend fun getStreamerNumber(): StreamerInfo
}
