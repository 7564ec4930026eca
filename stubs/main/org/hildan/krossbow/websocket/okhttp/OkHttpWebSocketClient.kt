// A small replacement of krossbow's OkHttpWebSocketClient (krossbow-websocket-okhttp, not served), written from its callers.
package org.hildan.krossbow.websocket.okhttp

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.io.bytestring.ByteString
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString.Companion.toByteString
import org.hildan.krossbow.websocket.WebSocketClient
import org.hildan.krossbow.websocket.WebSocketConnection
import org.hildan.krossbow.websocket.WebSocketConnectionException
import org.hildan.krossbow.websocket.WebSocketFrame
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class OkHttpWebSocketClient(
    private val client: OkHttpClient = OkHttpClient()
) : WebSocketClient {

    override val supportsCustomHeaders: Boolean = true

    override suspend fun connect(
        url: String,
        protocols: List<String>,
        headers: Map<String, String>
    ): WebSocketConnection {
        val request = Request.Builder().url(url).apply {
            headers.forEach { (name, value) -> header(name, value) }
            if (protocols.isNotEmpty()) header("Sec-WebSocket-Protocol", protocols.joinToString(", "))
        }.build()
        val frames = Channel<WebSocketFrame>(Channel.UNLIMITED)
        val opened = CompletableDeferred<Response>()

        return suspendCancellableCoroutine { continuation ->
            val webSocket = client.newWebSocket(request, object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    opened.complete(response)
                    continuation.resume(OkHttpConnection(url, response.header("Sec-WebSocket-Protocol"), webSocket, frames))
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    frames.trySend(WebSocketFrame.Text(text))
                }

                override fun onMessage(webSocket: WebSocket, bytes: okio.ByteString) {
                    frames.trySend(WebSocketFrame.Binary(ByteString(bytes.toByteArray())))
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    frames.trySend(WebSocketFrame.Close(code, reason))
                    webSocket.close(code, null)
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    frames.close()
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    if (opened.isCompleted) {
                        frames.close(t)
                    } else {
                        opened.completeExceptionally(t)
                        continuation.resumeWithException(
                            WebSocketConnectionException(
                                url = url,
                                httpStatusCode = response?.code,
                                additionalInfo = response?.message,
                                cause = t
                            )
                        )
                    }
                }
            })
            continuation.invokeOnCancellation { webSocket.cancel() }
        }
    }

    private class OkHttpConnection(
        override val url: String,
        override val protocol: String?,
        private val webSocket: WebSocket,
        private val frames: Channel<WebSocketFrame>
    ) : WebSocketConnection {

        @OptIn(DelicateCoroutinesApi::class)
        override val canSend: Boolean get() = !frames.isClosedForSend

        override val incomingFrames: Flow<WebSocketFrame> = frames.receiveAsFlow()

        override suspend fun sendText(frameText: String) {
            webSocket.send(frameText)
        }

        override suspend fun sendBinary(frameData: ByteString) {
            webSocket.send(frameData.toByteArray().toByteString())
        }

        override suspend fun close(code: Int, reason: String?) {
            webSocket.close(code, reason)
        }
    }
}
