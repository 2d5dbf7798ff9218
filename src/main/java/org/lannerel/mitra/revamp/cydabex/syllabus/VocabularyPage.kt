/*
 * Displays a HashMap of string keys to string lists, received as the "ck_vocabulary" intent extra,
 * through ChapterMapAdapter, and goes back when the card is tapped. onCreate must set the lateinit
 * binding before loadVocabulary and setupBackButton run, since both read it.
 */
package org.lannerel.mitra.revamp.cydabex.syllabus

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.syllabus.ChapterMapAdapter
import app.binding.ActivityVocabularyPageBinding
import java.util.HashMap

class VocabularyPage : AppCompatActivity() {

    private lateinit var binding: ActivityVocabularyPageBinding
    private var dataset: HashMap<String, List<String>>? = null

    private fun loadVocabulary() {
        intent?.let {
            if (it.hasExtra("ck_vocabulary")) {
                @Suppress("UNCHECKED_CAST")
                dataset = it.getSerializableExtra("ck_vocabulary") as HashMap<String, List<String>>
            }

            // A missing extra leaves dataset null, and null or empty data gets no adapter, so the
            // list keeps its layout visibility. The !! on the next line relies on this check.
            if (!dataset.isNullOrEmpty()) {
                binding.vocabularyList.adapter = ChapterMapAdapter(dataset!!)
                binding.vocabularyList.visibility = View.VISIBLE
            }
        }
    }

    // Set up the back button listener
    private fun setupBackButton() {
        binding.card.setOnClickListener {
            goBack()
        }
    }
    // Go back to the previous activity
    private fun goBack() {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVocabularyPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadVocabulary()

        setupBackButton()
    }
}
