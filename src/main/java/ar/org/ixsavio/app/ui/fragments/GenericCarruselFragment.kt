package ar.org.ixsavio.app.ui.fragments

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ar.org.ixsavio.app.databinding.FragmentGenericCarruselBinding
import ar.org.ixsavio.app.interfaces.HomeListener
import ar.org.ixsavio.app.model.CarruselItem
import com.google.gson.Gson
import java.net.URL
import java.util.concurrent.Executors

/**
 * One banner page of the home carousel; a tap hands the item's type and redirect to the host.
 */
class GenericCarruselFragment : Fragment() {

    private var _binding: FragmentGenericCarruselBinding? = null
    private val binding get() = _binding!!
    private lateinit var listener: HomeListener
    private val item by lazy { Gson().fromJson(requireArguments().getString(ITEM), CarruselItem::class.java) }

    companion object {
        private const val ITEM = "item"
        private val imageLoader = Executors.newSingleThreadExecutor()

        /** The item travels in the arguments, so a page the system restores (e.g. on rotation) still has it. */
        fun getInstance(item: CarruselItem): GenericCarruselFragment {
            return GenericCarruselFragment().apply { arguments = Bundle().apply { putString(ITEM, Gson().toJson(item)) } }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentGenericCarruselBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = activity as HomeListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = item.title
        binding.tvSubtitle.text = item.subtitle
        binding.cvNews.setOnClickListener { listener.checkNavigationType(item.type, item.redirect) }
        // The picture is fetched off the main thread; the placeholder stays when it can't be had.
        val imageView = binding.ivImage
        imageLoader.execute {
            val bitmap = try {
                URL(item.image).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            if (bitmap != null) imageView.post { imageView.setImageBitmap(bitmap) }
        }
    }
}
