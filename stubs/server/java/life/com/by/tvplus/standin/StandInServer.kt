// Stand-in backend (not the real service), for tests and the local start command: a small JDK HTTP
// server on 127.0.0.1 serving the endpoints of ServerAPI from standin/users.json and
// standin/catalog.json, and a DASH manifest (no media segments) for each stream URL it hands out;
// favorites, watch progress and subscriptions are kept per user in memory.
package life.com.by.tvplus.standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.float
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class StandInServer private constructor(port: Int) {
    private class Fail(val code: Int, val detail: String) : Exception(detail)

    private class User(val data: JsonObject) {
        val phone = data.s("phone")
        val packages = data.ids("packages").toMutableSet()
        val favorites = mutableSetOf<String>() // "movies/101", "serials/201", "channel/1"
        val progress = mutableMapOf<String, Int>() // episode id (a film's own id) -> seconds
        @Volatile var paid = false
    }

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val catalog = load("catalog.json")
    private val users = load("users.json")["users"]!!.jsonArray.map { User(it.jsonObject) }
    private val tokens = ConcurrentHashMap<String, User>()
    private val contents = catalog.list("contents")
    private val channels = catalog.list("channels")
    private val packages = catalog.list("packages")

    /** The base URL, e.g. http://127.0.0.1:41234/ */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    fun stop() = server.stop(0)

    /** Lets this user's subscribe calls succeed (a payment method on file). */
    fun markPaid(phone: String) { user(phone).paid = true }

    /** Signs the user in on the server side and returns the access token (for a test's setup). */
    fun tokenFor(phone: String): String = UUID.randomUUID().toString().also { tokens[it] = user(phone) }

    private fun user(phone: String) = users.first { it.phone == phone }

    init {
        server.createContext("/") { ex -> handle(ex) }
        server.start()
    }

    private fun handle(ex: HttpExchange) {
        var code = 200
        var type = "application/json; charset=utf-8"
        val answer: String = try {
            val text = ex.requestBody.readBytes().decodeToString()
            val body = if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text)
            val user = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { tokens[it] }
            val query = (ex.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val path = ex.requestURI.path.trim('/').split('/')
            if (ex.requestMethod == "GET" && path[0] in setOf("vod", "live") && path.size > 2) {
                type = "application/dash+xml"
                manifest(path, query)
            } else {
                route(ex.requestMethod, path, query, body, user, ex.remoteAddress.address.hostAddress).toString()
            }
        } catch (e: Fail) {
            code = e.code; obj("detail" to e.detail).toString()
        } catch (e: Exception) {
            code = 500; obj("detail" to e.toString()).toString()
        }
        val bytes = answer.toByteArray()
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /**
     * The media of a stream URL handed out: a static DASH manifest with one period (a VOD content's
     * duration; for a channel the requested start to end, else the programme on air), a video
     * representation per requested video track and an audio set per requested audio track. No
     * segment files: a player prepares on it and its position follows the clock.
     */
    private fun manifest(p: List<String>, q: Map<String, String>): String {
        val seconds = if (p[0] == "vod") {
            vodContent(p[1], p[2]).i("duration").toLong()
        } else {
            channel(p[1])
            val now = System.currentTimeMillis() / 1000
            val start = q["start"]?.toLong() ?: (now - now % 3600)
            (q["end"]?.toLong() ?: (start - start % 3600 + 3600)) - start
        }
        fun tracks(key: String, all: String) = (q[key] ?: "").split(',').map { it.trim() }.filter { it.isNotEmpty() }
            .ifEmpty { catalog[all]!!.jsonArray.map { it.jsonObject.s("id") } }
        val video = tracks("video", "videoTracks").joinToString("") { """<Representation id="v$it" codecs="avc1.64001f" bandwidth="${it.toInt() * 1000000}" width="1280" height="720"/>""" }
        val audio = tracks("audio", "audioTracks").withIndex().joinToString("") { (n, id) ->
            """<AdaptationSet id="${n + 1}" mimeType="audio/mp4"><Representation id="a$id" codecs="mp4a.40.2" bandwidth="128000"/></AdaptationSet>"""
        }
        return """<?xml version="1.0" encoding="UTF-8"?><MPD xmlns="urn:mpeg:dash:schema:mpd:2011" type="static" """ +
            """mediaPresentationDuration="PT${seconds}S" minBufferTime="PT2S" profiles="urn:mpeg:dash:profile:isoff-on-demand:2011">""" +
            """<Period id="0" start="PT0S"><AdaptationSet id="0" mimeType="video/mp4">$video</AdaptationSet>$audio</Period></MPD>"""
    }

    private fun route(m: String, p: List<String>, q: Map<String, String>, b: JsonElement, u: User?, ip: String): JsonElement {
        fun me() = u ?: throw Fail(401, "Unauthorized")
        fun at(method: String, vararg parts: String) =
            m == method && p.size == parts.size && parts.indices.all { parts[it] == "*" || parts[it] == p[it] }
        return when {
            at("POST", "auth", "login") -> login(b.jsonObject)
            at("POST", "auth", "sms") -> authAnswer(if (users.any { it.phone == q["phone"] }) "OK" else "Phone number not found")
            at("GET", "sections") -> catalog["sections"]!!
            at("GET", "sections", "*", "compilations") -> obj("compilations" to
                (catalog["compilations"]!!.jsonObject[p[1]]?.jsonArray ?: JsonArray(emptyList())).map { c ->
                    val ids = c.jsonObject.strings("contents")
                    JsonObject(c.jsonObject + obj("contentsCount" to (c.jsonObject["contentsCount"] ?: ids.size), "contents" to ids.map { brief(content(it), u) }))
                })
            at("GET", "tv", "channels") -> obj("categories" to catalog["categories"], "channels" to channels.map { channelBrief(it, u) })
            at("GET", "tv", "channels", "*") -> channelFull(channel(p[2]), u)
            at("GET", "tv", "channels", "*", "stream") -> {
                if (!available(channel(p[2]), me())) throw Fail(403, "Not available")
                obj("url" to url + "live/${p[2]}/index.m3u8" + listOfNotNull(q["start"]?.let { "start=${enc(it)}" }, q["end"]?.let { "end=${enc(it)}" })
                    .joinToString("&").let { if (it.isEmpty()) "" else "?$it" })
            }
            at("POST", "tv", "channels", "*", "favorite") -> favorite(me(), "channel/" + channel(p[2]).s("id"), b)
            at("GET", "content", "*", "*") -> contentFull(content(p[2], p[1]), u)
            at("POST", "content", "*", "*", "favorite") -> favorite(me(), p[1] + "/" + content(p[2], p[1]).s("id"), b)
            at("GET", "vod", "stream") -> {
                val c = vodContent(q["type"], q["id"])
                if (!available(c, me())) throw Fail(403, "Not purchased")
                val file = if (q["streamType"] == "dash") "manifest.mpd" else "index.m3u8"
                obj("url" to url + "vod/${q["type"]}/${q["id"]}/$file?audio=${enc(q["audioTracks"])}&video=${enc(q["videoTracks"])}&protocol=${enc(q["protocol"])}")
            }
            at("POST", "progress") -> {
                val w = b.jsonObject
                me().progress[w.s("episodeId")] = w.i("watchTime"); obj()
            }
            at("POST", "search") -> search(b.jsonObject, u)
            at("GET", "favorites") -> JsonArray(listOf("movies" to "Films", "serials" to "Serials").mapNotNull { (type, title) ->
                val mine = contents.filter { "$type/${it.s("id")}" in me().favorites }
                if (mine.isEmpty()) null else obj("title" to title, "contents" to mine.map {
                    it.pick("id", "name", "type", "year", "rating") + obj("poster" to poster(it), "seasonsInfo" to seasonsInfo(it), "genres" to names("genres", it.ids("genres")))
                })
            })
            at("GET", "profile") -> JsonObject(me().data["profile"]!!.jsonObject + obj("username" to me().phone))
            at("GET", "packages") -> JsonArray(packages.map { pkg(it, me()) })
            at("GET", "packages", "*") -> pkg(pack(p[1]), me())
            at("GET", "packages", "*", "contents") -> pack(p[1]).let { k ->
                obj("title" to k.s("name"), "contents" to k.strings("contents").map { brief(content(it), me()) })
            }
            at("POST", "packages", "*", "subscribe") -> {
                val k = pack(p[1]); val id = k.i("id")
                if (me().paid && k.float("price") > 0 && !k.bool("blocked")) me().packages += id
                obj("purchased" to (id in me().packages), "active" to (id in me().packages))
            }
            at("POST", "packages", "*", "unsubscribe") -> {
                me().packages -= pack(p[1]).i("id"); obj("purchased" to false, "active" to false)
            }
            at("GET", "cdn", "streamer") -> obj("server" to "127.0.0.1:${server.address.port}", "client_ip" to ip)
            else -> throw Fail(404, "Not found")
        }
    }

    private fun authAnswer(detail: String, access: String = "", refresh: String = "") =
        obj("detail" to detail, "access_token" to access, "refresh_token" to refresh, "payment_method" to "")

    private fun login(params: JsonObject): JsonObject {
        val user = users.firstOrNull { it.phone == params.s("username") && it.data.s("password") == params.s("password") }
            ?: return authAnswer("Invalid phone or password")
        return authAnswer("OK", tokenFor(user.phone), UUID.randomUUID().toString())
    }

    private fun favorite(u: User, key: String, b: JsonElement): JsonObject {
        if (b.jsonObject.bool("favorite")) u.favorites += key else u.favorites -= key
        return obj()
    }

    private fun search(p: JsonObject, u: User?): JsonArray {
        val query = p.s("query").lowercase()
        val models = p["models"]?.jsonPrimitive?.contentOrNull?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
        fun atLeast(key: String, name: String, c: JsonObject) =
            (p[key] as? JsonObject)?.let { c["rating"]!!.jsonObject.float(name) >= it.float("fullMatch") } ?: true
        val page = p["pagination"]!!.jsonObject
        val hits = contents.filter { c ->
            (query.isEmpty() || listOf("name", "originalName").any { c.s(it).lowercase().contains(query) }) &&
                (models.isNullOrEmpty() || c.s("type") in models || reqType(c) in models) &&
                (p["available"]?.jsonPrimitive?.booleanOrNull != true || available(c, u)) &&
                atLeast("kinopoiskRating", "kinopoisk", c) && atLeast("imdbRating", "imdb", c) &&
                ((p["searchYear"] as? JsonObject)?.get("period")?.jsonObject?.let { c.i("year") in it.float("min").toInt()..it.float("max").toInt() } ?: true) &&
                listOf("countriesIds" to "countries", "genresIds" to "genres", "actorsIds" to "actors", "directorsIds" to "directors")
                    .all { (pk, ck) -> p.ids(pk).let { want -> want.isEmpty() || want.any { it in c.ids(ck) } } }
        }
        val size = page.i("size")
        return JsonArray(hits.drop((page.i("number") - 1) * size).take(size).map { brief(it, u) })
    }

    // ---- catalog lookups and the models' shapes
    private fun content(id: String, type: String? = null) =
        contents.firstOrNull { it.s("id") == id && (type == null || reqType(it) == type) } ?: throw Fail(404, "Not found")
    /** The film [id], or the serial holding the episode [id] ([type] "episode"). */
    private fun vodContent(type: String?, id: String?) = (if (type == "episode") contents.firstOrNull { c -> episodes(c).any { it.s("id") == id } }
        else contents.firstOrNull { it.s("id") == id && it.s("type") == "film" }) ?: throw Fail(404, "Not found")
    private fun channel(id: String) = channels.firstOrNull { it.s("id") == id } ?: throw Fail(404, "Not found")
    private fun pack(id: String) = packages.firstOrNull { it.s("id") == id } ?: throw Fail(404, "Not found")
    private fun reqType(c: JsonObject) = if (c.s("type") == "serial") "serials" else "movies"
    private fun available(item: JsonObject, u: User?) = item.ids("packages").let { it.isEmpty() || u != null && it.any { id -> id in u.packages } }
    private fun poster(c: JsonObject) = url + "img/${c.s("id")}.png"
    private fun names(dict: String, ids: List<Int>) = ids.map { obj("name" to catalog[dict]!!.jsonObject.s(it.toString())) }
    private fun seasons(c: JsonObject) = c["seasons"]?.jsonArray?.map { it.jsonObject } ?: emptyList()
    private fun episodes(c: JsonObject) = seasons(c).flatMap { it.list("episodes") }
    private fun seasonsInfo(c: JsonObject) = seasons(c).size.let { n ->
        if (n == 0) JsonNull else obj("count" to n, "firstSeasonYear" to c.i("year"), "lastSeasonYear" to c.i("year") + n - 1)
    }

    private fun brief(c: JsonObject, u: User?) = c.pick("id", "name", "originalName", "description", "type", "year", "rating") + obj(
        "poster" to poster(c), "seasonsInfo" to seasonsInfo(c),
        "billingInfo" to obj("type" to "svod", "purchased" to available(c, u), "minPrice" to c["price"]),
        "countries" to names("countries", c.ids("countries")), "genres" to names("genres", c.ids("genres")))

    /** The media of [c] (or of its episode [key]); a content the user may not watch comes without tracks. */
    private fun media(c: JsonObject, key: String, u: User?): JsonObject {
        fun tracks(k: String) = if (available(c, u)) catalog[k] else JsonArray(emptyList())
        return obj("progress" to (u?.progress?.get(key) ?: 0), "duration" to c["duration"],
            "videoTracks" to tracks("videoTracks"), "audioTracks" to tracks("audioTracks"), "screenshots" to JsonArray(emptyList()))
    }

    private fun contentFull(c: JsonObject, u: User?): JsonObject {
        fun item(id: Any, name: String, type: String, selected: Boolean = false, episodes: List<JsonObject> = emptyList()) =
            obj("id" to id, "name" to name, "type" to type, "selected" to selected, "episodes" to episodes)
        val persons = catalog["persons"]!!.jsonObject
        val blocks = mutableListOf(
            obj("title" to "Genres", "template" to "genres", "contents" to c.ids("genres").map { item(it, catalog["genres"]!!.jsonObject.s("$it"), "genre") }),
            obj("title" to "Team", "template" to "team", "contents" to
                c.ids("directors").map { item(it, persons.s("$it"), "director") } + c.ids("actors").map { item(it, persons.s("$it"), "actor") }))
        if (seasons(c).isNotEmpty()) blocks += obj("title" to "Seasons", "template" to "seasons", "contents" to seasons(c).mapIndexed { n, s ->
            item(s.i("id"), s.s("name"), "season", n == 0, s.list("episodes").mapIndexed { e, ep ->
                obj("id" to ep.s("id"), "name" to ep.s("name"), "originalName" to ep.s("name"), "media" to media(c, ep.s("id"), u),
                    "episodeNumber" to e + 1, "poster" to poster(c))
            })
        })
        return c.pick("id", "name", "originalName", "description", "type", "releaseDate", "year", "ageRating", "rating") + obj(
            "bookmarked" to (u != null && "${reqType(c)}/${c.s("id")}" in u.favorites), "liked" to false, "media" to media(c, c.s("id"), u),
            "pricesList" to listOf(obj("title" to "Subscription", "description" to "", "type" to "svod", "price" to c["price"],
                "durationInHours" to 720, "purchased" to available(c, u))),
            "posters" to listOf("500x700", "1000x650").map { obj("url" to poster(c), "size" to it) },
            "countries" to c.ids("countries").map { obj("id" to it, "name" to catalog["countries"]!!.jsonObject.s("$it")) },
            "blocks" to blocks)
    }

    /** A channel's programs of one day (seconds): one show an hour, the shows taking turns. */
    private fun programs(ch: JsonObject, day: Long, full: Boolean) = ch.strings("shows").let { shows ->
        (0 until 24).map { h ->
            val start = day + h * 3600L
            obj("title" to shows[h % shows.size], "start" to start, "end" to start + 3600) +
                (if (full) obj("description" to "${shows[h % shows.size]} on ${ch.s("title")}") else obj())
        }
    }
    private fun today() = System.currentTimeMillis() / 1000 / 86400 * 86400
    private fun channelState(ch: JsonObject, u: User?) =
        obj("favorite" to (u != null && "channel/${ch.s("id")}" in u.favorites), "available" to available(ch, u))
    private fun channelBrief(ch: JsonObject, u: User?) = ch.pick("id", "title", "icon", "sdp", "previewScreenshot", "previewScreenshotMp4",
        "categoryId", "dvr", "hd") + channelState(ch, u) + obj("programs" to programs(ch, today(), false))
    private fun channelFull(ch: JsonObject, u: User?) = ch.pick("id", "categoryId", "dvr", "title", "icon", "sdp", "previewScreenshot", "hd") +
        channelState(ch, u) + obj("programsSchedule" to (-1..1).map { d -> today() + d * 86400L }.map { obj("date" to it, "programs" to programs(ch, it, true)) })

    private fun pkg(k: JsonObject, u: User): JsonObject {
        val chans = k.strings("channels").map { channel(it) }
        val vods = k.strings("contents").map { content(it) }
        val groups = listOfNotNull(
            if (chans.isEmpty()) null else obj("title" to "Channels", "type" to "tv", "size" to chans.size, "contents" to chans.map {
                obj("id" to it.s("id"), "name" to it.s("title"), "type" to "channel", "poster" to it.s("icon"), "year" to null, "rating" to null, "genres" to null)
            }),
            if (vods.isEmpty()) null else obj("title" to "Films and serials", "type" to "vod", "size" to vods.size, "contents" to vods.map {
                it.pick("id", "name", "type", "year", "rating") + obj("poster" to poster(it), "genres" to names("genres", it.ids("genres")), "seasonsInfo" to seasonsInfo(it))
            }))
        return k.pick("id", "type", "name", "description", "price", "lifetime", "blocked", "virtual") + obj("active" to (k.i("id") in u.packages), "contentGroups" to groups)
    }

    companion object {
        /** Starts a stand-in on a free port and points the app at it (system property tvplus.baseUrl). */
        @JvmStatic @JvmOverloads
        fun start(port: Int = 0): StandInServer = StandInServer(port).also { System.setProperty("tvplus.baseUrl", it.url) }

        /** Runs the stand-in alone: `main [port]` (default 8080). */
        @JvmStatic
        fun main(args: Array<String>) = println("Stand-in backend at " + start(args.firstOrNull()?.toInt() ?: 8080).url)

        private fun enc(value: String?) = URLEncoder.encode(value.toString(), "UTF-8")

        private fun load(name: String) = Json.parseToJsonElement(
            StandInServer::class.java.getResourceAsStream("/standin/$name")!!.readBytes().decodeToString()).jsonObject

        private fun JsonObject.s(k: String) = this[k]!!.jsonPrimitive.content
        private fun JsonObject.i(k: String) = this[k]!!.jsonPrimitive.int
        private fun JsonObject.float(k: String) = this[k]!!.jsonPrimitive.float
        private fun JsonObject.bool(k: String) = this[k]?.jsonPrimitive?.booleanOrNull ?: false
        private fun JsonObject.list(k: String) = this[k]!!.jsonArray.map { it.jsonObject }
        private fun JsonObject.strings(k: String) = this[k]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList()
        private fun JsonObject.ids(k: String) = this[k]?.jsonArray?.map { it.jsonPrimitive.long.toInt() } ?: emptyList()
        private fun JsonObject.pick(vararg keys: String) = JsonObject(keys.associateWith { this[it] ?: JsonNull })
        private operator fun JsonObject.plus(o: JsonObject) = JsonObject(this as Map<String, JsonElement> + o)

        private fun json(v: Any?): JsonElement = when (v) {
            null -> JsonNull
            is JsonElement -> v
            is String -> JsonPrimitive(v)
            is Number -> JsonPrimitive(v)
            is Boolean -> JsonPrimitive(v)
            is List<*> -> JsonArray(v.map { json(it) })
            else -> throw IllegalArgumentException(v.toString())
        }
        private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject(pairs.associate { it.first to json(it.second) })
    }
}
