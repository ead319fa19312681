// Stand-in for recyclerview-animators' FadeInAnimator (no support-library build is served): the
// support library's default item animator, which fades items in and out.
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;

public class FadeInAnimator extends DefaultItemAnimator {
}
