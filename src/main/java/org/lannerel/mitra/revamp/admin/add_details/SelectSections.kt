/*
 * Lets the user pick class sections from the standards passed in the launching intent, then
 * returns the chosen section ids and a readable label to the caller. The adapter's click listener
 * adds or removes tapped ids in the shared selectedList. The secondary button turns that list into
 * "Standard(Section)" labels and finishes with RESULT_OK. onCreate must set up the binding before
 * the list and buttons are wired, because both use binding views.
 */
package org.lannerel.mitra.revamp.admin.add_details

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import org.laxmi.school.R
import org.lannerel.mitra.revamp.admin.add_details.model.StandardBaseModel
import app.binding.TwoButtonsRecyclerBinding
import app.adapters.SectionSelectListener
import app.adapters.StandardAdapter

class SelectSections : AppCompatActivity() {

    private lateinit var binding: TwoButtonsRecyclerBinding
    lateinit var standardList: List<StandardBaseModel>
    /**
     * Holds selected section ids as strings; the adapter gets this same list and the result intent
     * returns it.
     */
    lateinit var selectedList: ArrayList<String>


    private fun setupSectionList() {
        standardList =
            intent.getSerializableExtra("standard_list") as List<StandardBaseModel>

        // A missing "section_list" extra becomes an empty list, so the first toggle can add to it.
        selectedList = if (intent.getStringArrayListExtra("section_list") != null)
            intent.getStringArrayListExtra("section_list") as ArrayList<String>
        else
            arrayListOf()

        // Toggles the tapped section id in the selection
        val standardAdapter = StandardAdapter(SectionSelectListener {

            // Each tap flips membership: an id already present is removed, otherwise it is added.
            if (selectedList.contains(it)) {
                val index=selectedList.indexOf(it)
                selectedList.removeAt(index)
            } else {
                selectedList.add(it)
            }
        }, selectedList)

        binding.itemsRecycler.adapter = standardAdapter
        standardAdapter.submitList(standardList)

    }

    // Builds a comma-separated "Standard(Section)" label for every selected section
    private fun buildSelectedLabels(): String {

        val classes = StringBuilder("")
        // The linked set keeps insertion order and drops repeated labels. For example, standard
        // "5" with sections A (id 3) and B (id 4), and selected ["3","4"], gives "5(A), 5(B)".
        val uniqueLabels = linkedSetOf<String>()
        standardList.forEach { standard ->
            standard.sections?.forEachIndexed { _, section ->
                if (selectedList.contains(section.id.toString())) {
                    uniqueLabels += "${standard.name}(${section.name})"
                }
            }
        }

        uniqueLabels.forEachIndexed { i, s ->
            classes.append(if (i == 0) s else ", $s")
        }
        return classes.toString()

    }

    private fun bindClickListeners() {

        // Returns both the raw id list and the joined label string under the keys the caller
        // reads.
        binding.secondaryButton.setOnClickListener {
            val selected = buildSelectedLabels()
            val data = Intent().apply {
                putStringArrayListExtra("section_list", selectedList)
                putExtra("class_string", selected)
            }
            setResult(RESULT_OK, data)
            finish()
        }
        // Goes back without calling setResult, so no selection is returned.
        binding.primaryButton.setOnClickListener {
            onBackPressed()
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding = DataBindingUtil.setContentView(
            this, R.layout.section_selection_layout
        )
        setupSectionList()
        bindClickListeners()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }


}
