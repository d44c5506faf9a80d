/*
 * Fills one active medical-order card, with two layouts chosen by whether fecha_turno is set. With
 * a date, the card shows that date and a today marker when Utils.dateIsToday holds, and its info
 * button calls showOrderDetail. Without a date, it shows the choose-professional prompt, a button
 * that calls showMedicList, and the fecha_vencimiento validity date. The medico_cabecera flag
 * decides which of the two title views is shown.
 */
package ar.org.ixsavio.app.ui.viewHolders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ar.org.ixsavio.app.R
import ar.org.ixsavio.app.databinding.AdapterMedicOrderBinding
import ar.org.ixsavio.app.interfaces.OrderListener
import ar.org.ixsavio.app.model.MedicOrder
import ar.org.ixsavio.app.utils.Utils
import java.util.Locale

class MedicOrderViewHolder(private val itemBinding: AdapterMedicOrderBinding) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(medicOrder: MedicOrder, listener: OrderListener) {

        // Uses the same casing rule as the history row: the first character is kept and the rest
        // is lowercased.
        val title = medicOrder.practica[0] + medicOrder.practica.substring(1).lowercase(Locale.ROOT)

        itemBinding.tvTitle.text = title
        itemBinding.tvTitleSpecial.text = title
        // Exactly one title view stays visible: tvTitleSpecial when medico_cabecera is true,
        // tvTitle otherwise.
        itemBinding.tvTitleSpecial.visibility = if (medicOrder.medico_cabecera) View.VISIBLE else View.GONE
        itemBinding.tvTitle.visibility = if (medicOrder.medico_cabecera) View.GONE else View.VISIBLE

        // Every view changed in one branch is also set in the other, so a recycled card never
        // carries over the bell, stroke, buttons or labels of the previous order.
        if (medicOrder.fecha_turno != null) {

            itemBinding.tvTurnDate.visibility = View.VISIBLE
            itemBinding.tvTurnDate.text = Utils.parseDateHour(medicOrder.fecha_turno)
            itemBinding.tvChooseProf.visibility = View.GONE

            if(Utils.dateIsToday(medicOrder.fecha_turno)) {
                itemBinding.ivTodayBell.visibility = View.VISIBLE
                itemBinding.todayStroke.visibility = View.VISIBLE
                itemBinding.tvTodayTurn.visibility = View.VISIBLE
            } else {
                itemBinding.ivTodayBell.visibility = View.GONE
                itemBinding.todayStroke.visibility = View.GONE
                itemBinding.tvTodayTurn.visibility = View.GONE
            }
            itemBinding.btnInfo.visibility = View.VISIBLE
            itemBinding.btnInfo.setOnClickListener {
                listener.showOrderDetail(medicOrder)
            }

            // The validity date and the medic-list button belong only to orders that have no turn
            // date yet.
            itemBinding.tvOrderValidLabel.visibility = View.GONE
            itemBinding.tvOrderValid.visibility = View.GONE
            itemBinding.btnShowMedicList.visibility = View.GONE

        } else {

            itemBinding.tvTurnDate.visibility = View.GONE
            itemBinding.btnInfo.visibility = View.GONE
            itemBinding.ivTodayBell.visibility = View.GONE
            itemBinding.todayStroke.visibility = View.GONE
            itemBinding.tvTodayTurn.visibility = View.GONE
            // A medico_cabecera order shows its own titulo in place of the generic
            // choose-professional string.
            itemBinding.tvChooseProf.text = if (medicOrder.medico_cabecera) medicOrder.titulo else itemView.context.getString(
                R.string.ome_choose_professional)
            itemBinding.tvChooseProf.visibility = View.VISIBLE
            itemBinding.btnShowMedicList.visibility = View.VISIBLE
            itemBinding.btnShowMedicList.setOnClickListener {
                listener.showMedicList(medicOrder)
            }

            itemBinding.tvOrderValidLabel.visibility = View.VISIBLE
            itemBinding.tvOrderValid.visibility = View.VISIBLE
            itemBinding.tvOrderValid.text = Utils.parseDate(medicOrder.fecha_vencimiento)

        }

        // The order number is shown in both layouts.
        itemBinding.tvOrderNumber.text = medicOrder.numero

    }
}
