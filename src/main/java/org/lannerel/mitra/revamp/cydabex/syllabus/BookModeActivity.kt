/*
 * Shows one book as a thumbnail strip of its pages beside a large zoomed page image. onCreate
 * inflates the binding, then setupBooks reads the intent extras and picks one of four page lists
 * by book type and answer-key flag. findPageIndex finds the start page in that list, and
 * setupBooks then loads the zoom image. A page reported through onProductPageSelected swaps the
 * zoom image, and tapping the page image closes the screen.
 */
package org.lannerel.mitra.revamp.cydabex.syllabus

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.binding.BookModeBinding
import app.syllabus.BookThumbnailAdapter
import app.syllabus.SyllabusPageAdapter
import app.util.SchoolUtils

import com.squareup.picasso.Picasso

import org.laxmi.school.R
import org.lannerel.mitra.revamp.cydabex.models.AllBooks
import org.lannerel.mitra.revamp.cydabex.models.SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.ProductPage
import org.lannerel.mitra.revamp.cydabex.models.SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.SessionResponse.SessionPageResponse

class BookModeActivity : AppCompatActivity(), SyllabusPageAdapter.PageClickListener {

    private lateinit var binding: BookModeBinding
    private lateinit var allBooks: AllBooks
    private lateinit var bookType: String
    /**
     * A value above zero selects the start page by id. Zero, the default when the extra is absent,
     * falls back to matching url.
     */
    private var pageId: Int = 0
    private lateinit var url: String
    private var isAnswerKey: Boolean = false
    private fun setupBooks() {
        val intent = intent
        if (intent != null) {
            allBooks = intent.getSerializableExtra("allbooks") as AllBooks
            bookType = "" + intent.getStringExtra("BookType")
            pageId = intent.getIntExtra("pageId", 0)
            // A missing extra gives the text "null" here rather than null, because string
            // concatenation renders null that way. pageId and url must be set before findPageIndex
            // runs.
            url = "" + intent.getStringExtra("url")
            isAnswerKey = intent.getBooleanExtra("isAnswerKey",false)
            isAnswerKey = intent.getBooleanExtra("isAnswerKey", false)
        }


        var thumbnailAdapter: BookThumbnailAdapter? = null
        // Stays -1 when no page matches, and also when bookType is neither TEXTBOOK nor WORKBOOK,
        // in which case the adapter stays null as well. Either way the initial selection is
        // skipped.
        var initialPosition = -1

        if (bookType == "TEXTBOOK") {
            if (!isAnswerKey) {
                initialPosition = findPageIndex(allBooks.fullTextBook)
                thumbnailAdapter = BookThumbnailAdapter(allBooks.fullTextBook, initialPosition, this)

            } else {
                initialPosition = findPageIndex(allBooks.fullTextBookAnswerKey)
                thumbnailAdapter = BookThumbnailAdapter(allBooks.fullTextBookAnswerKey, initialPosition, this)
            }
        } else if (bookType == "WORKBOOK") {
            if (!isAnswerKey) {
                initialPosition = findPageIndex(allBooks.fullworkBook)
                thumbnailAdapter = BookThumbnailAdapter(allBooks.fullworkBook, initialPosition, this)
                // Only the plain workbook branch fills in a missing url, using the image of its
                // first page, so the zoom view has a page to show.
                if (SchoolUtils.isBlank(url)) {
                    url = allBooks.fullworkBook[0]?.imageUrl ?: ""
                }
            } else {
                initialPosition = findPageIndex(allBooks.fullworkBookAnswerKey)
                thumbnailAdapter = BookThumbnailAdapter(allBooks.fullworkBookAnswerKey, initialPosition, this)
            }
        }

        // Now assign the adapter to the RecyclerView
        binding.thumbnailList.adapter = thumbnailAdapter

        // Select and scroll to the initial page
        binding.thumbnailList.post {
            // Runs after the RecyclerView's next layout pass, when view holders exist.
            // findViewHolderForAdapterPosition returns null for a position that is not laid out,
            // so in that case only the scroll happens.
            if (initialPosition >= 0) {
                val holder = binding.thumbnailList.findViewHolderForAdapterPosition(initialPosition)
                holder?.itemView?.performClick()
                binding.thumbnailList.scrollToPosition(initialPosition)
            }
        }

        // Load the main zoom image
        loadZoomImage(url)
    }
    private fun setupBackButton() {
        // The large page image acts as a close control: tapping it goes back.
        binding.pageImage.setOnClickListener {
            onBackPressed()
        }
    }

    // Last page matching pageId, or matching url when no pageId was given
    private fun findPageIndex(pages: List<ProductPage>): Int {
        var index = -1
        pages.forEachIndexed{ currentIndex, page ->
            if (pageId >0){
                if (page.pageId == pageId) {
                    index = currentIndex
                }
            } else {
                if (page.imageUrl == url) {
                    index = currentIndex
                }
            }
        }
        return index
    }

    private fun loadZoomImage(url: String) {
        // A blank url becomes null, which Picasso treats as no request, so only the placeholder is
        // shown.
        Picasso.get()
            .load(url.takeIf { it.isNotBlank() })
            .placeholder(R.drawable.ck_book_ic)
            .error(R.drawable.ck_book_ic)
            .into(binding.zoomImage)
    }

    override fun onProductPageSelected(productPage: ProductPage) {
        // Follows the same loading rules as loadZoomImage for the page the thumbnail adapter
        // reports. A null or blank imageUrl shows the book placeholder.
        Picasso.get()
            .load(productPage.imageUrl?.takeIf { it.isNotBlank() })
            .placeholder(R.drawable.ck_book_ic)
            .error(R.drawable.ck_book_ic)
            .into(binding.zoomImage)
    }

    override fun onAnswerKeyRequested(path: String?, pointImage: String?, from: String?) {

    }

    override fun onPageSelected(sessionResponse: SessionPageResponse) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupBooks runs, because setupBooks reads thumbnailList
        // and zoomImage from it.
        binding = BookModeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupBooks()
        setupBackButton()
    }
}
