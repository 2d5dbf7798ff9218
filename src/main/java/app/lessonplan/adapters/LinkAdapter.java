/*
 * Lists link strings as rows that open in whichever app can view them. The adapter treats a null
 * list as empty and hands each string to a holder. The holder's click listener parses the string
 * as a Uri and sends an ACTION_VIEW intent, falling back to a long toast when no activity can
 * handle it.
 */
package app.lessonplan.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.AttachmentItemBinding;

public final class LinkAdapter extends RecyclerView.Adapter<LinkAdapter.LinkViewHolder> {
    private final List<String> links;

    public LinkAdapter(List<String> links) {
        this.links = links;
    }


    @Override
    public void onBindViewHolder(LinkViewHolder holder, int position) {
        List<String> links = this.links;
        if (links != null) {
            String link = links.get(position);
            holder.bind(link);
        }

    }

    @Override
    public LinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the holder's root itself.
        AttachmentItemBinding itemBinding = AttachmentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LinkViewHolder(itemBinding);
    }

    @Override
    public int getItemCount() {
        List<String> links = this.links;
        return links != null ? links.size() : 0;
    }

    public static final class LinkViewHolder extends RecyclerView.ViewHolder {
        private final AttachmentItemBinding binding;

        public LinkViewHolder(AttachmentItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        public final void bind(final String map) {
            // The listener is reset on each bind so a recycled row opens the link it now shows.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    Uri uri = Uri.parse(map);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // Checking resolveActivity first keeps startActivity from throwing
                    // ActivityNotFoundException when nothing handles the URI; in that case the
                    // user sees a toast instead.
                    if (intent.resolveActivity(LinkViewHolder.this.itemView.getContext().getPackageManager()) != null) {
                        LinkViewHolder.this.itemView.getContext().startActivity(intent);
                    } else {
                        Toast.makeText(LinkViewHolder.this.itemView.getContext(), "No application found to handle the request", Toast.LENGTH_LONG).show();
                    }

                }
            });
        }
    }
}
