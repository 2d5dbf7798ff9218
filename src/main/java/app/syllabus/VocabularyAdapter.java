/*
 * Shows a list of words in a RecyclerView, with one WordLayoutBinding row per string; the item
 * count comes directly from the list's size.
 */
package app.syllabus;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.WordLayoutBinding;

public final class VocabularyAdapter
   extends RecyclerView.Adapter<VocabularyAdapter.VocabularyViewHolder> {
   /**
    * Held by reference; both the item count and binding read it directly.
    */
   private final List<String> words;

   public VocabularyAdapter(List<String> dataset) {
      super();
      this.words = dataset;
   }

   @Override
   public void onBindViewHolder(VocabularyAdapter.VocabularyViewHolder holder, int position) {
      // Each position maps to the word at the same index, and the holder only sets that text.
      String wordItem = this.words.get(position);
      holder.bindWord(wordItem);
   }

   @Override
   public VocabularyAdapter.VocabularyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      WordLayoutBinding binding = WordLayoutBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false
         );
      return new VocabularyAdapter.VocabularyViewHolder(binding);
   }

   @Override
   public int getItemCount() {
      return this.words.size();
   }

   public static final class VocabularyViewHolder extends RecyclerView.ViewHolder {
      private final WordLayoutBinding binding;

      public VocabularyViewHolder(WordLayoutBinding itemBinding) {
         super(itemBinding.getRoot());
         this.binding = itemBinding;
      }

      public final void bindWord(String word) {
         this.binding.wordText.setText(word);
      }
   }
}
