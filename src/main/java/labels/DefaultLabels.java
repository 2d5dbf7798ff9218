package labels;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import org.laxmi.school.R;

/**
 * The absence reasons offered in the attendance register when the school has saved none.
 */
public class DefaultLabels {

    private final List<String> labels;

    public DefaultLabels(Context context) {
        labels = Arrays.asList(context.getString(R.string.absent), context.getString(R.string.leave));
    }

    public List<String> getLabels() {
        return labels;
    }
}
