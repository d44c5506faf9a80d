package ar.org.ixsavio.app.ui.adapters

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Only the page shown is resumed; the others are kept at STARTED.
 */
abstract class CustomFragmentStatePagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
