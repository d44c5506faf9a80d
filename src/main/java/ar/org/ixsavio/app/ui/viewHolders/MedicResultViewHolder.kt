/*
 * Fills one provider row from a MedicResult: the name, an optional bate line, a bulleted address
 * and the phone. Its share button passes the result and the caller's type string to shareResult.
 * The slash-separated lista_etiqueta is split, and each piece becomes a tag view built by
 * createView and appended to llTags.
 */
package ar.org.ixsavio.app.ui.viewHolders

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ar.org.ixsavio.app.R
import ar.org.ixsavio.app.databinding.AdapterMedicResultBinding
import ar.org.ixsavio.app.interfaces.MedicResultsListener
import ar.org.ixsavio.app.model.MedicResult

class MedicResultViewHolder(private val itemBinding: AdapterMedicResultBinding) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(medicResult: MedicResult, listener: MedicResultsListener, showTags: Boolean, type: String) {

        itemBinding.btnShare.setOnClickListener {
            listener.shareResult(medicResult, type)
        }
        itemBinding.tvName.text = medicResult.prestador
        if(medicResult.bate != null) {
            itemBinding.tvBate.text = medicResult.bate
            itemBinding.tvBate.visibility = View.VISIBLE
        } else itemBinding.tvBate.visibility = View.GONE
        itemBinding.tvAddress.text = "\u2022 ${medicResult.direccion}"
        itemBinding.tvPhone.text = medicResult.telefono

        // Drops the tags of whatever result this recycled row showed before, so tags never
        // accumulate.
        itemBinding.llTags.removeAllViews()

        // For example, "Guardia/Pediatria" yields two tags, while a null lista_etiqueta adds none.
        val etiquetas = medicResult.lista_etiqueta?.split("/")

        etiquetas?.let {
            if(it.isNotEmpty())
                for(etiqueta in it) {
                    itemBinding.llTags.visibility = View.VISIBLE
                    val tv = createView()
                    tv.text = etiqueta
                    itemBinding.llTags.addView(tv)
                }
        }

    }

    /**
     * Builds a single-line tag with the tag background, white 18sp text and end ellipsis. Padding
     * and the 8 bottom margin are raw pixel values, not dp.
     */
    private fun createView(): TextView {
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, 0, 0, 8)
        val tv = TextView(itemView.context)
        tv.setBackgroundResource(R.drawable.tag_bg)
        tv.ellipsize = TextUtils.TruncateAt.END
        tv.maxLines = 1
        tv.textSize = 18F
        tv.setPadding(30, 15, 30, 15)
        tv.setTextColor(itemView.context.getColor(R.color.white))
        tv.layoutParams = params
        return tv
    }
}
