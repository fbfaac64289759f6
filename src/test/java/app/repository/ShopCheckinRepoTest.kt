/*
 * Drives the main screen's view model and its shop repository against the test server through
 * SessionTestSupport. Each test starts the screen and signs in with a fresh phone number. The
 * server decides balances, refusals and ownership for claims and purchases.
 */
package app.repository

import app.repository.SessionTestSupport.await
import app.repository.SessionTestSupport.awaitSignInLoads
import app.repository.SessionTestSupport.mainViewModel
import app.repository.SessionTestSupport.pay
import app.repository.SessionTestSupport.signIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppTestRunner

/** The shop and daily check-in repository calls behind the main screen's pages (jobs 12, 14-16). */
@RunWith(AppTestRunner::class)
class ShopCheckinRepoTest {

    /**
     * Runs after every test, even a failed one. Called without arguments it also ends the session,
     * because the session store outlives each test's application.
     */
    @After
    fun closeScreen() = SessionTestSupport.closeScreen()

    @Test(timeout = 60000)
    fun dailyCheckinStatusAndClaimReachTheBoardAndTheBalance() {
        val viewModel = mainViewModel()
        signIn(viewModel.accountRepo)
        // the sign-in loads the board along with the rest of the screen
        awaitSignInLoads(viewModel)
        val board = viewModel.dailyCheckinState.value.snapshot!!
        assertEquals(7, board.days.size)
        assertFalse(board.todayClaimed)

        // claimDailyCheckin works asynchronously, so the test polls for the claimed board rather
        // than reading it at once.
        viewModel.claimDailyCheckin()
        val claimed = await("claimed board") { viewModel.dailyCheckinState.value.snapshot?.takeIf { it.todayClaimed } }
        // A fresh account starts at 0 diamonds, so a balance of 10 is exactly the check-in's
        // reward.
        assertEquals(10, claimed.diamondBalance)
        // the shop's balance follows the claim
        await("shop balance") { viewModel.shopState.value.diamondBalance.takeIf { it == 10 } }
        // a second claim the same day is refused by the server and leaves the board as it was
        viewModel.claimDailyCheckin()
        // Waiting for claiming to fall back to false marks the refused second claim as done. The
        // comparison that follows shows the board is unchanged.
        await("claim finished") { !viewModel.dailyCheckinState.value.claiming }
        assertEquals(claimed, viewModel.dailyCheckinState.value.snapshot)
    }

    @Test(timeout = 60000)
    fun purchasesAreJudgedByTheServerAfterARechargeIsPaid() {
        val viewModel = mainViewModel()
        signIn(viewModel.accountRepo)
        val shop = viewModel.shopRepo
        // Loaded directly through the repository, not through the screen's state; the new account
        // has 0 diamonds.
        val snapshot = runBlocking { shop.loadShop() }
        assertEquals(0, snapshot.diamondBalance)
        assertEquals(3, snapshot.rechargePacks.size)
        assertTrue(snapshot.dailyDiamondReward.claimable)

        // At 0 diamonds the server refuses a real product for lack of balance and reports an
        // unknown id as not found.
        assertEquals(PurchaseResult.INSUFFICIENT_BALANCE, runBlocking { shop.purchaseProduct("hat_straw") })
        assertEquals(PurchaseResult.NOT_FOUND, runBlocking { shop.purchaseProduct("no_such_product") })

        // The order stays unpaid until the test posts the payment callback, after which the server
        // credits 60 diamonds.
        val order = runBlocking { shop.createRechargeOrder("pack_60") }!!
        assertFalse(runBlocking { shop.queryOrderStatus(order.orderId) }.paid)
        pay(order.orderId, order.amountCents, false)
        val status = runBlocking { shop.queryOrderStatus(order.orderId) }
        assertTrue(status.paid)
        assertEquals(60, status.diamondBalance)

        assertEquals(PurchaseResult.SUCCESS, runBlocking { shop.purchaseProduct("hat_straw") })
        // Buying the hat takes the 60 diamonds down to 0, and a second purchase is refused as
        // already owned.
        assertEquals(PurchaseResult.ALREADY_OWNED, runBlocking { shop.purchaseProduct("hat_straw") })
        assertEquals(0, runBlocking { shop.loadShop() }.diamondBalance)
    }

    @Test(timeout = 60000)
    fun theDailyDiamondsAreGivenOncePerDay() {
        val viewModel = mainViewModel()
        signIn(viewModel.accountRepo)
        // The reward is between 5 and 20 diamonds; on a 0-balance account the balance equals the
        // reward.
        val first = runBlocking { viewModel.shopRepo.claimDailyReward() }!!
        assertFalse(first.alreadyClaimed)
        assertTrue(first.rewardDiamonds in 5..20)
        assertEquals(first.rewardDiamonds, first.diamondBalance)
        assertFalse(first.reward.claimable)

        // A second claim on the same day is flagged alreadyClaimed and leaves the balance as it
        // was.
        val again = runBlocking { viewModel.shopRepo.claimDailyReward() }!!
        assertTrue(again.alreadyClaimed)
        assertEquals(first.diamondBalance, again.diamondBalance)
        // With the local session cleared, the claim gives null.
        runBlocking { viewModel.accountRepo.clearLocalSession() }
        assertNull(runBlocking { viewModel.shopRepo.claimDailyReward() })
    }
}
