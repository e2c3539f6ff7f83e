/*
 * Stand-in for the app's backend: the HTTP services behind the Retrofit interfaces in
 * com.brivivel.sydera.service (authentication, customer account, mobile basket, order, ticket,
 * TIS, live times, OTP journey planner, secure files, CMS forms, Loqate address lookup, vehicles). It is
 * served on this machine's loopback by the JDK's HTTPS server (com.sun.net.httpserver), answers
 * only the paths those interfaces call, and works on the requests it is given, the state it keeps
 * in memory and the small data set in stubs/backend/data.json.
 *
 * All base URL strings of the app (sc_* in src/main/res/values/strings.xml) share one literal
 * prefix, https://127.0.0.1:8089/ (DEFAULT_PORT). HTTPS is needed because OkHttpProvider allows
 * no cleartext connection spec; the stand-in's certificate (stubs/backend/standin.p12, for
 * 127.0.0.1 and localhost) is trusted by calling trustStandInCertificate() before the app's
 * OkHttp client is built.
 *
 * Start: java -cp <classes and kotlin runtime> stubs.backend.BackendStandIn [port]
 * Tests: val backend = BackendStandIn.start(); ...; backend.stop()
 */
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import java.io.File
import java.io.InputStream
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.time.Clock
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class BackendStandIn private constructor(val data: JsonObject) {

    /** One request as the handlers see it. */
    class Request(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val headers: Map<String, List<String>>,
        val body: String
    ) {
        /** Bodies of the service client are JSON text sent as form-urlencoded; auth bodies are real forms. */
        val json: JsonObject? by lazy {
            val text = body.trim()
            if (text.startsWith("{")) runCatching { Json.parseToJsonElement(text).jsonObject }.getOrNull() else null
        }
        val form: Map<String, String> by lazy { if (json == null) parseForm(body) else emptyMap() }

        fun header(name: String): String? =
            headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.firstOrNull()

        /** Every header value, whatever its (encoded) name: tokens are looked up by value only. */
        fun headerValues(): List<String> = headers.values.flatten()
    }

    class Response(
        val status: Int, val body: String, val contentType: String = "application/json; charset=utf-8",
        val headers: Map<String, String> = emptyMap()
    ) {
        companion object {
            fun json(element: JsonElement, status: Int = 200) = Response(status, element.toString())
            fun error(status: Int, code: String, message: String) =
                json(obj("error" to code, "error_description" to message, "errorCode" to status, "errorMessage" to message), status)
        }
    }

    private var server: HttpsServer? = null
    private val routes = LinkedHashMap<String, (Request) -> Response>()

    /** Clock of the stand-in; tests may replace it to get departures for a fixed time. */
    @Volatile
    var clock: Clock = Clock.systemUTC()

    /** Payment endpoints answer declined unless a test's own call sets this. */
    @Volatile
    var acceptPayments: Boolean = false

    val state = State(this)
    val transit = Transit(this)
    val retail = Retail(this)
    val accounts = Accounts(this)
    val baskets = Baskets(this)
    val orders = Orders(this)
    val places = Places(this)
    val contactless = Contactless(this)
    val paymentMethods = PaymentMethods(this)
    val forms = Forms(this)
    val sessionKeys = SessionKeys(this)
    val auditEvents = AuditEvents(this)
    val pages = Pages(this)

    var baseUrl: String = ""
        private set

    fun route(method: String, path: String, handler: (Request) -> Response) {
        routes["$method $path"] = handler
    }

    private fun listen(port: Int): BackendStandIn {
        state.register()
        transit.register()
        retail.register()
        accounts.register()
        baskets.register()
        orders.register()
        places.register()
        contactless.register()
        paymentMethods.register()
        forms.register()
        sessionKeys.register()
        auditEvents.register()
        pages.register()
        val httpsServer = bindWhenFree(port)
        httpsServer.httpsConfigurator = HttpsConfigurator(serverSslContext())
        httpsServer.createContext("/") { exchange -> handle(exchange) }
        httpsServer.executor = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "backend-stand-in").apply { isDaemon = true }
        }
        httpsServer.start()
        server = httpsServer
        baseUrl = "https://127.0.0.1:${httpsServer.address.port}/"
        return this
    }

    /** Another run on this machine (a second test JVM) may hold the port for a while: wait for it. */
    private fun bindWhenFree(port: Int): HttpsServer {
        val deadline = System.nanoTime() + TimeUnit.MINUTES.toNanos(3)
        while (true) {
            try {
                return HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            } catch (e: BindException) {
                if (System.nanoTime() > deadline) throw e
                Thread.sleep(250)
            }
        }
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val response = try {
            val uri = exchange.requestURI
            val request = Request(
                exchange.requestMethod,
                uri.rawPath,
                parseForm(uri.rawQuery ?: ""),
                exchange.requestHeaders,
                exchange.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }
            )
            val handler = routes["${request.method} ${request.path}"]
            if (handler == null) {
                if (routes.keys.any { it.substringAfter(' ') == request.path }) Response.error(405, "method_not_allowed", request.method)
                else Response.error(404, "not_found", request.path)
            } else {
                // One request at a time reads and changes the state, as a database's transactions keep concurrent
                // requests apart: the stand-in's maps and lists are not safe for the server's threads at once.
                synchronized(this) { handler(request) }
            }
        } catch (e: HttpError) {
            Response.error(e.status, e.code, e.message ?: e.code)
        } catch (e: Exception) {
            Response.error(500, "server_error", e.toString())
        }
        val bytes = response.body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", response.contentType)
        response.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    class HttpError(val status: Int, val code: String, message: String) : RuntimeException(message)

    companion object {
        const val DEFAULT_PORT = 8089
        private const val STORE_PASSWORD = "standin"

        /** Starts the stand-in on loopback; port 0 picks a free port (the app's strings use DEFAULT_PORT). */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = DEFAULT_PORT): BackendStandIn = BackendStandIn(loadData()).listen(port)

        @JvmStatic
        fun main(args: Array<String>) {
            val backend = start(args.firstOrNull()?.toInt() ?: DEFAULT_PORT)
            println("Backend stand-in serving on ${backend.baseUrl}")
        }

        /**
         * Makes the JVM's default trust store the stand-in's certificate, so OkHttp clients built
         * afterwards accept it. Call before the app builds its OkHttpClient.
         */
        @JvmStatic
        fun trustStandInCertificate() {
            val file = File.createTempFile("standin", ".p12")
            file.deleteOnExit()
            open("standin.p12").use { input -> file.outputStream().use { input.copyTo(it) } }
            System.setProperty("javax.net.ssl.trustStore", file.absolutePath)
            System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD)
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        }

        private fun serverSslContext(): SSLContext {
            val keyStore = KeyStore.getInstance("PKCS12")
            open("standin.p12").use { keyStore.load(it, STORE_PASSWORD.toCharArray()) }
            val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            keyManagers.init(keyStore, STORE_PASSWORD.toCharArray())
            return SSLContext.getInstance("TLS").apply { init(keyManagers.keyManagers, null, null) }
        }

        /** A file of the stand-in's folder (data.json, the certificate): from the class path, else from stubs/backend. */
        @JvmStatic
        fun open(name: String): InputStream =
            BackendStandIn::class.java.getResourceAsStream("/stubs/backend/$name")
                ?: File(System.getProperty("stubs.backend.dir") ?: "stubs/backend", name).inputStream()

        private fun loadData(): JsonObject =
            Json.parseToJsonElement(open("data.json").use { it.readBytes().toString(Charsets.UTF_8) }).jsonObject

        fun parseForm(text: String): Map<String, String> =
            text.split('&').filter { it.isNotEmpty() }.associate {
                val key = it.substringBefore('=')
                val value = if (it.contains('=')) it.substringAfter('=') else ""
                URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
            }
    }
}

