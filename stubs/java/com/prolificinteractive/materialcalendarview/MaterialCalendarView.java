// Stand-in for MaterialCalendarView of material-calendarview 1.4.3 (com.prolificinteractive.materialcalendarview; the served AAR needs the old support library).
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A calendar that shows one month, or one week, as a grid of day numbers. A tap selects a day;
 * goToNext and goToPrevious page by a month or a week. Decorators are asked about every shown day
 * each time it is drawn.
 */
public class MaterialCalendarView extends View {

    private static final int DAYS_PER_WEEK = 7;

    private final List<DayViewDecorator> decorators = new ArrayList<>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private CalendarMode calendarMode = CalendarMode.MONTHS;

    private int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();

    /** A day of the shown month or week. */
    private CalendarDay currentDate = CalendarDay.today();

    private CalendarDay selectedDate;

    private boolean topbarVisible = true;

    private OnDateSelectedListener onDateChangedListener;

    private OnMonthChangedListener onMonthChangedListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public State state() {
        return new State();
    }

    public void goToPrevious() {
        showPage(-1);
    }

    public void goToNext() {
        showPage(1);
    }

    public void setCurrentDate(CalendarDay day) {
        setCurrentDate(day, true);
    }

    public void setCurrentDate(Date date) {
        setCurrentDate(CalendarDay.from(date), true);
    }

    /**
     * Shows the month or week holding the day; there is no page animation to turn off.
     */
    public void setCurrentDate(CalendarDay day, boolean useSmoothScroll) {
        CalendarDay shownBefore = firstShownDay();
        currentDate = day;
        if (!firstShownDay().equals(shownBefore)) {
            dispatchMonthChanged();
        }
        invalidate();
    }

    public void setSelectedDate(Calendar calendar) {
        // A null calendar throws here, while material-calendarview clears the selection for it.
        selectedDate = CalendarDay.from(calendar);
        invalidate();
    }

    public void setDateSelected(CalendarDay day, boolean selected) {
        if (selected) {
            selectedDate = day;
        } else if (day.equals(selectedDate)) {
            selectedDate = null;
        }
        invalidate();
    }

    public void setTopbarVisible(boolean visible) {
        topbarVisible = visible;
        requestLayout();
        invalidate();
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        invalidate();
    }

    public void removeDecorator(DayViewDecorator decorator) {
        decorators.remove(decorator);
        invalidate();
    }

    public void invalidateDecorators() {
        invalidate();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        onDateChangedListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        onMonthChangedListener = listener;
    }

