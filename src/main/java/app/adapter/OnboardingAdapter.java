/*
 * Supplies a RecyclerView with one onboarding page per list item, each page showing only that
 * item's image resource. onCreateViewHolder inflates the page layout and keeps its ImageView in
 * the holder, and onBindViewHolder sets the image of the item at that position. The constructor
 * keeps the list it is given, so size and contents are read from that list on every call.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.authentication.models.OnBoardingModelClass;

public final class OnboardingAdapter extends RecyclerView.Adapter<OnboardingAdapter.OnboardingViewHolder> {
  private final List<OnBoardingModelClass> items;

  public OnboardingAdapter(List<OnBoardingModelClass> dataset) {
    items = dataset;
  }

  public void onBindViewHolder(OnboardingViewHolder holder, int position) {
    OnBoardingModelClass onBoardingModelClass = items.get(position);
    ImageView imageView = holder.getImageView();
    // findViewById gives null when the layout has no view with that id, so the image is set only
    // when the view was found.
    if (imageView != null) {
      imageView.setImageResource(onBoardingModelClass.getImage());
    }
  }

  public OnboardingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.onboarding_layout, parent, false);
    return new OnboardingViewHolder(view);
  }

  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Each position becomes its own view type, so a holder is only reused for the same position.
    return position;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  public static final class OnboardingViewHolder extends RecyclerView.ViewHolder {
    private ImageView imageView;

    public OnboardingViewHolder(View itemView) {
      super(itemView);
      this.imageView = itemView.findViewById(R.id.onboarding_layout_iv);
    }

    public final ImageView getImageView() {
      return this.imageView;
    }
  }
}
