/*
 * Shows a list of User entries in a RecyclerView, one inflated AdapterFamilyBinding row per user,
 * with FamilyViewHolder filling each row and getting the shared FamilyListener.
 */
package ar.org.ixsavio.app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ar.org.ixsavio.app.databinding.AdapterFamilyBinding
import ar.org.ixsavio.app.interfaces.FamilyListener
import ar.org.ixsavio.app.model.User
import ar.org.ixsavio.app.ui.viewHolders.FamilyViewHolder

class FamilyAdapter(
    private val context: Context,
    private val users: List<User>,
    private val listener: FamilyListener
): RecyclerView.Adapter<FamilyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = AdapterFamilyBinding.inflate(LayoutInflater.from(context), parent, false)
        return FamilyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FamilyViewHolder, position: Int) {
        // position runs from 0 to users.size minus 1, as set by getItemCount.
        holder.bind(listener, users[position])
    }

    override fun getItemCount(): Int {
        return users.size
    }
}
