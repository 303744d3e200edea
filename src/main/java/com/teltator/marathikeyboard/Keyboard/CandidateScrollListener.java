/*
 * Gesture callback that scrolls a CandidateView sideways as the finger drags. It marks the view as
 * scrolling, clamps the new offset to the content, and stores that offset as the view's target.
 * This lets the view's scroll animation stay put instead of pulling back.
 */
package com.teltator.marathikeyboard.Keyboard;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class CandidateScrollListener
  extends GestureDetector.SimpleOnGestureListener
{
  final com.teltator.marathikeyboard.Keyboard.CandidateView view;
  
  CandidateScrollListener(com.teltator.marathikeyboard.Keyboard.CandidateView candidateView)
  {
    this.view = candidateView;
  }
  
  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
  {
    // While this flag is set, the view highlights no candidate and lifting the finger picks
    // nothing.
    CandidateView.setScrolling(this.view, true);
    int dx = (int)distanceX;
    // distanceX is positive when the finger moves left. For example, scrollX 40 with distanceX -60
    // gives -20, which is clamped to 0.
    int scroll = this.view.getScrollX() + dx;
    if (scroll < 0) {
      scroll = 0;
    }
    // a scroll past the end of the candidates is undone
    if (this.view.getWidth() + scroll > CandidateView.getContentWidth(this.view)) {
      scroll = this.view.getScrollX();
    }
    // Storing the offset as the target keeps onDraw from animating away from the position set
    // here.
    CandidateView.setTargetScroll(this.view, scroll);
    this.view.scrollTo(scroll, this.view.getScrollY());
    this.view.invalidate();
    return true;
  }
}
