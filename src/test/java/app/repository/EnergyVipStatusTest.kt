package app.repository

import android.content.Context
import app.carpet.UserSessionStore
import app.network.dto.VipSubscribeOrderRequest
import app.repository.SessionTestSupport.await
import app.repository.SessionTestSupport.awaitSignInLoads
import app.repository.SessionTestSupport.mainViewModel
import app.repository.SessionTestSupport.pay
import app.repository.SessionTestSupport.signIn
import com.ixtabex.carpet.CarpetApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import testsupport.AppTestRunner
import testsupport.ServerListener.server

/** Job 18 and the VIP status: refreshed from the server into the flows the screens observe. */
@RunWith(AppTestRunner::class)
class EnergyVipStatusTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun closeScreen() = SessionTestSupport.closeScreen()

    @Test(timeout = 60000)
    fun energyAndVipStatusRefreshIntoTheMainScreen() {
        val viewModel = mainViewModel()
        signIn(viewModel.accountRepo)
        viewModel.refreshUserState()

        val energy = await("energy") { viewModel.energy.value }
        assertEquals(100, energy.balance)
        assertEquals(100, energy.capacity)
        val status = await("vip status") { viewModel.vipState.value.status }
        assertFalse(status.vip)
        assertEquals(100, status.batteryCapacity)
        assertEquals(status, viewModel.vipRepo.vipStatusFlow.value)
    }

    @Test(timeout = 60000)
    fun theStartRefreshesAPaidMembershipAndItsLargerBattery() {
        val viewModel = mainViewModel()
        signIn(viewModel.accountRepo)
        val token = runBlocking { UserSessionStore.observeUserToken(context).first() }!!
        val order = runBlocking {
            viewModel.vipRepo.client.api.createVipSubscribeOrder(token, VipSubscribeOrderRequest("vip_month", "auto", false))
        }.data!!
        pay(order.orderId, order.amountCents, true)
        // the sign-in's own loads are over before the status is dropped
        awaitSignInLoads(viewModel)
        val app = context as CarpetApplication
        runBlocking { app.vipRepository.refreshJob?.join() }
        app.vipRepository.clearExpiryJob()

        // the application's start launches the VIP refresh with the stored session
        app.onCreate()
        val status = await("vip status") { app.vipRepository.vipStatusFlow.value }
        assertTrue(status.vip)
        assertEquals(300, status.batteryCapacity)
        // the club page follows the flow (a later refresh may hand it an equal copy)
        assertEquals(300, await("vip page") { viewModel.vipState.value.status?.takeIf { it.vip } }.batteryCapacity)
        assertEquals(300, runBlocking { viewModel.energyRepo.refreshAccount() }!!.capacity)
    }

    @Test(timeout = 60000)
    fun anErrorAnswerKeepsTheLastEnergyAndVipStatus() {
        val viewModel = mainViewModel()
        signIn(viewModel.accountRepo)
        // the sign-in's own loads are over before the values are compared
        awaitSignInLoads(viewModel)
        val energy = runBlocking { viewModel.energyRepo.refreshAccount() }!!
        val status = runBlocking { viewModel.vipRepo.fetchVipStatus(null) }!!

        // a token the server does not know: the energy envelope and the VIP envelope carry 4003
        runBlocking { UserSessionStore.saveToken(context, "unknown-token", false) }
        assertNull(runBlocking { viewModel.energyRepo.refreshAccount() })
        assertNull(runBlocking { viewModel.vipRepo.fetchVipStatus(null) })
        assertEquals(energy, viewModel.energyRepo.account.value)
        assertEquals(status, viewModel.vipRepo.vipStatusFlow.value)

        // without a session the VIP status is dropped
        runBlocking { viewModel.accountRepo.clearLocalSession() }
        assertNull(runBlocking { viewModel.vipRepo.fetchVipStatus(null) })
        assertNull(viewModel.vipRepo.vipStatusFlow.value)
        assertNull(runBlocking { viewModel.energyRepo.refreshAccount() })
    }

    @Test(timeout = 60000)
    fun aMembershipThatRunsOutIsDroppedFromTheScreens() {
        val viewModel = mainViewModel()
        signIn(viewModel.accountRepo)
        awaitSignInLoads(viewModel)
        val token = runBlocking { UserSessionStore.observeUserToken(context).first() }!!
        // paid on the server's clock set back by a month less 3 s: the membership ends 3 s from now
        val shift = 30 * 24 * 3600_000L - 3000
        server().advanceTime(-shift)
        try {
            val order = runBlocking {
                viewModel.vipRepo.client.api.createVipSubscribeOrder(token, VipSubscribeOrderRequest("vip_month", "auto", false))
            }.data!!
            pay(order.orderId, order.amountCents, true)
        } finally {
            server().advanceTime(shift)
        }

        assertTrue(runBlocking { viewModel.vipRepo.fetchVipStatus(null) }!!.vip)
        assertTrue(await("vip page") { viewModel.vipState.value.status }.vip)
        // one second after expires_at the status is dropped, and the club page follows
        await("expiry", 8000) { viewModel.vipRepo.vipStatusFlow.value == null && viewModel.vipState.value.status == null }
    }
}