// ---- small JSON helpers shared by the handlers ----

fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject(value.entries.filter { it.value != null }.associate { it.key.toString() to toJson(it.value) })
    is Iterable<*> -> JsonArray(value.map { toJson(it) })
    else -> JsonPrimitive(value.toString())
}

/** Builds a JSON object, leaving out null values (the app encodes no defaults and reads missing as null). */
fun obj(vararg pairs: Pair<String, Any?>): JsonObject =
    JsonObject(pairs.filter { it.second != null }.associate { it.first to toJson(it.second) })

fun arr(items: Iterable<Any?>): JsonArray = JsonArray(items.map { toJson(it) })

operator fun JsonElement?.get(key: String): JsonElement? = (this as? JsonObject)?.get(key)

val JsonElement?.str: String? get() = (this as? JsonPrimitive)?.contentOrNull
val JsonElement?.num: Double? get() = (this as? JsonPrimitive)?.contentOrNull?.toDoubleOrNull()
val JsonElement?.int: Int? get() = num?.toInt()
val JsonElement?.bool: Boolean? get() = (this as? JsonPrimitive)?.contentOrNull?.toBooleanStrictOrNull()
val JsonElement?.list: List<JsonElement> get() = (this as? JsonArray) ?: emptyList()

/** First object found under any of the keys, for wrapper objects named after the request class. */
fun JsonObject?.unwrap(vararg keys: String): JsonObject? {
    if (this == null) return null
    for (key in keys) (this[key] as? JsonObject)?.let { return it }
    return this
}
