/*
 * Shows one Phone's descripcion in a list row and passes that Phone to onPhoneClick when the
 * llPhone view is tapped.
 */
package ar.org.ixsavio.app.ui.viewHolders

import androidx.recyclerview.widget.RecyclerView
import ar.org.ixsavio.app.databinding.AdapterPhoneListBinding
import ar.org.ixsavio.app.interfaces.PhoneListener
import ar.org.ixsavio.app.model.Phone

class PhoneListViewHolder(private val itemBinding: AdapterPhoneListBinding) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(phone: Phone, listener: PhoneListener) {
        itemBinding.tvName.text = phone.descripcion
        itemBinding.llPhone.setOnClickListener {
            listener.onPhoneClick(phone)
        }
    }
}
