/*
 * Handles clicks for several screens in one listener class. The kind given at construction selects
 * a branch, which casts the stored target and payload to its own types and acts on them. The
 * branches return a picked gallery image to the calling activity, open a YouTube link at the seek
 * bar position, advance a ViewPager, or open a course download link. Others open the video player
 * or a playlist from a course pack view, and the default starts the video player from an
 * onboarding fragment. The fields never change after construction, and everything else is read
 * when the click happens.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.camera.ui.GalleryAdapter;
import app.camera.ui.GalleryViewHolder;
import app.camera.ui.ImagePathHolder;
import coursepart.CourseActivity;
import app.onboarding.OnboardingFragment;
import app.audio.CourseAudio;
import app.video.VideoExtra;
import coursepart.CoursePart;
import com.sylafen.mypo.R;
import com.sylafen.mypo.view.course.CoursePackView;
import com.sylafen.mypo.view.video.VideoPlayerView;
import player.PlayerControlsView;
import courses.CourseDownloadManager;
import app.media.ImageUrlResolver;
import app.transition.ActivityTransitions;
import provider.ContextProvider;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Shared click listener; the kind selects which handler runs on the captured target and payload.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Values 0 to 5 select named branches. Any other value, negative ones included, falls to the
     * onboarding video branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * target and payload must match the types the kind's branch casts to. A mismatch only fails,
     * with ClassCastException, when the view is clicked.
     */
    public ClickDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                GalleryAdapter galleryAdapter = (GalleryAdapter) target;
                GalleryViewHolder holder = (GalleryViewHolder) payload;
                // The position is read at click time, so inserts or removals above the tile still
                // yield the string now shown there. An unbound holder reports
                // RecyclerView.NO_POSITION (-1), which makes get throw IndexOutOfBoundsException.
                String imageUri = (String) galleryAdapter.items.get(holder.getBindingAdapterPosition());
                Activity activity = galleryAdapter.activity;
                // Return the selected image to the caller
                Intent intent = new Intent();
                intent.putExtra("GalleryImage", new ImagePathHolder(imageUri));
                // The caller receives the picked URI wrapped in ImagePathHolder under
                // "GalleryImage".
                activity.setResult(Activity.RESULT_OK, intent);
                // Finishing right after setResult delivers the result to whichever activity
                // started this one for a result.
                activity.finish();
                return;
            }
            case 1: {
                String videoId = (String) target;
                PlayerControlsView playerControls = (PlayerControlsView) payload;
                // The raw seek bar progress becomes the #t= fragment. For example, id abc with
                // progress 90 gives watch?v=abc#t=90.
                Uri uri = Uri.parse("http://www.youtube.com/watch?v=" + videoId + "#t=" + playerControls.youtubePlayerSeekBar.getSeekBar().getProgress());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    playerControls.rootView.getContext().startActivity(intent);
                    return;
                } catch (Exception e) {
                    String simpleName = PlayerControlsView.class.getSimpleName();
                    String message = e.getMessage();
                    if (message == null) {
                        Log.e(simpleName, "Can't open url to YouTube");
                        return;
                    } else {
                        Log.e(simpleName, message);
                        return;
                    }
                }
            }
            case 2: {
                ViewPager viewPager = (ViewPager) target;
                ArrayList array = (ArrayList) payload;
                // Moves forward only when not on the last entry of the payload list. With 3
                // entries, pages 0 and 1 advance and page 2 stays put.
                if (viewPager.getCurrentItem() < array.size() - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    return;
                }
                return;
            }
            case 3: {
                CoursePackView coursePackView = (CoursePackView) target;
                CourseActivity courseActivity = (CourseActivity) payload;
                String url = CourseDownloadManager.getDownloadUrl(courseActivity.document);
                if (url != null) {
                    boolean notEmpty = true;
                    // Only a non-empty URL starting with "http" (https included) is opened. Null,
                    // empty or other schemes are ignored without feedback.
                    if (url.length() <= 0) {
                        notEmpty = false;
                    }
                    if (notEmpty && url.startsWith("http")) {
                        // The view itself serves as the Context for both the toast and the VIEW
                        // intent.
                        Toast.makeText(coursePackView, coursePackView.getString(R.string.downloadingActivity), Toast.LENGTH_SHORT).show();
                        Uri uri = Uri.parse(url);
                        coursePackView.startActivity(new Intent("android.intent.action.VIEW", uri));
                        return;
                    }
                    return;
                }
                return;
            }
            case 4: {
                CoursePackView coursePackView = (CoursePackView) target;
                CoursePart coursePart = (CoursePart) payload;
                // A missing title throws NullPointerException before any video opens.
                Objects.requireNonNull(coursePart.title);
                String videoId = ActivityTransitions.getVideoId(coursePart.video);
                ImageUrlResolver.resolveUrl(ContextProvider.get(), coursePart.image);
                // Only the video id reaches the player, inside a VideoExtra.
                coursePackView.openVideoPlayer(new VideoExtra(videoId));
                return;
            }
            case 5: {
                CoursePackView coursePackView = (CoursePackView) target;
                CourseAudio audio = (CourseAudio) payload;
                coursePackView.openPlaylist(audio);
                return;
            }
            default: {
                OnboardingFragment fragment = (OnboardingFragment) target;
                String video = (String) payload;
                String videoId = ActivityTransitions.getVideoId(video);
                ActivityTransitions.getVideoName(video);
                VideoExtra videoExtra = new VideoExtra(videoId);
                Intent intent = new Intent(fragment.requireContext(), VideoPlayerView.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The video id travels as a VideoExtra under the key APE_YOUTUBE_VIDEO. The
                // started activity gets a new task flag because the intent may be launched from a
                // fragment context.
                intent.putExtra("APE_YOUTUBE_VIDEO", videoExtra);
                Object fragmentHostCallback = fragment.getHost();
                // When the fragment has no host the click throws IllegalStateException instead of
                // starting the player.
                if (fragmentHostCallback != null) {
                    fragment.startActivity(intent);
                    return;
                }
                throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
            }
        }
    }
}
