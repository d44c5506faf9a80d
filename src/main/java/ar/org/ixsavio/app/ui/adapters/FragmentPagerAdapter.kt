/*
 * Holds fragments for a pager in the order addPage receives them; position N gets the Nth added
 * page and the count follows the list.
 */
package ar.org.ixsavio.app.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentPagerAdapter(fm: FragmentManager): CustomFragmentStatePagerAdapter(fm) {

    private val mPages: MutableList<Fragment> = ArrayList()

    fun addPage(page: Fragment) {
        mPages.add(page)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return mPages.size
    }

    override fun getItem(position: Int): Fragment {
        return mPages[position]
    }
}
