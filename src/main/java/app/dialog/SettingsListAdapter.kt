/*
 * Shows a list in one of two modes fixed at construction: mode 0 binds feedback chips inside a
 * FeedbackDialog, any other mode binds settings entries inside SettingsMainFragment. Lists arrive
 * through the companion's submitList into an AsyncListDiffer, and counts and lookups read the
 * differ's current list. View types are handed out lazily from each item's layout id, and holder
 * creation maps a type back to its layout through the same registry. So getItemViewType must have
 * run for a type before a holder of that type is created. handleSettingsClick turns a settings
 * entry into navigation or a dialog.
 */
package app.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemLongClickListener
import app.adapter.ItemTypeCallback
import app.adapter.ItemTypeKey
import app.adapter.SettingsViewHolder
import app.model.ListItem
import app.settings.SettingsClickListener
import app.settings.SettingsItemModel
import app.binding.ActionPairBinding
import app.binding.SettingsItemBaseBinding
import com.ixtabex.carpet.ui.settings.SettingsItem
import com.ixtabex.carpet.ui.settings.SettingsMainFragment
import com.yimengai.bulu.R
import java.io.Serializable

class SettingsListAdapter(
    val mode: Int,
    val host: Fragment,
) : RecyclerView.Adapter<SettingsViewHolder>() {

    /**
     * Registry of distinct layout keys, where a key's index is its view type. It only grows, in
     * first-seen order, so layouts A, B, A get types 0, 1, 0.
     */
    val itemTypes = ArrayList<ItemTypeKey>()
    /**
     * Diffs each new list against the current one in the background and dispatches the changes to
     * this adapter.
     */
    val differ: AsyncListDiffer<ListItem> = AsyncListDiffer(this, ItemTypeCallback(this))

    companion object {
        @JvmStatic
        fun submitList(adapter: SettingsListAdapter, items: List<ListItem>) {
            // toList hands the differ its own copy, so later edits to the caller's list don't
            // reach it. DeferredAction is the commit callback, run once the new list is in place.
            adapter.differ.submitList(items.toList(), DeferredAction(10, adapter))
        }
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val key = ItemTypeKey(item.layoutId)
        // A layout seen for the first time is appended, so it takes the next free index as its
        // type.
        if (!itemTypes.contains(key)) itemTypes += key
        return itemTypes.indexOf(key)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) = Unit

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) = Unit

    // Mode 0 lists feedback chips, any other mode the settings entries.
    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int, payloads: MutableList<Any>) {
        when (mode) {
            0 -> {
                // Generic binding runs first, then the mode-specific casts and listeners.
                holder.bind(getItem(position), payloads)
                val item = getItem(position) as FeedbackChipItem
                val binding = holder.binding as ActionPairBinding
                val dialog = host as FeedbackDialog
                // Both buttons share one listener type, told apart by 0 for primary and 1 for
                // secondary.
                binding.primaryButton.setOnClickListener(ItemClickListener(dialog, item, 0))
                binding.secondaryButton.setOnClickListener(ItemClickListener(dialog, item, 1))
            }

            else -> {
                holder.bind(getItem(position), payloads)
                val item = getItem(position) as SettingsItemModel
                val binding = holder.binding as SettingsItemBaseBinding
                val fragment = host as SettingsMainFragment
                binding.titleText.text = fragment.getString(item.title)
                // The position is read at click time, not captured at bind time, because items can
                // move after binding. Clicks on a holder that has left the adapter (NO_POSITION)
                // are dropped.
                binding.actionButton.setOnClickListener { v -> holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { SettingsClickListener(it, 0, this@SettingsListAdapter).onClick(v) } }
                // A tap on the whole row uses action 1, the action button uses 0.
                binding.root.setOnClickListener { v -> holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { SettingsClickListener(it, 1, this@SettingsListAdapter).onClick(v) } }
            }
        }
    }

    /**
     * Binds with null payloads and sets no click listeners; those come only from the payload
     * overload.
     */
    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        holder.bind(getItem(position), null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        return when (mode) {
            0 -> inflateHolder(parent, viewType).apply {
                // Bindings use the lifecycle owner found up the view tree from the parent, which
                // may be null.
                binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
                app.anim.PressScale.c(binding.root, 0.95f)
            }

            else -> inflateHolder(parent, viewType).also {
                it.binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
            }
        }
    }

    /**
     * Same as inflateHolder, without the lifecycle owner and mode setup done in
     * onCreateViewHolder.
     */
    fun createHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder =
        inflateHolder(parent, viewType)

    fun getItem(position: Int): ListItem = differ.currentList[position]

    fun inflateHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        // viewType must be an index already assigned by getItemViewType, otherwise this lookup
        // throws.
        val typeKey = itemTypes[viewType]
        // The view is not attached to the parent here (false), and !! throws if inflation yields
        // no binding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), typeKey.layoutRes, parent, false
        )!!
        return SettingsViewHolder(binding, this).apply {
            itemView.setOnLongClickListener(ItemLongClickListener(this, this@SettingsListAdapter))
        }
    }

    /**
     * Dispatches on the position of the entry's type: 0 and 1 navigate with the type as argument,
     * 2 opens the QR scan dialog, 3 the feedback dialog, and anything else throws.
     */
    fun handleSettingsClick(item: SettingsItemModel) {
        val fragment = host as SettingsMainFragment
        val type = item.type
        // Entries are matched by declaration order.
        when (type.ordinal) {
            0, 1 -> {
                val navController = fragment.findNavController()
                val args = Bundle()
                // The Bundle storage is chosen from SettingsItem's class: Parcelable if it
                // implements that, else Serializable, else an exception.
                if (Parcelable::class.java.isAssignableFrom(SettingsItem::class.java)) {
                    args.putParcelable("type", (type as Any) as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(SettingsItem::class.java)) {
                        throw UnsupportedOperationException(
                            SettingsItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    args.putSerializable("type", type)
                }
                // The destination reads the entry type under the key "type".
                navController.navigate(R.id.action_home_to_uapp, args)
            }

            2 -> {
                // The dialog gets the fragment's lifecycle coroutine context and is shown as a
                // child of that fragment.
                val dialog = ScanQrcodeDialog(fragment.lifecycleScope.coroutineContext)
                dialog.show(fragment.childFragmentManager, dialog.tag)
            }

            3 -> {
                // submitFeedback is passed as the feedback dialog's callback.
                val dialog = FeedbackDialog(fragment.lifecycleScope.coroutineContext, fragment::submitFeedback)
                dialog.show(fragment.childFragmentManager, dialog.tag)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
