/*
 * Dialog fragment that lets the user pick a preset avatar or an uploaded image, shows a preview of
 * it, and hands the choice to a save task. onCreateView builds the view holder in binding.
 * onViewCreated then picks the starting selection and preview from the stored profile, and
 * buildPresetGrid draws one cell per preset plus a trailing upload cell. Click listeners and the
 * save task share state through selectedPreset, selectedKey, uploadedBytes and saving, and
 * setSaving and updateSaveButton keep the upload cell and save button in step with it. binding
 * exists only between onCreateView and onDestroyView, and every method that reads it throws
 * outside that window.
 */
package app.avatar;

import app.dialog.MultiClickListener;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.callback.ImagePickCallback;

import com.google.android.material.card.MaterialCardView;
import com.ixtabex.carpet.ui.avatar.AvatarHeadImageView;
import com.yimengai.bulu.R;


import app.image.ImageTransforms;

import app.repository.AccountRepository;
import app.repository.UserAvatarSelection;
import app.repository.UserInfo;

import app.ui.CallbackDispatcher;

import app.analytics.AppUtils;

import app.toast.ToastMessage;
import app.toast.ToastStrategy;

import app.util.MessageDispatch;

import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.binding.UploadCell;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.DialogFragment;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

public final class AvatarDialog extends DialogFragment {
    /**
     * Stored avatar choice, possibly null; its localPath and remoteUrl feed the preview only when
     * its ownerKey equals userSession.uid.
     */
    public final UserAvatarSelection userProfile;
    /**
     * Its uid decides whether userProfile's file and URL are used, and its avatar is the last
     * preview fallback.
     */
    public final UserInfo userSession;
    public final AccountRepository accountRepository;
    public final CallbackDispatcher avatarStore;
    public final ActivityResultLauncher imagePicker;
    /**
     * Filled in onCreateView with a as the grid, b cancel, c close, d preview and e save; null
     * before onCreateView and after onDestroyView.
     */
    public AvatarDialogViews binding;
    public AvatarPreset selectedPreset;
    /**
     * A preset key, or "custom" for the upload cell; while null the save button stays disabled.
     */
    public String selectedKey;
    /**
     * Replaced on every completed buildPresetGrid, so setSaving always reaches the upload cell
     * currently in the grid.
     */
    public UploadCell uploadCell;
    public AvatarImageProcessor imageProcessor;
    /**
     * Passed to the save task together with the selection; cleared in onDestroyView.
     */
    public byte[] uploadedBytes;
    /**
     * While true the upload cell ignores taps and the save button is disabled.
     */
    public boolean saving;

    /**
     * Disables the upload cell and drops it to half alpha, then sets the save label. The label
     * shows the saving text only when saving and uploading are both true, so a preset save keeps
     * the plain save text. Needs binding, so call it only while the view exists.
     */
    public final void setSaving(final boolean saving, boolean uploading) {
        this.saving = saving;
        UploadCell cell = this.uploadCell;
        if (cell != null) {
            View frameLayout = (FrameLayout) cell.root;
            if (frameLayout != null) {
                frameLayout.setEnabled(!saving);
            }
        }
        UploadCell cell2 = this.uploadCell;
        if (cell2 != null) {
            View frameLayout2 = (FrameLayout) cell2.root;
            if (frameLayout2 != null) {
                frameLayout2.setAlpha(saving ? 0.5f : 1.0f);
            }
        }
        AvatarDialogViews viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        final boolean z = uploading;
        ((TextView) viewBinding.e).setText((saving && z) ? getString(R.string.app_avatar_saving) : getString(R.string.app_avatar_save) );
        this.updateSaveButton();
    }

    /**
     * Save is enabled only with a selection and no save running; for example, selectedKey "custom"
     * with saving false enables it. A disabled button is drawn at 0.45 alpha.
     */
    public final void updateSaveButton() {
        final boolean hasReadyPreset = this.selectedKey != null && !this.saving;
        AvatarDialogViews viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((TextView) viewBinding.e).setEnabled(hasReadyPreset);
        AvatarDialogViews viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((TextView) viewBinding2.e).setAlpha(hasReadyPreset ? 1.0f : 0.45f);
    }

