// Stand-in for the translation and chat service, with no model behind it:
// GET /{lang}/{text} answers "[lang] text", GET /chat/{text} "You said: text".
package translation

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

object StandInServer {
    fun start(): String {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val (lang, q) = exchange.requestURI.rawPath.split("/", limit = 3).drop(1)
            val text = URLDecoder.decode(q, "UTF-8")
            val reply = (if (lang == "chat") "You said: $text" else "[$lang] $text").toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        return "http://127.0.0.1:${server.address.port}"
    }
}
