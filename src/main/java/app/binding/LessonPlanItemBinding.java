/*
 * Gives typed access to the views of one lesson plan row: two images and thirty-two text views.
 * Between them they cover the lesson's header, date parts, schedule, teaching content, status and
 * closing notes. No variables are bound, so nothing here fills the views. The inflate methods take
 * a parent and an attach flag, which suits building a row inside a list or other container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public abstract class LessonPlanItemBinding extends ViewDataBinding {
    public final TextView headerText;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * iconImage and flagImage are the only views in the row that are not TextViews.
     */
    public final ImageView iconImage;
    public final TextView dateText;
    public final ImageView flagImage;
    public final TextView periodText;
    public final TextView subjectText;
    public final TextView teacherText;
    public final TextView topicText;
    public final TextView noteText;
    public final TextView goalText;
    public final TextView resourceText;
    public final TextView homeworkText;
    public final TextView assessmentText;
    public final TextView reflectionText;
    public final TextView timeText;
    public final TextView roomText;
    public final TextView classText;
    public final TextView durationText;
    public final TextView lessonTitleText;
    /**
     * The date is held whole in dateText and also split across dayText, monthText and yearText.
     * These are separate views, and this class derives none from another.
     */
    public final TextView dayText;
    public final TextView monthText;
    public final TextView yearText;
    public final TextView statusText;
    public final TextView tagText;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView countText;
    public final TextView detailText;
    public final TextView remarkText;
    public final TextView footerText;
    public final TextView ratingText;
    public final TextView signatureText;

    /**
     * Takes thirty-four view arguments in field order. Thirty-two of them share the TextView type,
     * so a swapped pair compiles cleanly and only shows up as text in the wrong place.
     */
    protected LessonPlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerText
            , TextView subtitleText, TextView titleText, ImageView iconImage, TextView dateText
            , ImageView flagImage, TextView periodText, TextView subjectText, TextView teacherText, TextView topicText
            , TextView noteText, TextView goalText, TextView resourceText, TextView homeworkText
            , TextView assessmentText, TextView reflectionText, TextView timeText, TextView roomText, TextView classText
            , TextView durationText, TextView lessonTitleText, TextView dayText, TextView monthText
            , TextView yearText, TextView statusText, TextView tagText, TextView labelText, TextView valueText
            , TextView countText, TextView detailText, TextView remarkText, TextView footerText, TextView ratingText
            , TextView signatureText) {
        // Each field is final and set once here, so the view references stay fixed for the life of
        // the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.dateText = dateText;
        this.flagImage = flagImage;
        this.periodText = periodText;
        this.subjectText = subjectText;
        this.teacherText = teacherText;
        this.topicText = topicText;
        this.noteText = noteText;
        this.goalText = goalText;
        this.resourceText = resourceText;
        this.homeworkText = homeworkText;
        this.assessmentText = assessmentText;
        this.reflectionText = reflectionText;
        this.timeText = timeText;
        this.roomText = roomText;
        this.classText = classText;
        this.durationText = durationText;
        this.lessonTitleText = lessonTitleText;
        this.dayText = dayText;
        this.monthText = monthText;
        this.yearText = yearText;
        this.statusText = statusText;
        this.tagText = tagText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.countText = countText;
        this.detailText = detailText;
        this.remarkText = remarkText;
        this.footerText = footerText;
        this.ratingText = ratingText;
        this.signatureText = signatureText;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the caller adds the returned
     * row itself, as a RecyclerView adapter requires. With true, the row is added to root at once.
     */
    public static LessonPlanItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LessonPlanItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root,
                                                             boolean attachToRoot, Object component) {
        // The layout resource is fixed, so each row built here has the same thirty-four views.
        return ViewDataBinding.<LessonPlanItemBinding>inflateInternal(inflater, R.layout.lesson_plan_item, root, attachToRoot, component);
    }
}
