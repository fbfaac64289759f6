package app.dialog;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of PaymentDialog's content: the QR code, the countdown text (content) and the status
 * text (messageView).
 */
public final class PaymentViews {
    public final ImageView qrImage;
    public final TextView content;
    public final TextView messageView;

    public PaymentViews(ImageView qrImage, TextView content, TextView messageView) {
        this.qrImage = qrImage;
        this.content = content;
        this.messageView = messageView;
    }
}
