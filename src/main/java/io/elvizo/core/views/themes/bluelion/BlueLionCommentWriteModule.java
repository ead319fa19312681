/*
 * Comment composer panel for a post, built on BaseCommentView. The constructor inflates the layout
 * and binds the fields. It moves the panel, the reply banner and the name/e-mail form below their
 * resting places with vertical offsets, and attaches the close, send and focus listeners. Showing
 * and hiding slide the whole panel; choosing a reply target slides in a banner that names the
 * parent comment. userDataVisible records whether the name/e-mail form is open, so a send first
 * stores those entries in AppCache and then passes the text to sendComment.
 */
package io.elvizo.core.views.themes.bluelion;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.elvizo.a8230.R;
import io.elvizo.core.api.Session;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.FontManager;
import io.elvizo.core.views.themes.generic.post.BaseCommentView;

public class BlueLionCommentWriteModule extends BaseCommentView {

    @BindView(R.id.send_button)
    protected Button sendButton;
    @BindView(R.id.comment)
    protected TextView comment;
    @BindView(R.id.comment_container)
    protected RelativeLayout commentContainer;
    @BindView(R.id.reply_container)
    protected RelativeLayout replyContainer;
    @BindView(R.id.close_icon)
    protected ImageView closeIcon;
    @BindView(R.id.answer_to)
    protected TextView answerTo;
    @BindView(R.id.userdata)
    protected RelativeLayout userDataContainer;
    @BindView(R.id.email)
    protected EditText email;
    @BindView(R.id.username)
    protected EditText username;

    /**
     * Set when the focus handler opens the name/e-mail form, and cleared when a send saves the
     * entries and closes it.
     */
    private boolean userDataVisible = false;


    public BlueLionCommentWriteModule(Context context, Post post) {
        super(context, post);

        inflate(context, R.layout.module_commentwrite, this);
        ButterKnife.bind(this);

        // Offsets are in pixels; the banner and the form slide back to 0 when they are needed.
        replyContainer.setTranslationY(200);
        userDataContainer.setTranslationY(400);
        userDataContainer.setVisibility(GONE);

        comment.setTypeface(FontManager.muliRegular);
        sendButton.setTypeface(FontManager.muliRegular);

        replyContainer.setBackgroundColor(AppCache.appInfo.design.colorset.colors.get(0).getColor());

        closeIcon.setOnClickListener(this::onCloseClick);
        sendButton.setOnClickListener(this::onSendClick);
        comment.setOnFocusChangeListener(this::onCommentFocusChanged);

        // The panel starts 500 pixels down, and onShow animates it up to 0.
        setTranslationY(500);
    }

    private void onCloseClick(View view) {
        clearComment();
    }

    private void onSendClick(View view) {
        // The settings are saved before sendComment runs, so the entered name and e-mail are
        // already in AppCache when the comment goes out.
        if (userDataVisible) {
            AppCache.settings.email = email.getText().toString();
            AppCache.settings.username = username.getText().toString();
            AppCache.saveCache();
            userDataVisible = false;
            // The form becomes GONE only in the end action, after the slide finishes, so it stays
            // visible during the animation.
            userDataContainer.animate().translationY(400).withEndAction(this::hideUserData).start();
        }
        sendComment(comment.getText().toString());
    }

    // Ask for name and e-mail when they are missing and no Disqus login can supply them
    private void onCommentFocusChanged(View view, boolean focus) {
        // Both cached values must be non-null for equals; if either is empty, the form may open.
        if ((focus) && (AppCache.settings.email.equals("") || AppCache.settings.username.equals(""))) {
            if (!AppCache.appInfo.isDisqusEnabled() || !Session.hasDisqusToken()) {
                userDataVisible = true;
                userDataContainer.setVisibility(VISIBLE);
                userDataContainer.animate().translationY(0).start();
            }
        }
    }

    @Override
    public final void onShow() {
        animate().translationY(0).start();
    }

    @Override
    public final void onHide() {
        comment.setText("");
        // Slides the panel down by its own current height. Before layout getHeight() is 0, so the
        // panel would not move.
        animate().translationY(getHeight()).start();
    }

    private void hideUserData() {
        userDataContainer.setVisibility(GONE);
    }

    @Override
    public final void onCommentSet() {
        // answer_to is a format string that receives the parent comment's name.
        answerTo.setText(getResources().getString(R.string.answer_to, parentComment.name));
        replyContainer.setVisibility(VISIBLE);
        replyContainer.animate().translationY(0).start();
    }

    @Override
    public final void onCommentCleared() {
        // The banner slides back to its 200-pixel offset but stays VISIBLE.
        replyContainer.animate().translationY(200).start();
    }

    @Override
    public final void onCommentSent() {
        comment.setText("");
    }
}
