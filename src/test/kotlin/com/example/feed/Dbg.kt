package com.example.feed

import android.widget.TextView
import com.valdarel.tribe.MainActivity
import org.junit.rules.TestWatcher
import org.junit.runner.Description

// TEMPORARY debugging aid (to be removed).
object Dbg { var activity: MainActivity? = null; var stub: stub.backend.StubBackend? = null }
class DbgWatcher : TestWatcher() {
    override fun failed(e: Throwable?, d: Description?) {
        val a = Dbg.activity
        println("DBG ${d?.methodName} shown=${a?.supportFragmentManager?.findFragmentById(com.valdarel.tribe.R.id.nav_host_fragment_activity_main)}")
        a?.allViews()?.filter { it is TextView }?.forEach { println("DBG text shown=${it.isShown} '${(it as TextView).text}' w=${it.width} h=${it.height}") }
        Dbg.stub?.requests?.forEach { println("DBG req " + java.net.URLDecoder.decode(it, "UTF-8")) }
    }
}