    private void showPage(int step) {
        Calendar calendar = currentDate.getCalendar();
        if (calendarMode == CalendarMode.MONTHS) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.MONTH, step);
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, step * DAYS_PER_WEEK);
        }
        currentDate = CalendarDay.from(calendar);
        dispatchMonthChanged();
        invalidate();
    }

    private void dispatchMonthChanged() {
        if (onMonthChangedListener != null) {
            onMonthChangedListener.onMonthChanged(this, firstShownDay());
        }
    }

    /**
     * The 1st of the shown month, or the first day of the shown week.
     */
    private CalendarDay firstShownDay() {
        if (calendarMode == CalendarMode.MONTHS) {
            return CalendarDay.from(currentDate.getYear(), currentDate.getMonth(), 1);
        }
        return CalendarDay.from(gridStart(currentDate.getCalendar()));
    }

    /**
     * Moves back to the first day of the week the calendar's day falls in.
     */
    private Calendar gridStart(Calendar calendar) {
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + DAYS_PER_WEEK)
                % DAYS_PER_WEEK;
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        return calendar;
    }

    private int rows() {
        return calendarMode == CalendarMode.MONTHS ? 6 : 1;
    }

    private float topbarHeight() {
        return topbarVisible ? textPaint.getTextSize() * 2.5f : 0f;
    }

    private CalendarDay dayAt(int row, int column) {
        Calendar calendar = gridStart(firstShownDay().getCalendar());
        calendar.add(Calendar.DAY_OF_MONTH, row * DAYS_PER_WEEK + column);
        return CalendarDay.from(calendar);
    }

    /**
     * Square day cells across the given width, below the top bar, where the height is left open.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = Math.round(topbarHeight()) + rows() * width / DAYS_PER_WEEK;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = topbarHeight();
        if (topbarVisible) {
            String title = new SimpleDateFormat("MMMM yyyy", Locale.getDefault())
                    .format(firstShownDay().getDate());
            textPaint.setColor(Color.BLACK);
            canvas.drawText(title, getWidth() / 2f, top * 0.6f, textPaint);
        }
        float cellWidth = (float) getWidth() / DAYS_PER_WEEK;
        // The whole height below the top bar goes to day rows, with no row of weekday names, which
        // material-calendarview shows above the days.
        float cellHeight = (getHeight() - top) / rows();
        for (int row = 0; row < rows(); row++) {
            for (int column = 0; column < DAYS_PER_WEEK; column++) {
                CalendarDay day = dayAt(row, column);
                DayViewFacade facade = new DayViewFacade();
                // Decorators are asked again on every draw in this stub, while
                // material-calendarview applies them when added or on invalidateDecorators, so a
                // changed shouldDecorate shows here without that call.
                for (DayViewDecorator decorator : decorators) {
                    if (decorator.shouldDecorate(day)) {
                        decorator.decorate(facade);
                    }
                }
                int left = Math.round(column * cellWidth);
                int cellTop = Math.round(top + row * cellHeight);
                int right = Math.round((column + 1) * cellWidth);
                int bottom = Math.round(top + (row + 1) * cellHeight);
                drawDrawable(canvas, facade.backgroundDrawable, left, cellTop, right, bottom);
                if (day.equals(selectedDate)) {
                    drawDrawable(canvas, facade.selectionDrawable, left, cellTop, right, bottom);
                }
                boolean inShownMonth = calendarMode == CalendarMode.WEEKS
                        || day.getMonth() == currentDate.getMonth();
                textPaint.setColor(inShownMonth ? Color.BLACK : Color.GRAY);
                // Only ForegroundColorSpan is read here and the last one wins, while
                // material-calendarview applies every span to the day's number.
                for (Object span : facade.spans) {
                    if (span instanceof ForegroundColorSpan) {
                        textPaint.setColor(((ForegroundColorSpan) span).getForegroundColor());
                    }
                }
                canvas.drawText(String.valueOf(day.getDay()), (left + right) / 2f,
                        (cellTop + bottom) / 2f + textPaint.getTextSize() / 3f, textPaint);
            }
        }
    }

    private static void drawDrawable(Canvas canvas, Drawable drawable, int left, int top,
            int right, int bottom) {
        if (drawable != null) {
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
    }

    /**
     * A tap on a day selects it and tells the date listener; a tap on the top bar's left or right
     * third pages back or forward.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        float top = topbarHeight();
        // material-calendarview pages with arrow buttons beside the title rather than by top-bar
        // thirds.
        if (event.getY() < top) {
            if (event.getX() < getWidth() / 3f) {
                goToPrevious();
            } else if (event.getX() > getWidth() * 2f / 3f) {
                goToNext();
            }
            return true;
        }
        int column = Math.min(DAYS_PER_WEEK - 1, (int) (event.getX() * DAYS_PER_WEEK / getWidth()));
        int row = Math.min(rows() - 1, (int) ((event.getY() - top) * rows() / (getHeight() - top)));
        CalendarDay day = dayAt(row, column);
        selectedDate = day;
        invalidate();
        if (onDateChangedListener != null) {
            onDateChangedListener.onDateSelected(this, day, true);
        }
        performClick();
        return true;
    }

    /**
     * The calendar's settings, changed through edit().
     */
    public class State {

        State() {
        }

        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    /**
     * Collects setting changes; commit() applies them and redraws.
     */
    public class StateBuilder {

        private CalendarMode calendarMode = MaterialCalendarView.this.calendarMode;

        private int firstDayOfWeek = MaterialCalendarView.this.firstDayOfWeek;

        StateBuilder() {
        }

        public StateBuilder setFirstDayOfWeek(int day) {
            firstDayOfWeek = day;
            return this;
        }

        public StateBuilder setCalendarDisplayMode(CalendarMode mode) {
            calendarMode = mode;
            return this;
        }

        public void commit() {
            MaterialCalendarView.this.calendarMode = calendarMode;
            MaterialCalendarView.this.firstDayOfWeek = firstDayOfWeek;
            requestLayout();
            invalidate();
        }
    }
}
