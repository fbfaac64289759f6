/*
 * Builds the settings screen and submits feedback once the user is logged in. onCreateView runs
 * the base class's onCreateView before it reads binding. It then puts a back arrow at the start of
 * the toolbar and turns each inflated menu item into an action button. It fills the list from the
 * companion's lazily built items and makes the action button finish the activity. submitFeedback
 * checks for a session token off the main thread. If there is none, it shows a login dialog and
 * suspends until that dialog reports success or failure. Only then does it hand the feedback to
 * the activity-scoped view model.
 */
package com.ixtabex.carpet.ui.settings

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.Toaster
import com.yimengai.bulu.R
import app.dialog.LoginDialogFragment as LayoutDialogDailyCheckinBinding
import app.dialog.SettingsListAdapter
import app.dialog.ProviderFactory
import app.model.ListItem
import app.ui2.BindingFragment as InjectableFragmentBase
import core.SettingsItemDecoration
import databinding.LayoutFragmentSettingsMainBinding as DiaryEntriesResponseCompanion
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.FeedbackContent
import app.main.FeedbackViewModel
import tech.ixtabex.component.widgets.toolbar.ActionItemView as ActionItemButton

class SettingsMainFragment : InjectableFragmentBase<DiaryEntriesResponseCompanion, FeedbackViewModel>() {

    override fun getLayoutId(): Int = R.layout.layout_fragment_settings_main
    /**
     * Scoped to the host activity, so other fragments of that activity using activityViewModels
     * get this same instance and its accountRepo.
     */
    private val viewModel: FeedbackViewModel by activityViewModels()
    /**
     * Created with the fragment instance rather than with the view, so the same adapter is
     * reattached each time onCreateView runs.
     */
    private val adapter = SettingsListAdapter(1, this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val result = super.onCreateView(inflater, container, savedInstanceState)
        binding.toolbar.apply {
            startView = listOf(
                ActionItemButton(requireActivity(), null, R.attr.actionItemStyle)
                    .apply {
                        setImageResource(R.drawable.ic_arrow_back)
                        imageTintList = ColorStateList.valueOf(
                            requireContext().getColor(R.color.color_icon_icon_primary)
                        )
                        // The back arrow is the activity's back. The action button below
                        // finishes the whole activity.
                        setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
                    }
            )

            // The items are inflated into the toolbar menu only to be copied into buttons by the
            // loop below.
            requireActivity().menuInflater.inflate(
                R.menu.empty_menu,
                menu
            )

            // Show every menu item as an action button in the toolbar's end container
            (this.binding.endContainer as LinearLayout).removeAllViews()
            // Each button copies the item's id, icon, tint and visibility at creation time, so
            // later changes to the menu item do not reach its button.
            for (index in 0 until menu.size()) {
                val menuItem = menu.getItem(index)
                ActionItemButton(context, null, R.attr.actionItemStyle)
                val itemButton = ActionItemButton(context, null, R.attr.actionItemStyle)
                    .apply {
                        id = menuItem.itemId
                        visibility = if (menuItem.isVisible) View.VISIBLE else View.GONE
                        menuItem.icon?.also { setImageDrawable(it) }
                        menuItem.iconTintList?.also { imageTintList = it }
                        menuItem.iconTintMode?.also { imageTintMode = it }
                        // Clicks go back through the menu, so any handler the menu has for that id
                        // still runs.
                        setOnClickListener { menu.performIdentifierAction(menuItem.itemId, 0) }
                    }
                // Runs after the button has copied the visibility, so the button keeps the
                // original value and only the menu item itself is hidden.
                menuItem.isVisible = false
                (this.binding.endContainer as LinearLayout).addView(itemButton)
                (this.binding.endContainer as LinearLayout).also { endContainer ->
                    endContainer.visibility = if (endContainer.childCount == 0) View.GONE else View.VISIBLE
                }
            }
            // Returning false reports every toolbar menu click as not handled.
            setOnMenuItemClickListener { false }
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            SettingsItemDecoration(this)
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        // Reading value builds the list on first use; because it lives in the companion, later
        // views of this fragment reuse the same list.
        SettingsListAdapter.submitList(adapter, settingsItemsLazy.value)

        binding.actionButton.setOnClickListener {
            requireActivity().finish()
        }

        return result
    }

    /**
     * Must run in a coroutine while the fragment is attached, since it calls requireContext and
     * requireActivity; returns false when login fails, otherwise whatever the view model returns.
     */
    suspend fun submitFeedback(feedback: FeedbackContent): Boolean {
        // Turns the dialog's success and failure callbacks into one value that this suspend
        // function can await.
        val loginResult = CompletableDeferred<Boolean>()
        // The token check runs on the IO dispatcher, and execution resumes on the caller's context
        // afterwards.
        val loggedIn = withContext(Dispatchers.IO) { viewModel.accountRepo.hasSessionToken() }
        if (!loggedIn) {
            Toaster.show(
                requireContext().getString(R.string.app_settings_dialog_feedback_submit_fail_login_first)
            )
            // The login dialog completes loginResult
            val loginDialog = LayoutDialogDailyCheckinBinding(
                lifecycleScope.coroutineContext,
                viewModel.accountRepo,
                { requireActivity() },
                { requireContext() },
                { loginResult.complete(true) },
                { loginResult.complete(false) },
            )
            // show returns at once; the wait happens at the await below.
            loginDialog.show(childFragmentManager, loginDialog.tag)
        } else {
            // Already logged in: completing now lets the await return without suspending.
            loginResult.complete(true)
        }
        if (!loginResult.await()) {
            Toaster.show(
                requireContext().getString(R.string.app_settings_dialog_feedback_submit_fail)
            )
            // The feedback is not sent when login did not succeed.
            return false
        }
        return viewModel.submitFeedback(feedback)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val settingsItemsLazy = lazy { ProviderFactory(4).invoke() as List<ListItem> }
        @JvmField val settingsItems = w8.l_2(settingsItemsLazy)
    }
}
