/*
 * Lists the entries of a map from string key to string list, one row per key, showing the key
 * prefixed with "P" and passing its list to a nested VocabularyAdapter. Row order is the HashMap's
 * iteration order, which follows no sort.
 */
package app.syllabus;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.VocabularyRowBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChapterMapAdapter extends RecyclerView.Adapter<ChapterMapAdapter.ChapterHolder> {
    private final HashMap<String, List<String>> chapters;

    public ChapterMapAdapter(HashMap<String, List<String>> dataset) {
        this.chapters = dataset;
    }

    @Override
    public int getItemCount() {
        return this.chapters.size();
    }

    @Override
    public void onBindViewHolder(final ChapterHolder holder, final int position) {
        // binds the entry found at the given position in the map's iteration order
        Iterable<Map.Entry<String, List<String>>> entries = this.chapters.entrySet();
        // Walks the entry set from the start on every bind, so binding row n takes n steps; a
        // position at or past the map's size binds nothing and leaves the recycled row as it was.
        int index = 0;
        for (Map.Entry<String, List<String>> entry : entries) {
            int nextIndex = index + 1;
            if (index == position) {
                holder.bind(entry);
                return;
            }
            index = nextIndex;
        }
    }

    @Override
    public ChapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VocabularyRowBinding vocabularyRowBinding = VocabularyRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ChapterHolder(vocabularyRowBinding);
    }

    public static final class ChapterHolder extends RecyclerView.ViewHolder {
        private final VocabularyRowBinding binding;

        public ChapterHolder(VocabularyRowBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        /**
         * The key and the list are applied independently: a null key keeps the previous text and a
         * null list keeps the previous inner adapter, while a non-null list gets a new
         * VocabularyAdapter on every bind.
         */
        public final void bind(Map.Entry<String, ? extends List<String>> data) {
            String key = data.getKey();
            if (key != null) {
                this.binding.wordText.setText("P" + key);
            }
            List<String> value = data.getValue();
            if (value != null) {
                this.binding.list.setAdapter(new VocabularyAdapter(value));
            }
        }
    }
}
