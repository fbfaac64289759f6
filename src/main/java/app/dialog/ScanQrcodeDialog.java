/*
 * Dialog that hides the standard title and buttons and binds its layout to a state flow that
 * starts at EmptyState. A ticker coroutine starts when the content view is created and again on
 * each tap of the duration text. All tickers run in a scope owned by the dialog, which is
 * cancelled on dismiss.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding.RegisterDurationBinding;
import app.player.binding.ConfirmDialogBinding;
import app.repository.GroupQrRepository;

import com.yimengai.bulu.R;

import kotlin.coroutines.CoroutineContext;

import tech.ixtabex.component.widgets.basic.Button;

public final class ScanQrcodeDialog extends InjectableDialogBase {


    public final kotlinx.coroutines.CoroutineScope scope;

    public final kotlinx.coroutines.flow.MutableStateFlow scanResultFlow;
    public GroupQrRepository scanState;

    public ScanQrcodeDialog(CoroutineContext coroutineContext) {
        // The SupervisorJob keeps one failed child from cancelling the others. The scope takes the
        // rest of its context from the one passed in.
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(coroutineContext.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)));
        this.scanResultFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(EmptyState.INSTANCE);
    }

    @Override
    public void bindDialogContent(ConfirmDialogBinding binding) {
        super.bindDialogContent(binding);
        // INVISIBLE rather than GONE keeps the title's space in the layout.
        binding.titleText.setVisibility(View.INVISIBLE);
        Button confirmButton = binding.confirmButton;
        confirmButton.setVisibility(View.GONE);
        Button cancelButton = binding.cancelButton;
        cancelButton.setVisibility(View.GONE);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cancelling here stops every ticker this dialog launched. After this, any new launch in
        // the scope is cancelled at once.
        kotlinx.coroutines.CoroutineScopeKt.cancel(this.scope, null);
    }

    @Override
    public View createContentView() {
        LayoutInflater inflater = getLayoutInflater();
        RegisterDurationBinding binding = (RegisterDurationBinding) DataBindingUtil.inflate(inflater,
                R.layout.layout_dialog_scan_qrcode, null, false);

        // The binding needs a lifecycle owner to observe scanResultFlow.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setStateHolder(scanResultFlow);

        binding.durationText.setOnClickListener(new DialogActionListener(4, this));

        CooldownTicker ticker = new CooldownTicker(2, null, this);
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, ticker);

        View root = binding.getRoot();

        return root;
    }
}
