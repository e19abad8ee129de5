/*
 * Signs the seeded account in, runs the suspending getFirmwareVer in a coroutine, and idles the
 * app until the HTTP reply has landed. It then checks the returned code and the first listed
 * firmware version.
 */
package com.kotlin.presenter.devices

import com.lanvorio.camera.SignedIn
import com.lanvorio.camera.StandIns
import com.lanvorio.camera.bean.FirmwareVerBean
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The newer firmware of a device, asked of the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
@OptIn(DelicateCoroutinesApi::class)
class FirmwareVerModelTest {
    @Test
    fun newerFirmwareIsListed() {
        StandIns.start()
        SignedIn.account()
        var bean: FirmwareVerBean? = null
        // Unconfined starts the call at once on this thread; after it suspends, it resumes on
        // another thread, so bean is read only after StandIns.idle.
        GlobalScope.launch(Dispatchers.Unconfined) {
            bean = FirmwareVerModel().getFirmwareVer("LV10000000000001", "PAL", "en")
        }
        StandIns.idle()
        assertEquals(2000, bean!!.code)
        assertEquals("V5.3.0", bean!!.firmwares[0].version)
    }
}
