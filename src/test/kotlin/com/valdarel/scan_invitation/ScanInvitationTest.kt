/*
 * Tests the ticket scanner at the door of event 1 without a camera. DecodedCode replaces the app's
 * PreviewImageAnalysis through a Koin module, and scan() sets the answer DecodedCode will give. It
 * then hands the InvitationRepository a blank frame, which is the path the screen's analyzer
 * takes. The tests read the result card, the overlay title and the basket count, and check the
 * ticket's activated field in the stub. Re-signing in as another user mid-test changes who scans
 * without reopening the screen.
 */
package com.valdarel.scan_invitation

import android.Manifest
import android.graphics.Bitmap
import com.valdarel.scan_invitation.data.PreviewImageAnalysis
import com.valdarel.scan_invitation.databinding.FragmentScanInvitationBinding
import com.valdarel.scan_invitation.domain.InvitationRepository
import com.valdarel.scan_invitation.domain.model.PreviewImage
import com.valdarel.scan_invitation.presentation.PresentParticipantsFragment
import com.valdarel.scan_invitation.presentation.ScanInvitationFragment
import com.valdarel.search_participants.openFromStart
import com.valdarel.tribe.Backend
import com.valdarel.tribe.MainActivity
import com.valdarel.tribe.shown
import com.valdarel.tribe.signIn
import com.valdarel.tribe.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The QR decoder's answer for the frame in front of the camera. ML Kit's decoder is native code that the JVM can't
 * load, and so is the conversion of a camera frame to a bitmap: a frame reaches the repository as the screen's
 * analyzer hands it over, and this tells the app which code the frame shows.
 */
object DecodedCode : PreviewImageAnalysis {
    /**
     * The text the next analysis reports; while it is null, analyze reports no code.
     */
    var shown: String? = null
    /**
     * Answers at once with the text as UTF-8 bytes, which is Kotlin's default for toByteArray.
     */
    override fun analyze(image: PreviewImage, onGetResult: (ByteArray?) -> Unit) = onGetResult(shown?.toByteArray())
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanInvitationTest {
    @get:Rule
    val backend = Backend()

    private fun openScanner(): Pair<MainActivity, FragmentScanInvitationBinding> {
        // The scan screen opens with the CAMERA permission already granted.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // This module replaces the app's PreviewImageAnalysis binding, so the repository is handed
        // DecodedCode.
        loadKoinModules(module { factory<PreviewImageAnalysis> { DecodedCode } })
        val activity = openFromStart { goToScanInvitationFragment(1) }
        waitFor { activity.shown() is ScanInvitationFragment }
        return activity to FragmentScanInvitationBinding.bind(activity.shown()!!.requireView())
    }

    /** Shows [qr] to the camera: the frame goes to the analyzer the scan screen uses. */
    private fun scan(qr: String) {
        DecodedCode.shown = qr
        // The bitmap is blank, and DecodedCode never reads the frame's pixels.
        GlobalContext.get().get<InvitationRepository>()
            .scanInvitation(PreviewImage(Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888), 0))
    }

    /**
     * The scanned code is JSON holding the participant's name and the ticket hash.
     */
    private fun ticket(hash: String) = """{"participant_name":"Иван Петров","ticket_hash":"$hash"}"""

    @Test
    fun aTicketScannedAtTheDoorIsActivatedAndCounted() {
        val (activity, screen) = openScanner()
        val basket = screen.cameraOverlay.findViewById<android.widget.TextView>(R.id.tvBasket)
        // The basket counts those already let in; it starts at "1" and must read "2" after this
        // scan.
        waitFor { basket.text.toString() == "1" }
        scan(ticket("ticket-1-1"))
        waitFor { screen.llCardScanResult.isShown }
        assertEquals("Иван Петров", screen.cardScanResult.tvTitle.text.toString())
        assertEquals("7(916)123-45-67", screen.cardScanResult.tvDetails.text.toString())
        assertEquals("2", basket.text.toString())
        // A JSON null prints as null, so any other text in activated means the stub marked ticket
        // 1 as used.
        assert(backend.stub.list("tickets").first { it["ticket_id"].toString() == "1" }["activated"].toString() != "null")

        // Tapping the card closes it; the basket then opens the present-participants list.
        screen.cardScanResult.root.performClick()
        waitFor { !screen.llCardScanResult.isShown }
        basket.performClick()
        waitFor { activity.shown() is PresentParticipantsFragment }
    }

    @Test
    fun eachRefusalShowsItsOwnResult() {
        val (_, screen) = openScanner()
        val title = screen.cameraOverlay.findViewById<android.widget.TextView>(R.id.tvTitle)
        // Scans one code, checks the card title and the overlay title, then closes the card so the
        // next scan starts with it hidden.
        fun expect(qr: String, card: String, overlay: Int = R.string.error_overlay_title) {
            scan(qr)
            waitFor { screen.llCardScanResult.isShown }
            assertEquals(card, screen.cardScanResult.tvTitle.text.toString())
            assertEquals(screen.root.context.getString(overlay), title.text.toString())
            screen.cardScanResult.root.performClick()
            waitFor { !screen.llCardScanResult.isShown }
        }
        // Each hash gets its own card title; only the ticket already used keeps the participant's
        // name, and it uses a different overlay title.
        expect(ticket("ticket-9-9"), "Не найдено")
        expect(ticket("ticket-3-4"), "Событие недоступно")
        expect(ticket("ticket-2-2"), "Иван Петров", R.string.exist_error_overlay_title)
        expect("not a ticket", "Неверные данные")
        // Boris isn't event 1's organizer.
        signIn(2)
        expect(ticket("ticket-1-1"), "Нет прав")
        // After the refused scan, ticket 1's activated field still prints as JSON null.
        assertEquals("null", backend.stub.list("tickets").first { it["ticket_id"].toString() == "1" }["activated"].toString())
    }
}
