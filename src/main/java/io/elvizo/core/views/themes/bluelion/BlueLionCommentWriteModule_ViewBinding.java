package io.elvizo.core.views.themes.bluelion;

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

  /**
   * The one-argument form searches the module's own children.
   */
  public BlueLionCommentWriteModule_ViewBinding(BlueLionCommentWriteModule target) {
    this(target, target);
  }

  public BlueLionCommentWriteModule_ViewBinding(BlueLionCommentWriteModule target, View source) {
    this.target = target;

    // Ids use snake case and fields use camel case: R.id.send_button fills sendButton and
    // R.id.userdata fills userDataContainer. Renaming a field needs no layout change; renaming an
    // id needs a change here.
    target.sendButton = butterknife.a.b_2.b(source, R.id.send_button, "field 'sendButton'", Button.class);
    target.comment = butterknife.a.b_2.b(source, R.id.comment, "field 'comment'", TextView.class);
    target.commentContainer = butterknife.a.b_2.b(source, R.id.comment_container, "field 'commentContainer'", RelativeLayout.class);
    target.replyContainer = butterknife.a.b_2.b(source, R.id.reply_container, "field 'replyContainer'", RelativeLayout.class);
    target.closeIcon = butterknife.a.b_2.b(source, R.id.close_icon, "field 'closeIcon'", ImageView.class);
    target.answerTo = butterknife.a.b_2.b(source, R.id.answer_to, "field 'answerTo'", TextView.class);
    target.userDataContainer = butterknife.a.b_2.b(source, R.id.userdata, "field 'userDataContainer'", RelativeLayout.class);
    target.email = butterknife.a.b_2.b(source, R.id.email, "field 'email'", EditText.class);
    target.username = butterknife.a.b_2.b(source, R.id.username, "field 'username'", EditText.class);
  }
}
