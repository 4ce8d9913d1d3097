package userlisteners;

import android.view.View;

import app.user.presenter.UserImagePresenter;
import com.sylafen.mypo.view.user.UserImageView;

/** The avatar screen: 0 (the picture) and 1 (select) open the camera, 2 saves the picked image. */
public final class UserImageClickListener implements View.OnClickListener {
    public final UserImageView view;
    public final int action;

    public UserImageClickListener(UserImageView view, int action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public void onClick(View clicked) {
        if (action == 2) {
            view.showOverlay();
            ((UserImagePresenter) view.presenter).uploadImage();
        } else {
            view.openCamera();
        }
    }
}
