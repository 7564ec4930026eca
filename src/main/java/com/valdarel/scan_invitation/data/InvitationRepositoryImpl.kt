/*
 * Turns camera preview frames into ticket activations. Each frame goes to PreviewImageAnalysis,
 * and the first decoded payload closes the isScanning gate. The payload is parsed as JSON into
 * QrContentDto, mapped to QrContent and activated on an IO coroutine. Every outcome is pushed into
 * one replaying shared flow that observers collect. initScanning should run first to set the event
 * id and clear the last result.
 */
package com.valdarel.scan_invitation.data

import com.valdarel.scan_invitation.data.mapper.MapperQrContentDataToDomain
import com.valdarel.scan_invitation.data.model.QrContentDto
import com.valdarel.scan_invitation.domain.InvitationRepository
import com.valdarel.scan_invitation.domain.model.ErrorType
import com.valdarel.scan_invitation.domain.model.Participant
import com.valdarel.scan_invitation.domain.model.PreviewImage
import com.valdarel.scan_invitation.domain.model.QrContent
import com.valdarel.scan_invitation.domain.model.ScanInvitationResult
import com.valdarel.tribe.core.data.retrofit.inrefaces.promotion.PromotionRetrofit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class InvitationRepositoryImpl(
    private val json: Json,
    private val service: PromotionRetrofit,
    private val previewImageAnalysis: PreviewImageAnalysis,
    private val mapperQrContentDataToDomain: MapperQrContentDataToDomain
) : InvitationRepository {
    private var eventId: Long = 0

    /**
     * replay = 1 lets a late collector still receive the latest result, and the extra slot gives
     * tryEmit room when a collector is slow.
     */
    private val _invitationResponse: MutableSharedFlow<ScanInvitationResult> =
        MutableSharedFlow(replay = 1, extraBufferCapacity = 1)
    override val invitationResponse: Flow<ScanInvitationResult>
        get() = _invitationResponse.asSharedFlow()

    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Only one decoded frame passes at a time. A hit clears the gate, and continueScanning or
     * initScanning sets it again.
     */
    private var isScanning: Boolean = true

    /**
     * Every path emits exactly one result: Success with the server's participant data, or Error
     * with the HTTP code mapped by ErrorType.of. If the call or requireNotNull throws, it emits
     * ERROR_UNKNOWN instead.
     */
    override suspend fun activateTicket(ticket: QrContent, eventId: Long) {
        try {
            val response = service.activateTicket(ticket.ticketHash, eventId)

            if (response.isSuccessful) {
                val responseBody = requireNotNull(response.body())

                _invitationResponse.emit(
                    ScanInvitationResult.Success(
                        participant = Participant(
                            firstName = responseBody.firstName,
                            lastName = responseBody.lastName,
                            phoneNumber = responseBody.phoneNumber,
                        ),
                        participantCount = responseBody.participantCount,
                        eventId = eventId,
                        qrContent = ticket
                    )
                )
            } else {
                _invitationResponse.emit(
                    ScanInvitationResult.Error(
                        type = ErrorType.of(response.code()),
                        qrContent = ticket
                    )
                )
            }
        } catch (_: Exception) {
            _invitationResponse.emit(
                ScanInvitationResult.Error(ErrorType.ERROR_UNKNOWN, qrContent = ticket)
            )
        }
    }

    override fun scanInvitation(image: PreviewImage) {
        previewImageAnalysis.analyze(image) {
            if (isScanning) {
                isScanning = false
                processQrContent(it)
            }
        }
    }

    override fun initScanning(eventId: Long) {
        isScanning = true
        // Overwrites the replayed value so a new collector doesn't see the previous event's
        // result.
        _invitationResponse.tryEmit(ScanInvitationResult.None)
        this.eventId = eventId
    }

    override fun continueScanning() {
        isScanning = true
    }

    /**
     * A null payload reopens the gate at once so the next frame is tried. A parse failure does not
     * reopen it, so scanning stays paused until continueScanning is called.
     */
    private fun processQrContent(data: ByteArray?) {
        if (data == null) {
            continueScanning()
            return
        }
        val dto = parseInvitationData(data) ?: return
        coroutineScope.launch {
            val ticket = dto.map(mapperQrContentDataToDomain)
            activateTicket(ticket, eventId)
        }
    }

    private fun parseInvitationData(data: ByteArray): QrContentDto? {
        return try {
            val dataString = String(data)

            json.decodeFromString<QrContentDto>(dataString)
        } catch (e: Exception) {
            // Carries the raw bytes, since no QrContent exists when parsing fails.
            _invitationResponse.tryEmit(
                ScanInvitationResult.Error(
                    ErrorType.ERROR_WRONG_QRCONTENT,
                    data
                )
            )
            null
        }
    }
}