    /**
     * Clears the grid and rebuilds it, so repeated calls never duplicate cells: one cell per entry
     * of AvatarPresets.presets in order, then the upload cell last. A cell layout missing a
     * required view throws NullPointerException naming that view.
     */
    public final void buildPresetGrid() {
        AvatarDialogViews viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((GridLayout) viewBinding.a).removeAllViews();
        for (Object item : AvatarPresets.presets) {
            final AvatarPreset preset = (AvatarPreset) item;
            AvatarDialogViews gridBinding = this.binding;
            Intrinsics.checkNotNull(gridBinding);
            View root = getLayoutInflater().inflate(R.layout.item_user_avatar_preset, (GridLayout) gridBinding.a, false);
            // resourceId follows each lookup, so the exception after the loop body names the first
            // view that was missing.
            int resourceId = R.id.avatar_card;
            MaterialCardView avatarCard = (MaterialCardView) AppUtils.findViewByIdRecursive(root, R.id.avatar_card);
            if (avatarCard != null) {
                resourceId = R.id.avatar_image;
                AvatarHeadImageView avatarImage = (AvatarHeadImageView) AppUtils.findViewByIdRecursive(root, R.id.avatar_image);
                if (avatarImage != null) {
                    resourceId = R.id.check_badge;
                    final FrameLayout checkBadge = (FrameLayout) AppUtils.findViewByIdRecursive(root, R.id.check_badge);
                    if (checkBadge != null) {
                        // The item layout's root must be a FrameLayout, or this cast throws.
                        FrameLayout root2 = (FrameLayout) root;
                        avatarImage.setImageResource(preset.resId);
                        AvatarHeadImageView.reset(avatarImage);
                        boolean selected = Intrinsics.areEqual(this.selectedKey, preset.key);
                        // 3dp stroke when selected and 1dp otherwise; at density 2.0 that is 6 px
                        // versus 2 px.
                        int strokeWidth = (int) ((selected ? 3 : 1) * getResources().getDisplayMetrics().density);
                        avatarCard.setStrokeWidth(strokeWidth);
                        String selectedkey = "#D4956A";
                        if(!selected){
                            // Same RGB as the selected stroke with a 1F alpha byte, so unselected
                            // outlines are faint.
                            String selectedkey2="#1FD4956A";
                            selectedkey = selectedkey2;
                        }
                        avatarCard.setStrokeColor(Color.parseColor(selectedkey));

                        // 0 and 8 are View.VISIBLE and View.GONE.
                        checkBadge.setVisibility(selected ? 0:8);
                        root2.setAlpha(selected ? 1.0f:0.94f);

                        // Each cell's listener is built from this dialog and that cell's own
                        // preset.
                        root2.setOnClickListener(new MultiClickListener(14, this, preset));
                        AvatarDialogViews addBinding = this.binding;
                        Intrinsics.checkNotNull(addBinding);
                        ((GridLayout) addBinding.a).addView(root2);
                        // Skips the throw below, which is reached only when one of the three
                        // lookups returned null.
                        continue;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(resourceId));
        }
        AvatarDialogViews uploadBinding = this.binding;
        Intrinsics.checkNotNull(uploadBinding);
        View uploadRoot = getLayoutInflater().inflate(R.layout.item_user_avatar_upload, (GridLayout) uploadBinding.a, false);
        // Tracks the failing lookup for the upload cell's exception, as in the preset loop.
        int resourceId2 = R.id.check_badge;
        final FrameLayout checkBadge2 = (FrameLayout) AppUtils.findViewByIdRecursive(uploadRoot, R.id.check_badge);
        if (checkBadge2 != null) {
            resourceId2 = R.id.upload_card;
            MaterialCardView uploadCard = (MaterialCardView) AppUtils.findViewByIdRecursive(uploadRoot, R.id.upload_card);
            if (uploadCard != null) {
                resourceId2 = R.id.upload_plus;
                // upload_plus is only checked for presence and is not used further here.
                if (((TextView) AppUtils.findViewByIdRecursive(uploadRoot, R.id.upload_plus)) != null) {
                    FrameLayout uploadRoot2 = (FrameLayout) uploadRoot;
                    UploadCell cell = new UploadCell();
                    cell.root = uploadRoot2;
                    // The upload cell counts as selected when selectedKey is "custom".
                    boolean customReady = Intrinsics.areEqual(this.selectedKey, "custom");
                    // 2dp stroke when not selected, 3dp when selected.
                    final int density2 = (!customReady ? 2:3);
                    uploadCard.setStrokeWidth((int) (density2 * getResources().getDisplayMetrics().density));
                    final String customStroke = (!customReady ? "#55D4956A":"#D4956A");
                    uploadCard.setStrokeColor(Color.parseColor(customStroke));
                    checkBadge2.setVisibility(customReady ? 0:8);
                    // Alpha follows the current saving flag, so a rebuild during a save keeps the
                    // cell dimmed as setSaving would.
                    uploadRoot2.setAlpha(this.saving ? 0.5f:1.0f);
                    // Action 3 falls into the listener's default branch, which opens the image
                    // picker unless a save is running.
                    uploadRoot2.setOnClickListener(new AvatarDialogClickListener(this,3));
                    // Stored only after the cell is fully set up; setSaving reaches the cell
                    // through this field.
                    this.uploadCell = cell;
                    AvatarDialogViews addBinding2 = this.binding;
                    Intrinsics.checkNotNull(addBinding2);
                    ((GridLayout) addBinding2.a).addView(uploadRoot2);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + uploadRoot.getResources().getResourceName(resourceId2));
    }

    /**
     * Shows the preset's drawable in the large preview, then calls AvatarHeadImageView.reset on
     * the preview.
     */
    public final void showPreset(final AvatarPreset preset) {
        AvatarDialogViews viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((AvatarHeadImageView) viewBinding.d).setImageResource(preset.resId);

        AvatarDialogViews viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        AvatarHeadImageView.reset((AvatarHeadImageView) viewBinding2.d);
    }

    /** show(manager, tag) under the name the profile listener calls. */
    public void f0(androidx.fragment.app.FragmentManager manager, String tag) {
        show(manager, tag);
    }

    /**
     * Only accountRepository is checked for null; the other arguments are stored as given.
     */
    public AvatarDialog(final UserInfo userSession, final UserAvatarSelection userProfile, final AccountRepository accountRepository, final CallbackDispatcher avatarStore
    ) {
        super();
        Intrinsics.checkNotNullParameter((Object)accountRepository, "accountRepository");
        this.userSession=userSession;
        this.userProfile=userProfile;
        this.accountRepository=accountRepository;
        this.avatarStore=avatarStore;

        // registerForActivityResult must be called before the fragment is created, so it runs here
        // in the constructor rather than on click.
        this.imagePicker=(ActivityResultLauncher)registerForActivityResult(new ActivityResultContracts.GetContent(),new ImagePickCallback(10, this));

    }

    /**
     * Picks the message by the error's ordinal, so the order of AvatarDecodeError's constants
     * decides which text appears; an ordinal above 4 throws NoWhenBranchMatchedException. Throws
     * IllegalStateException when f_2.a is null, and shows nothing for empty text or a null f_2.b.
     */
    public static final void showAvatarError(final AvatarDialog dialog, AvatarDecodeError error) {
        final int resId;
        int ordinal = error.ordinal();
        if (ordinal == 0) {
            resId = R.string.app_avatar_error_too_large;
        } else if (ordinal == 1) {
            resId = R.string.app_avatar_error_unsupported;
        } else if (ordinal == 2) {
            resId = R.string.app_avatar_error_animated;
        } else if (ordinal == 3) {
            resId = R.string.app_avatar_error_dimensions;
        } else if (ordinal == 4) {
            resId = R.string.app_avatar_error_decode;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        ToastMessage message = new ToastMessage(dialog.getString(resId));

        if (com.bumptech.glide.f_2.a == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        } else {
            CharSequence text = (CharSequence)message.text;
            if (text!=null && text.length()!=0) {
                ToastStrategy strategy = com.bumptech.glide.f_2.b;
                if (strategy != null) {
                    MessageDispatch.dispatch(strategy, ToastStrategy.QUEUE, strategy, message);
                }
            }
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A theme of 0 lets DialogFragment choose its default theme for STYLE_NORMAL.
        setStyle(STYLE_NORMAL, 0);

    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter((Object)layoutInflater, "inflater");

        int i = AvatarImageProcessor.backgroundColor;
        Context applicationContext = this.requireContext().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Built with the application context, which outlives this fragment, so the processor keeps
        // no reference to the activity.
        this.imageProcessor=new AvatarImageProcessor(applicationContext);
        View inflate = layoutInflater.inflate(R.layout.dialog_change_avatar, viewGroup, false);
        // id follows each lookup, so the final exception names the first missing view;
        // avatar_scroll is only checked for presence.
        int id = R.id.avatar_grid;
        GridLayout gridLayout = (GridLayout) AppUtils.findViewByIdRecursive(inflate, R.id.avatar_grid);
        if (gridLayout != null) {
            id = R.id.avatar_scroll;
            if (((NestedScrollView) AppUtils.findViewByIdRecursive(inflate, R.id.avatar_scroll)) != null) {
                id = R.id.cancel_button;
                TextView textView = (TextView) AppUtils.findViewByIdRecursive(inflate, R.id.cancel_button);
                if (textView != null) {
                    id = R.id.close_button;
                    ImageButton imageButton = (ImageButton) AppUtils.findViewByIdRecursive(inflate, R.id.close_button);
                    if (imageButton != null) {
                        id = R.id.preview_image;
                        AvatarHeadImageView avatarHeadImageView = (AvatarHeadImageView) AppUtils.findViewByIdRecursive(inflate, R.id.preview_image);
                        if (avatarHeadImageView != null) {
                            id = R.id.save_button;
                            TextView textView2 = (TextView) AppUtils.findViewByIdRecursive(inflate, R.id.save_button);
                            if (textView2 != null) {
                                // The dialog layout's root must be a LinearLayout, or this cast
                                // throws.
                                LinearLayout linearLayout = (LinearLayout) inflate;
                                AvatarDialogViews viewBinding = new AvatarDialogViews();
                                viewBinding.a = gridLayout;
                                viewBinding.b = textView;
                                viewBinding.c = imageButton;
                                viewBinding.d = avatarHeadImageView;
                                viewBinding.e = textView2;
                                this.binding=viewBinding;
                                Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                                return linearLayout;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        // Clears the upload bytes and the view holder together. After this, any binding access
        // throws, and an unsaved upload is lost if the view is created again.
        this.uploadedBytes=null;
        this.binding=null;
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        // The dialog window exists by onStart, so its size and gravity are set here.
        super.onStart();
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        final float density = metrics.density;
        final int screenWidth = metrics.widthPixels;
        final int screenHeight = metrics.heightPixels;
        // Aims for 1500dp by 1030dp, capped at the screen minus 56dp per side horizontally and
        // 72dp per side vertically. At density 2.0 on a 1080x2340 screen the target is 3000x2060
        // and the limits are 856x2052, giving 856x2052.
        int desiredWidth = (int) (density * 1500f);
        int desiredHeight = (int) (density * 1030f);

        // Each margin is truncated to whole pixels before it is doubled.
        int maxWidth = screenWidth - (int)(density * 56f) * 2;
        int maxHeight = screenHeight - (int)(density * 72f) * 2;
        int width = Math.min(desiredWidth, maxWidth);
        int height = Math.min(desiredHeight, maxHeight);
        android.app.Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, height);
            }
        }
        android.app.Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                // 17 is Gravity.CENTER.
                window2.setGravity(17);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Close and cancel both only dismiss; save starts the save task through the listener's
        // action code 2.
        AvatarDialogViews closeBinding = this.binding;
        Intrinsics.checkNotNull(closeBinding);
        ((ImageButton) closeBinding.c).setOnClickListener(new AvatarDialogClickListener(this,0));
        AvatarDialogViews cancelBinding = this.binding;
        Intrinsics.checkNotNull(cancelBinding);
        ((TextView) cancelBinding.b).setOnClickListener(new AvatarDialogClickListener(this,1));
        AvatarDialogViews saveBinding = this.binding;
        Intrinsics.checkNotNull(saveBinding);
        ((TextView) saveBinding.e).setOnClickListener(new AvatarDialogClickListener(this,2));

        List presetList = AvatarPresets.presetList;
        String remoteUrl;
        AvatarPreset presetfound;
        // A null presetId matches no preset, because key.equals(null) is false, so presetfound
        // stays null.
        String str = this.userProfile != null ? this.userProfile.presetId : null;
        Iterator it2 = AvatarPresets.presets.iterator();
        while (true) {
            if (!it2.hasNext()) {
                presetfound = null;
                break;
            } else {
                Object next = it2.next();
                if (((AvatarPreset)next).key.equals(str)) {
                    presetfound = (AvatarPreset) next;
                    break;
                }
            }
        }
        AvatarPreset preset = presetfound;
        this.selectedPreset = preset;
        // Takes presetId even when no preset matched, for example "custom" for a stored upload, so
        // the upload cell shows as selected.
        this.selectedKey = this.userProfile != null ? this.userProfile.presetId : null;

        UserAvatarSelection validProfile;
        String fileuri;
        // A profile whose ownerKey differs from the session uid is ignored for the local file and
        // the remote URL, so another account's image is never previewed.
        if (this.userProfile == null
        ||!Intrinsics.areEqual(this.userProfile.ownerKey, this.userSession.uid))
            validProfile = null;
        else
            validProfile=this.userProfile;

        if (validProfile == null)
            fileuri = null;
        else
            fileuri = validProfile.localPath;

        File file;
        // A blank path, or one that is not an existing regular file, leaves file null.
        if (fileuri == null
        || StringsKt.isBlank(fileuri))
            fileuri = null;

        if (fileuri == null)
            file = null;
        else {
            file = new File(fileuri);
            if (!file.isFile())
                file = null;
        }

        UserAvatarSelection profile = this.userProfile;
        if (profile == null
        || !Intrinsics.areEqual(profile.ownerKey, this.userSession.uid)) {
            profile = null;
        }

        if (profile == null) {
            remoteUrl = null;
        } else {
            remoteUrl = profile.remoteUrl;
            if (remoteUrl == null
            || StringsKt.isBlank(remoteUrl)) {
                remoteUrl = null;
            }
        }

        // Preview order: the matched preset, then the local file, then the remote URL, then the
        // session avatar, and the first preset when that avatar is blank.
        if (preset != null) {
            showPreset(preset);
        } else if (file != null) {
            AvatarDialogViews viewBinding = this.binding;
            Intrinsics.checkNotNull(viewBinding);
            AvatarHeadImageView.reset((AvatarHeadImageView) viewBinding.d);
            // The local file loads with no transforms, placeholder or error drawable, unlike the
            // remote loads below.
            com.bumptech.glide.RequestBuilder load = com.bumptech.glide.Glide.with(this)
                    .as(Drawable.class)
                            .load(file);

            AvatarDialogViews viewBinding2 = this.binding;
            Intrinsics.checkNotNull(viewBinding2);
            load.into((AvatarHeadImageView)viewBinding2.d);

        } else {
            final ImageTransforms imageTransforms = ImageTransforms.DEFAULT;
            if (remoteUrl != null) {
                AvatarDialogViews viewBinding = this.binding;
                Intrinsics.checkNotNull(viewBinding);
                AvatarHeadImageView.reset((AvatarHeadImageView) viewBinding.d);
                // Remote loads apply ImageTransforms.DEFAULT and show default_avatar both while
                // loading and on failure.
                com.bumptech.glide.RequestBuilder load = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                        .load(remoteUrl).apply(imageTransforms);
                load = (com.bumptech.glide.RequestBuilder) load.placeholder(R.drawable.default_avatar);
                load = (com.bumptech.glide.RequestBuilder) load.error(R.drawable.default_avatar);
                AvatarDialogViews viewBinding2 = this.binding;
                Intrinsics.checkNotNull(viewBinding2);
                load.into((AvatarHeadImageView)viewBinding2.d);

            } else if (StringsKt.isBlank(this.userSession.avatar)){
                // CollectionsKt.first throws if presetList is empty.
                showPreset((AvatarPreset)CollectionsKt.first(AvatarPresets.presetList));
            } else {
                AvatarDialogViews viewBinding = this.binding;
                Intrinsics.checkNotNull(viewBinding);
                AvatarHeadImageView.reset((AvatarHeadImageView) viewBinding.d);
                com.bumptech.glide.RequestBuilder load = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                        .load(this.userSession.avatar).apply(imageTransforms);
                load = (com.bumptech.glide.RequestBuilder) load.placeholder(R.drawable.default_avatar);
                load = (com.bumptech.glide.RequestBuilder) load.error(R.drawable.default_avatar);
                AvatarDialogViews viewBinding2 = this.binding;
                Intrinsics.checkNotNull(viewBinding2);
                load.into((AvatarHeadImageView) viewBinding2.d);
            }
        }
        // Both read selectedKey, so they must run after it is assigned above.
        this.buildPresetGrid();
        this.updateSaveButton();
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // A plain Dialog with a transparent background that closes on an outside touch and dims
        // the screen behind it to 0.46.
        Dialog dialog = new Dialog(this.requireContext());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.dimAmount = 0.46f;
            window.setAttributes(attrs);
        }
        return dialog;
    }
}
