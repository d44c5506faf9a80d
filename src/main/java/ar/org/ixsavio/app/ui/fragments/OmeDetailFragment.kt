/*
 * Shows the details of one medical order and lets the user ask for its validation through a
 * confirmation dialog. The order is read back from arguments on each access. The listener resolves
 * on first use, preferring the constructor value. Orders whose fecha_vencimiento fails
 * Utils.isDateValid are greyed out and lose the validate controls. Accepting the dialog calls
 * onValidateOrderClick.
 */
package ar.org.ixsavio.app.ui.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import ar.org.ixsavio.app.R
import ar.org.ixsavio.app.databinding.FragmentOrderDetailBinding
import ar.org.ixsavio.app.interfaces.OrderDetailListener
import ar.org.ixsavio.app.model.MedicOrder
import ar.org.ixsavio.app.utils.Constants
import ar.org.ixsavio.app.utils.Utils

/**
 * The order arrives through the constructor and is kept in arguments; the listener is the host
 * activity when the system re-creates the fragment.
 */
class OmeDetailFragment(order: MedicOrder? = null, listener: OrderDetailListener? = null) : Fragment() {

	/**
	 * With no order, arguments are left untouched, so the order getter depends on arguments
	 * supplied some other way. requireArguments throws if there are none.
	 */
	init { if (order != null) arguments = Bundle().apply { putSerializable("order", order) } }
	/**
	 * Throws if no "order" entry exists, because a null value cannot be cast to the non-null
	 * MedicOrder.
	 */
	private val order get() = requireArguments().getSerializable("order") as MedicOrder
	/**
	 * Inside the lazy lambda, listener names the constructor parameter, not this property. When
	 * the fragment is re-created without it, the activity must implement OrderDetailListener, or
	 * the first click throws ClassCastException.
	 */
	private val listener by lazy { listener ?: activity as OrderDetailListener }

	private var _binding: FragmentOrderDetailBinding? = null

	private val binding get() = _binding!!

	companion object {
		const val TAG = "FRAG_OME_DETAIL"
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		_binding = FragmentOrderDetailBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroy() {
		super.onDestroy()
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.ivBack.setOnClickListener {
			requireActivity().onBackPressed()
		}

		binding.tvName.text = order.practica
		binding.tvNumber.text = order.numero
		// Throws if fecha_turno is null.
		binding.tvDate.text = Utils.parseDate(order.fecha_turno!!)
		binding.tvHour.text = Utils.parseHour(order.fecha_turno!!)
		// An empty boca_atencion is shown as "-".
		binding.tvPlace.text = if (order.boca_atencion.isNotEmpty()) order.boca_atencion else "-"
		binding.tvProf.text = order.prestador

		// Both conditions must hold. For example, an unexpired order whose codigo_practica equals
		// ANTIGENOS_1 still hides tvValidate and btnValidate.
		if (Utils.isDateValid(order.fecha_vencimiento) && order.codigo_practica != Constants.ANTIGENOS_1 && order.codigo_practica != Constants.ANTIGENOS_2) {
			binding.tvValidate.visibility = View.VISIBLE
			binding.btnValidate.visibility = View.VISIBLE
		} else {
			binding.tvValidate.visibility = View.GONE
			binding.btnValidate.visibility = View.GONE
		}

		// This negates the date test above, so an expired order is both greyed here and stripped
		// of the validate controls there.
		if (!Utils.isDateValid(order.fecha_vencimiento)) {
			val color = ContextCompat.getColor(requireContext(), R.color.gray_order_disabled_dark)
			binding.tvNameLabel.setTextColor(color)
			binding.tvName.setTextColor(color)
			binding.tvNumberLabel.setTextColor(color)
			binding.tvNumber.setTextColor(color)
			binding.tvDateLabel.setTextColor(color)
			binding.tvDate.setTextColor(color)
			binding.tvHourLabel.setTextColor(color)
			binding.tvHour.setTextColor(color)
			binding.tvPlaceLabel.setTextColor(color)
			binding.tvPlace.setTextColor(color)
			binding.tvProfLabel.setTextColor(color)
			binding.tvProf.setTextColor(color)
		}

		binding.btnValidate.setOnClickListener {
			// A new dialog is built on each click. Cancel passes a null listener, so it only
			// dismisses the dialog.
			val alert =
				AlertDialog.Builder(requireContext()).setTitle(R.string.validate_title)
					.setMessage(R.string.validate_alert)
					.setPositiveButton(R.string.dialog_accept) { _, _ ->
						listener.onValidateOrderClick()
					}.setNegativeButton(R.string.dialog_cancel, null)
				alert.show()
		}



	}

}
