/*
 * Shows one family member's nombre in a list row, and a tap on the cvRoot card passes that same
 * User to the listener's onUserChange.
 */
package ar.org.ixsavio.app.ui.viewHolders

import androidx.recyclerview.widget.RecyclerView
import ar.org.ixsavio.app.databinding.AdapterFamilyBinding
import ar.org.ixsavio.app.interfaces.FamilyListener
import ar.org.ixsavio.app.model.User

class FamilyViewHolder(private val itemBinding: AdapterFamilyBinding) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(listener: FamilyListener, affiliate: User) {
        itemBinding.tvName.text = affiliate.nombre
        itemBinding.cvRoot.setOnClickListener {
            listener.onUserChange(affiliate)
        }
    }
}
