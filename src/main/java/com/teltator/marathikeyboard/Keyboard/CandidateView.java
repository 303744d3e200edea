/*
 * Horizontal strip of candidate words, each drawn with fixed side padding and followed by a
 * separator line. onDraw measures and paints in one pass: it fills the start and width arrays and
 * contentWidth, and when given no canvas it only measures. Touches go first to a gesture detector
 * whose CandidateScrollListener scrolls the strip. Other touches record the finger position. The
 * next draw turns that position into selectedIndex, and lifting the finger hands the index to the
 * service's pickSuggestion. setService must be called before a pick reaches the keyboard.
 * Scrolling to a set target is animated in steps from onDraw.
 */
package com.teltator.marathikeyboard.Keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.teltator.marathikeyboard.R;

import java.util.ArrayList;
import java.util.List;

public final class CandidateView extends View
{
  public static final CandidateView.Companion Companion = new CandidateView.Companion();
  private static final ArrayList<String> emptyList;
  private static int itemPadding;
  private static int maxCandidates;
  private static int noTouch;
  private static int scrollStep;
  /**
   * Stays null until clear or setCandidates runs. Until then onDraw draws no words and reports
   * zero content width.
   */
  private List<String> candidates;
  private int contentWidth;
  /**
   * Both arrays are sized once from maxCandidates (32). onDraw writes one slot per candidate, so
   * the list is expected to hold at most 32 words.
   */
  private final int[] candidateStarts = new int[maxCandidates];
  private final int[] candidateWidths = new int[maxCandidates];
  private GestureDetector gestureDetector;
  private int normalColor;
  private int otherColor;
  private Paint paint;
  private Rect padding;
  private int recommendedColor;
  private boolean recommendedFirst;
  private Drawable selector;
  /**
   * -1 means no candidate is selected. It is set only by onDraw under a resting finger and is
   * reset after each pick.
   */
  private int selectedIndex;
  private SoftKeyboard service;
  private boolean scrolling;
  private int targetScroll;
  /**
   * Finger x in view coordinates, or noTouch (-1) when no finger is down. onDraw adds the scroll
   * offset to compare it with candidate positions.
   */
  private int touchX;
  private int verticalPadding;
  
  /**
   * Each word gets 60 px of padding on each side. The scroll animation moves 20 px per frame.
   */
  static
  {
    noTouch = -1;
    maxCandidates = 32;
    scrollStep = 20;
    itemPadding = 60;
    emptyList = new ArrayList<>();
  }
  
