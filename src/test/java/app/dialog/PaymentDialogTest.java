/*
 * Drives the main screen's shop to the diamond tab and waits for the recharge packs. It then
 * invokes the adapter's recharge listener on the first pack and waits for a payment dialog. The
 * test copies the dialog's QR bitmap into pixels, decodes it with ZXing, and requires the text to
 * equal the order's codeUrl. Last, it waits for the countdown text. Teardown closes the screen and
 * signs out.
 */
package app.dialog;

import static app.dialog.DialogTestSupport.await;
import static app.dialog.DialogTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import app.binding.HomeScreenBinding;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixtabex.carpet.ui.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import testsupport.AppTestRunner;

/** Job 15's dialog: the order's code_url drawn as a QR code by the tree's own encoder, with the countdown. */
@RunWith(AppTestRunner.class)
public class PaymentDialogTest {
    @After
    public void tearDown() {
        DialogTestSupport.closeScreen();
        DialogTestSupport.signOut();
    }

    @Test(timeout = 60000)
    public void rechargeOrderShowsAScannableCodeOfItsCodeUrlAndCountsDown() throws Exception {
        MainActivity activity = DialogTestSupport.startMain(true);
        DialogTestSupport.signIn(activity.getViewModel().accountRepo);
        HomeScreenBinding b = (HomeScreenBinding) activity.requireBinding();
        b.navShop.performClick();
        b.shopTabDiamond.performClick();
        // The test expects exactly three packs before picking the first, so the listener call
        // below always has a pack.
        await(() -> activity.rechargeAdapter.packs.size() == 3);
        activity.rechargeAdapter.rechargeListener.invoke(activity.rechargeAdapter.packs.get(0));
        PaymentDialog payment = await(() -> find(activity, PaymentDialog.class));

        // The cast assumes the image view holds a BitmapDrawable; any other drawable fails here
        // with ClassCastException.
        Bitmap qr = ((BitmapDrawable) payment.views.qrImage.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // getPixels fills the array row by row with a stride equal to the width, the packed ARGB
        // layout RGBLuminanceSource reads.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer reduces the luminance to black and white before QRCodeReader decodes,
        // and decode throws if it finds no code.
        String scanned = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(payment.order.codeUrl, scanned);
        // the countdown to the order's expiry shows minutes and seconds
        await(() -> String.valueOf(payment.views.content.getText()).matches(".*\\d+分\\d+秒.*"));
        // While counting down, the dialog must still be attached rather than dismissed.
        assertTrue(payment.isAdded());
    }
}
