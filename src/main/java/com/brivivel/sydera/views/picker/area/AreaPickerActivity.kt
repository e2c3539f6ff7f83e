/*
 * Hosts the area picker screen. It injects itself, sets up a toolbar with only a back action and a
 * title, then asks its presenter to load areas. When the presenter answers with an area map, the
 * activity swaps an AreaPickerFragment into the main frame. That fragment lets the user pick an
 * area and finishes this activity with the result, while messages become short toasts.
 */
package com.brivivel.sydera.views.picker.area

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.ActivityAreaPickerBinding
import com.brivivel.sydera.logic.mvp.BasePresenterActivity
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.viewbinding.ActivityViewBindingDelegate
import com.brivivel.sydera.views.base.FragmentHelper

class AreaPickerActivity : BasePresenterActivity<AreaPickerPresenter, AreaPickerView, EmptyViewState>(R.layout.activity_area_picker), AreaPickerView {

    private val binding: ActivityAreaPickerBinding by ActivityViewBindingDelegate(ActivityAreaPickerBinding::inflate)

    override fun onPresenterReady(presenter: AreaPickerPresenter) {

    }

    override val presenterFactory: PresenterFactory<AreaPickerPresenter> get() {
        return AreaPickerPresenterFactory(application as SCApplication)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are injected before super.onCreate runs, so they are already in place
        // during the base class's creation.
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbarBinding.basketCount.gone()
        binding.toolbarBinding.basketButton.gone()
        binding.toolbarBinding.backButton.setOnClickListener { onBackPressed() }
        binding.toolbarBinding.toolbarTitle.text = getString(R.string.select_area)
        binding.appBarLayout.applyWindowInsets(binding.root, true)
        // Loading starts only after the content view is set, since showAreas needs main_frame to
        // place the fragment in.
        presenter.loadAreas()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showAreas(areas: HashMap<String, String>?) {
        // The area is passed as null, so the fragment's header falls back to the default name it
        // reads from its arguments.
        val fragment = AreaPickerFragment.newInstance(areas, null)
        FragmentHelper.replaceMainFragment(fragment, R.id.main_frame, supportFragmentManager)
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onPause() {
        super.onPause()
        // Records this screen's class name as the last activity each time it leaves the
        // foreground.
        SCApplication.getInstance().setLastActivity(AreaPickerActivity::class.java.name)
    }

    companion object
}
