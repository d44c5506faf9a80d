/*
 * Shows one phone entry, its description and one tappable row for each number in it. The Phone is
 * stored in the fragment arguments so it survives re-creation. The back icon and each row's tap go
 * to the listener.
 */
package ar.org.ixsavio.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import ar.org.ixsavio.app.R
import ar.org.ixsavio.app.databinding.FragmentPhoneDetailBinding
import ar.org.ixsavio.app.interfaces.PhoneDetailListener
import ar.org.ixsavio.app.model.Phone

/**
 * The phone is kept in arguments and the listener is the host activity when the system re-creates
 * the fragment.
 */
class PhoneDetailFragment(
    phone: Phone? = null,
    listener: PhoneDetailListener? = null
) : Fragment() {
    /**
     * Arguments are written only when a phone is passed in; on re-creation the system restores the
     * saved arguments instead.
     */
    init { if (phone != null) arguments = Bundle().apply { putSerializable("phone", phone) } }
    /**
     * Read from arguments on each access; requireArguments throws IllegalStateException if none
     * were ever set.
     */
    private val phone get() = requireArguments().getSerializable("phone") as Phone
    private val listener by lazy { listener ?: activity as PhoneDetailListener }

    private var _binding: FragmentPhoneDetailBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPhoneDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener { listener.detailBack() }

        binding.tvName.text = phone.descripcion

        // Each part separated by "/" becomes its own row, so "111/222" gives two rows. Parts are
        // not trimmed, and an empty telefono still gives one empty row.
        phone.telefono.split("/").forEach { phoneNumber ->
            val tvPhone = activity?.layoutInflater?.inflate(R.layout.phone_view, binding.llPhones, false) as TextView
            tvPhone.text = phoneNumber
            tvPhone.textSize = 24F
            binding.llPhones.addView(tvPhone)

            tvPhone.setOnClickListener {
                // Passes only this row's part of telefono, not the whole string.
                listener.callPhone(phoneNumber)
            }
        }
    }

    companion object {
        const val TAG = "FRAG_PHONE_DETAIL"
    }
}
