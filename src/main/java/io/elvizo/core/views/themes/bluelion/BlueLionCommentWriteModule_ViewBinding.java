/*
 * Binds the nine views of the comment composer layout to the protected fields of
 * BlueLionCommentWriteModule, and releases them. Each lookup requires the view to exist with the
 * given class; otherwise it fails with a message that names the field. After unbind, all nine
 * fields are null and the binding no longer holds a target, so a second unbind throws
 * IllegalStateException.
 */
package io.elvizo.core.views.themes.bluelion;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import io.elvizo.a8230.R;

public class BlueLionCommentWriteModule_ViewBinding implements Unbinder {
  private BlueLionCommentWriteModule target;

  public BlueLionCommentWriteModule_ViewBinding(BlueLionCommentWriteModule target) {
    // The one-argument form searches inside the module view itself.
    this(target, target);
  }

  public BlueLionCommentWriteModule_ViewBinding(BlueLionCommentWriteModule target, View source) {
    this.target = target;

    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", Button.class);
    // The comment field is bound as a TextView, so the layout view must be a TextView or a
    // subclass such as EditText; the module reads its text and listens for focus on it.
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.commentContainer = Utils.findRequiredViewAsType(source, R.id.comment_container, "field 'commentContainer'", RelativeLayout.class);
    target.replyContainer = Utils.findRequiredViewAsType(source, R.id.reply_container, "field 'replyContainer'", RelativeLayout.class);
    target.closeIcon = Utils.findRequiredViewAsType(source, R.id.close_icon, "field 'closeIcon'", ImageView.class);
    target.answerTo = Utils.findRequiredViewAsType(source, R.id.answer_to, "field 'answerTo'", TextView.class);
    target.userDataContainer = Utils.findRequiredViewAsType(source, R.id.userdata, "field 'userDataContainer'", RelativeLayout.class);
    // email and username must be EditText views, because the module reads their typed text when a
    // comment is sent.
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
  }

  @Override
  public void unbind() {
    BlueLionCommentWriteModule target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendButton = null;
    target.comment = null;
    target.commentContainer = null;
    target.replyContainer = null;
    target.closeIcon = null;
    target.answerTo = null;
    target.userDataContainer = null;
    target.email = null;
    target.username = null;
  }
}
