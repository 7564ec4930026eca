package com.valdarel.tribe

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.valdarel.tribe.core.data.category_storage.TypeEventStorage
import com.valdarel.tribe.core.data.category_storage.dto.EventTypeDto
import com.valdarel.tribe.core.data.datastore.TokenStorageModel
import com.valdarel.tribe.core.data.datastore.tokenDataStore
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import stub.backend.StubBackend
import java.io.File
import java.net.InetAddress
import java.time.Duration

/**
 * One stub backend server for the whole test run, on 127.0.0.1, that the "tribe.backend" setting points the
 * app at; each test gets a fresh state from the seed. Koin, which App starts, is stopped after each test.
 */
class Backend : ExternalResource() {
    lateinit var stub: StubBackend
        private set

    override fun before() {
        // Each Robolectric sandbox has its own server; the setting is the JVM's, so point it at this one.
        System.setProperty("tribe.backend", server.url("/").toString().removeSuffix("/"))
        stub = StubBackend()
        current = stub
        // A fresh install is signed out; the process keeps the app's token DataStore from test to test.
        kotlinx.coroutines.runBlocking {
            org.robolectric.RuntimeEnvironment.getApplication().tokenDataStore.updateData { TokenStorageModel.default() }
        }
    }

    override fun after() {
        stopKoin()
    }

    companion object {
        private var current: StubBackend? = null
        private val server: MockWebServer by lazy {
            MockWebServer().apply {
                dispatcher = object : Dispatcher() {
                    override fun dispatch(request: RecordedRequest) = current!!.dispatch(request)
                }
                start(InetAddress.getByName("127.0.0.1"), 0)
                System.setProperty("tribe.backend", url("/").toString().removeSuffix("/"))
            }
        }
    }
}

/** Runs the main looper, advancing its clock, until [condition] holds; fails after [seconds]. */
fun waitFor(seconds: Long = 15, condition: () -> Boolean) {
    val end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (condition()) return
        check(System.nanoTime() < end) { "condition not reached in $seconds s" }
        Thread.sleep(20)
    }
}

/**
 * Starts MainActivity as a device would. Robolectric leaves the window's visibility GONE after setup, where a
 * device's window manager makes it visible (and with it the drawables, such as the splash's animation).
 */
fun launchMainActivity(): MainActivity =
    org.robolectric.Robolectric.buildActivity(MainActivity::class.java).also { launched = it }.setup().get().also {
        val root = it.window.decorView.parent
        root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(root, true)
    }

private lateinit var launched: org.robolectric.android.controller.ActivityController<MainActivity>

/** Turns the device: the launched MainActivity is recreated from its saved state. The new activity. */
fun rotate(): MainActivity = launched.recreate().get()

/**
 * A finger's tap on [view]: scrolled into sight, then a touch down and up at its centre through its window, so the
 * tap reaches whatever the layout puts there.
 */
fun tap(view: View) {
    view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
    shadowOf(Looper.getMainLooper()).idle()
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val time = android.os.SystemClock.uptimeMillis()
    for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
        view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Signs [userId] in, as a log-in stores it, with the stub backend's token form. */
fun signIn(userId: Int) {
    val koin = org.koin.core.context.GlobalContext.get()
    koin.get<com.valdarel.tribe.core.data.token_storage.ApplicationTokenEditor>().updateUserData(
        com.valdarel.tribe.core.data.token_storage.UserData(
            userId, "access-$userId", "refresh-$userId", com.valdarel.tribe.core.data.datastore.AuthorizeType.EMAIL
        )
    )
    waitFor { koin.get<com.valdarel.tribe.core.data.token_storage.ApplicationToken>().userId == userId }
}

/**
 * What FCM does at a device's start: hands the app its token through AppFirebaseMessagingService. Logging in and
 * registering send it; signing out keeps it.
 */
fun receiveFirebaseToken() {
    org.robolectric.Robolectric.setupService(com.valdarel.tribe.firebase.AppFirebaseMessagingService::class.java).onNewToken("fcm-token")
    waitFor { runCatching { GlobalContext.get().get<com.valdarel.tribe.core.data.token_storage.FirebaseToken>().firebaseToken }.isSuccess }
}

/** Signs [userId] in and starts the app on the feed. */
fun startSignedIn(userId: Int): MainActivity {
    GlobalContext.get().get<TypeEventStorage>().save(listOf(EventTypeDto(2, "Спорт", true)))
    signIn(userId)
    val activity = launchMainActivity()
    waitFor { activity.shown() is com.example.feed.presentation.FeedFragment }
    return activity
}

/** The screen shown in MainActivity's container. */
fun MainActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)

/** Draws [view] into target/[name].png (the screens run under @GraphicsMode(NATIVE)). */
fun screenshot(view: View, name: String) {
    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    File("target").mkdirs()
    File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/**
 * The app as a device starts it: there the manifest's providers (FirebaseInitProvider, MlKitInitProvider,
 * PicassoProvider) run before App.onCreate; Robolectric starts no content provider, so this does their part first.
 */
class TestApp : App() {
    override fun onCreate() {
        com.google.firebase.FirebaseApp.initializeApp(this)
        // MlKitInitProvider's part; ML Kit keeps its context for the JVM, as for a device's process.
        com.google.mlkit.common.sdkinternal.MlKitContext.initializeIfNeeded(this)
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        super.onCreate()
    }
}