  public CandidateView(Context context)
  {
    super(context);
    this.touchX = noTouch;
    try
    {
      this.selector = context.getResources().getDrawable(android.R.drawable.list_selector_background);
      // Giving the selector the pressed state makes it draw as the pressed highlight behind a
      // touched word.
      this.selector.setState(new int[] { android.R.attr.state_enabled, android.R.attr.state_focused, android.R.attr.state_window_focused, android.R.attr.state_pressed });
      Resources resources = context.getResources();
      setBackgroundColor(resources.getColor(R.color.candidate_background));
      this.normalColor = resources.getColor(R.color.candidate_normal);
      this.recommendedColor = resources.getColor(R.color.candidate_recommended);
      this.otherColor = resources.getColor(R.color.candidate_other);
      this.verticalPadding = resources.getDimensionPixelSize(R.dimen.candidate_vertical_padding);
      this.paint = new Paint();
      this.paint.setColor(this.normalColor);
      this.paint.setAntiAlias(true);
      this.paint.setTextSize(resources.getDimensionPixelSize(R.dimen.candidate_font_height));
      this.paint.setStrokeWidth(0.0F);
      this.gestureDetector = new GestureDetector(new CandidateScrollListener(this));
      setHorizontalFadingEdgeEnabled(true);
      // Without this the view could skip onDraw, and the words, selection and scroll animation
      // depend on it.
      setWillNotDraw(false);
      setHorizontalScrollBarEnabled(false);
      setVerticalScrollBarEnabled(false);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * These static accessors let CandidateScrollListener read and change the scroll state kept in
   * private fields.
   */
  public static final int getContentWidth(CandidateView view)
  {
    return view.contentWidth;
  }
  
  public static final void setTargetScroll(CandidateView view, int targetScroll)
  {
    view.targetScroll = targetScroll;
  }
  
  public static final void setScrolling(CandidateView view, boolean scrolling)
  {
    view.scrolling = scrolling;
  }
  
  private final void clearTouch()
  {
    try
    {
      this.touchX = noTouch;
      invalidate();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return;
    }
  }
  
  /**
   * Moves one 20 px step toward targetScroll and snaps to it when the step would overshoot. onDraw
   * calls this again while they differ, and the invalidate here brings the next frame. For
   * example, from 0 to a target of 50 the offset goes 20, 40, 50.
   */
  private final void scrollToTarget()
  {
    try
    {
      int i = getScrollX();
      if (this.targetScroll > i)
      {
        i += scrollStep;
        if (i >= this.targetScroll)
        {
          i = this.targetScroll;
          requestLayout();
        }
      }
      else
      {
        i -= scrollStep;
        if (i <= this.targetScroll)
        {
          i = this.targetScroll;
          requestLayout();
        }
      }
      scrollTo(i, getScrollY());
      invalidate();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public final void clear()
  {
    try
    {
      // All views share the same static empty list, so it is never changed in place. contentWidth
      // keeps its old value until the next draw.
      this.candidates = emptyList;
      this.touchX = noTouch;
      this.selectedIndex = -1;
      invalidate();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  @SuppressLint("WrongCall")
  public final void setCandidates(List<String> list, boolean unusedFlag, boolean recommendedFirst)
  {
    try
    {
      clear();
      if (list != null) {
        this.candidates = new ArrayList<>(list);
      }
      this.recommendedFirst = recommendedFirst;
      scrollTo(0, 0);
      this.targetScroll = 0;
      // without a canvas this only measures the candidates
      try
      {
        // Calling onDraw without a canvas fills contentWidth and the candidate positions at once,
        // so scroll limits and touch hit tests are right before the first real draw.
        onDraw(null);
      }
      catch (NullPointerException e)
      {
        e.printStackTrace();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      invalidate();
      requestLayout();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  @Override
  public int computeHorizontalScrollRange()
  {
    return this.contentWidth;
  }
  
  @Override
  protected void onDraw(Canvas canvas)
  {
    try
    {
      if (canvas != null) {
        super.onDraw(canvas);
      }
      this.contentWidth = 0;
      if (this.candidates == null) {
        return;
      }
      if (this.padding == null)
      {
        this.padding = new Rect(0, 0, 0, 0);
        if (getBackground() != null)
        {
          Drawable background = getBackground();
          background.getPadding(this.padding);
        }
      }
      int count = this.candidates.size();
      int height = getHeight();
      Rect rect = this.padding;
      Paint textPaint = this.paint;
      int touch = this.touchX;
      int scrollX = getScrollX();
      boolean isScrolling = this.scrolling;
      boolean isRecommendedFirst = this.recommendedFirst;
      // Centers the text vertically; ascent is negative. For example, height 100, text size 40 and
      // ascent -37 give 30 + 37 = 67 as the baseline.
      int textY = (int)((height - this.paint.getTextSize()) / 2 - this.paint.ascent());
      int x = 0;
      for (int k = 0; k < count; k++)
      {
        String word = this.candidates.get(k);
        // Each cell is the text width plus padding on both sides. For example, a word measuring 30
        // px gets a 150 px cell.
        int width = (int)textPaint.measureText(word) + itemPadding * 2;
        this.candidateStarts[k] = x;
        this.candidateWidths[k] = width;
        textPaint.setColor(this.normalColor);
        int touchPos = touch + scrollX;
        // With no finger down or while scrolling, nothing is highlighted and selectedIndex is left
        // unchanged.
        if ((touch != noTouch) && (touchPos >= x) && (touchPos < x + width) && (!isScrolling))
        {
          if (canvas != null)
          {
            canvas.translate(x, 0.0F);
            this.selector.setBounds(0, rect.top, width, height);
            this.selector.draw(canvas);
            canvas.translate(-x, 0.0F);
          }
          this.selectedIndex = k;
        }
        if (canvas != null)
        {
          // The recommended word is the second one, or the first when recommendedFirst is set. A
          // first word that is not recommended keeps normalColor, and the rest use otherColor.
          if (((k == 1) && (!isRecommendedFirst)) || ((k == 0) && (isRecommendedFirst)))
          {
            textPaint.setFakeBoldText(true);
            textPaint.setColor(this.recommendedColor);
          }
          else if (k != 0)
          {
            textPaint.setColor(this.otherColor);
          }
          canvas.drawText(word, itemPadding + x, textY, textPaint);
          // The separator sits just past the cell's right edge and uses otherColor whatever color
          // the word had.
          textPaint.setColor(this.otherColor);
          float lineX = (float)x + width + 0.5F;
          canvas.drawLine(lineX, rect.top, lineX, height + 1, textPaint);
          textPaint.setFakeBoldText(false);
        }
        x += width;
      }
      this.contentWidth = x;
      // A target left by setCandidates or the scroll listener keeps the animation running one step
      // per draw.
      if (this.targetScroll != getScrollX()) {
        scrollToTarget();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    try
    {
      // The strip asks for 50 px wide and lets the parent's spec decide. Its height fits one line
      // of text plus the vertical padding and the selector's top and bottom padding.
      int measuredWidth = resolveSize(50, widthMeasureSpec);
      Rect rect = new Rect();
      this.selector.getPadding(rect);
      int measuredHeight = resolveSize((int)this.paint.getTextSize() + this.verticalPadding + rect.top + rect.bottom, heightMeasureSpec);
      setMeasuredDimension(measuredWidth, measuredHeight);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return;
    }
  }
  
  @Override
  public boolean onTouchEvent(MotionEvent me)
  {
    try
    {
      // When the detector reports the event handled, for example a scroll step, the touch is not
      // treated as a tap.
      if (this.gestureDetector.onTouchEvent(me)) {
        return true;
      }
      int action = me.getAction();
      int x = (int)me.getX();
      int y = (int)me.getY();
      // touchX is set for every action, including the lift; clearTouch then resets it to noTouch.
      this.touchX = x;
      switch (action)
      {
      case MotionEvent.ACTION_DOWN: 
        this.scrolling = false;
        invalidate();
        return true;
      case MotionEvent.ACTION_UP: 
        // A pick needs a draw to have selected a word while no scroll was in progress. After the
        // pick the selection and touch are cleared.
        if ((!this.scrolling) && (this.selectedIndex >= 0)) {
          this.service.pickSuggestion(this.selectedIndex);
        }
        this.selectedIndex = -1;
        clearTouch();
        requestLayout();
        return true;
      case MotionEvent.ACTION_MOVE: 
        // dragging above the view picks the selected candidate
        if ((y <= 0) && (this.selectedIndex >= 0))
        {
          this.service.pickSuggestion(this.selectedIndex);
          this.selectedIndex = -1;
        }
        invalidate();
        return true;
      default: 
        return true;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return true;
  }
  
  public final void setService(SoftKeyboard listener)
  {
    this.service = listener;
  }
  
  public static final class Companion
  {
    private Companion() {}
  }
}
