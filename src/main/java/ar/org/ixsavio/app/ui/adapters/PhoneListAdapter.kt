/*
 * Shows Phone rows in a RecyclerView; the list can be swapped whole through updatePhones, and each
 * row gets the shared PhoneListener through PhoneListViewHolder.
 */
package ar.org.ixsavio.app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ar.org.ixsavio.app.databinding.AdapterPhoneListBinding
import ar.org.ixsavio.app.interfaces.PhoneListener
import ar.org.ixsavio.app.model.Phone
import ar.org.ixsavio.app.ui.viewHolders.PhoneListViewHolder

class PhoneListAdapter(
    private val context: Context,
    private var phones: List<Phone>,
    private val listener: PhoneListener
): RecyclerView.Adapter<PhoneListViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneListViewHolder {
        val binding = AdapterPhoneListBinding.inflate(LayoutInflater.from(context), parent, false)
        return PhoneListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PhoneListViewHolder, position: Int) {
        // Indexes the list most recently stored by updatePhones or the constructor.
        holder.bind(phones[position], listener)
    }

    override fun getItemCount(): Int {
        return phones.size
    }

    fun updatePhones(phones: List<Phone>) {
        this.phones = phones
        // A full refresh is needed because the old and new lists are not compared, so every row is
        // rebound.
        notifyDataSetChanged()
    }
}
