package viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.adapter.BaseListAdapter;
import com.sylafen.mypo.R;
import holder.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * View holder list cell
 */
public final class SessionViewHolder extends BaseViewHolder {
    /** Label for a session name */
    public final TextView sessionLabel;
    /** Label for course name*/
    public final TextView courseLabel;
    /** Label for time value */
    public final TextView timeLabel;
    /** View that defines a horizontal divider at the top of cell */
    public final View topLineView;
    /** Delete button */
    public final ImageView deleteButton;
    /** Play button */
    public final ImageView playButton;

    /**
     * @param view Provided holder view
     * @param adapter adapter that will be sending actions to
     */
    public SessionViewHolder(View view, BaseListAdapter adapter) {
        super(view, adapter);
        Intrinsics.checkNotNullParameter(adapter, "adapter");

        this.adapter = adapter;
        // Taps on the whole cell reach this holder, not just the play and delete buttons.
        view.setOnClickListener(this);

        topLineView = view.findViewById(R.id.topLine);
        View bottomLineView = view.findViewById(R.id.bottomLine);
        // The id keeps the capital L in btnPLay, and the layout must use the same spelling or
        // playButton is null.
        playButton = view.findViewById(R.id.btnPLay);
        deleteButton = view.findViewById(R.id.btnDelete);
        sessionLabel = view.findViewById(R.id.lblSession);
        courseLabel = view.findViewById(R.id.lblCourse);
        timeLabel = view.findViewById(R.id.lblTime);
    }
}
