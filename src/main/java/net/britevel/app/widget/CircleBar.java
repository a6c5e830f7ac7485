/*
 * Draws a circular progress ring: a shadowed background track, a centre-coloured band, a
 * sweep-gradient arc that grows clockwise from the top, and a small filled dot marking where the
 * arc starts. onMeasure forces a square size and derives every stroke width and rectangle from the
 * side length, so drawing relies on a measure pass having run. update() stores the target and
 * starts BarAnimation, whose applyTransformation turns the animation fraction into the sweep angle
 * and percentage fields that onDraw reads on each frame.
 */
package net.britevel.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CircleBar extends View {

	private Context context;
	private RectF mColorWheelRectangle = new RectF();
	private Paint mColorWheelPaint;
	private Paint mDefaultWheelPaint;
	private Paint mColorWheelPaintCentre;
	private float pressExtraStrokeWidth;
	private BarAnimation anim;
	private Paint mCirclePaint;
	private int []  mColors;
	private int mBgColors;
	private float circleStrokeWidth;
	private float mPercent;
	private float mSweepAnglePer;
	private RectF circleRectF = new RectF();
	/**
	 * stepnumbermax is the divisor for every percentage, angle and scaled duration; it starts at
	 * 100 and must be non-zero whenever an animation frame runs or setAnimationTime is called.
	 */
	private int stepnumber,stepnumbermax = 100;
	private int stepnumbernow;
	// 固定使用点作为小数分隔符,以便 Float.parseFloat 能解析格式化结果
	private DecimalFormat fnum = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));

	public CircleBar(Context context) {
		super(context);
		this.context = context;
		mBgColors = Color.parseColor("#57FFF2D9");// 默认的背景色
		init(null, 0);
	}

	public CircleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		mBgColors = Color.parseColor("#57FFF2D9");// 默认的背景色
		init(attrs, 0);
	}

	public CircleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		mBgColors = Color.parseColor("#57FFF2D9");// 默认的背景色
		init(attrs, defStyle);
	}

	private void init(AttributeSet attrs, int defStyle) {
		// Nine ARGB stops in three groups; with no positions array the gradient spreads them
		// evenly around the full circle.
		mColors = new int[]{0xFFFFB422, 0x86FFB422, 0x77FFB422,
				               0xFFFFC450, 0x86FFC450, 0x77FFC450,
				               0xFFFFD47F, 0x86FFD47F, 0x77FFD47F,
                              };// 颜色合集
		
		// The origin centre is replaced in onMeasure by one at the view centre; until then the
		// shader exists so that onMeasure's non-null check sees a gradient to rebuild.
		SweepGradient sweepGradient = new SweepGradient(0,0, mColors, null);	
		mColorWheelPaint = new Paint();
		mColorWheelPaint.setShader(sweepGradient);
		mColorWheelPaint.setStyle(Paint.Style.STROKE);
		mColorWheelPaint.setStrokeCap(Paint.Cap.ROUND);
		mColorWheelPaint.setAntiAlias(true);
		
		mColorWheelPaintCentre = new Paint();
		mColorWheelPaintCentre.setColor(mBgColors);
		mColorWheelPaintCentre.setStyle(Paint.Style.STROKE);
		mColorWheelPaintCentre.setStrokeCap(Paint.Cap.ROUND);
		mColorWheelPaintCentre.setAntiAlias(true);
		
		mDefaultWheelPaint = new Paint();
		mDefaultWheelPaint.setColor(mBgColors);//默认背景色
		mDefaultWheelPaint.setStyle(Paint.Style.STROKE);
		mDefaultWheelPaint.setStrokeCap(Paint.Cap.ROUND);
		mDefaultWheelPaint.setAntiAlias(true);

		mCirclePaint = new Paint();
		mCirclePaint.setColor(Color.parseColor("#FFFFFFFF"));
		mCirclePaint.setStyle(Paint.Style.FILL);
		mCirclePaint.setStrokeCap(Paint.Cap.ROUND);
		mCirclePaint.setAntiAlias(true);

	    anim = new BarAnimation();
	}

	/**
	 * Layers are painted in order, each over the previous: the shadowed track, the wider centre
	 * band, the gradient arc starting at 270 degrees (12 o'clock) and sweeping clockwise by
	 * mSweepAnglePer, then the marker dot in circleRectF.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		
		//初始默认背景
		canvas.drawArc(mColorWheelRectangle, 0, 370, false, mDefaultWheelPaint);
		//圆环中心色填充
		canvas.drawArc(mColorWheelRectangle, 0, 360, false, mColorWheelPaintCentre);
		//当前状态色渐变效果
		canvas.drawArc(mColorWheelRectangle, 270, mSweepAnglePer, false, mColorWheelPaint);
		//圆环中心标记
		canvas.drawArc(circleRectF, 0, 360, false, mCirclePaint);
	}

	

	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		int height =  getDefaultSize(getSuggestedMinimumHeight(),heightMeasureSpec);		
		int width = getDefaultSize(getSuggestedMinimumWidth(),widthMeasureSpec);

		// The smaller offered size becomes both sides, so the ring stays round; e.g. 600x500
		// yields 500x500.
		int min = Math.min(width, height);

		// 通知View的大小
		setMeasuredDimension(min, min);

        //画圆的宽度
		circleStrokeWidth = Textscale(40, min);
		//按动高度
		pressExtraStrokeWidth = Textscale(2, min);

		
		// Inset by stroke plus press width so the stroke stays inside the view: for min=500 the
		// stroke is 40 and press is 2, giving (42,42,458,458). The marker square set next is
		// centred on the top of that rectangle, e.g. (242,34,258,50), a dot of radius 8.
		mColorWheelRectangle.set(circleStrokeWidth+pressExtraStrokeWidth, circleStrokeWidth+pressExtraStrokeWidth, 
				                    min-circleStrokeWidth-pressExtraStrokeWidth, min-circleStrokeWidth-pressExtraStrokeWidth);

		//游标的大小
		circleRectF.set((min/2)-circleStrokeWidth/5,  (circleStrokeWidth+pressExtraStrokeWidth)-circleStrokeWidth/5,
				        (min/2)+circleStrokeWidth/5,  (circleStrokeWidth+pressExtraStrokeWidth)+circleStrokeWidth/5);		
		// The progress arc is 5px narrower than the stroke and the centre band 5px wider, so the
		// band shows as an edge around the arc.
		mColorWheelPaint.setStrokeWidth(circleStrokeWidth - 5);
		// Rebuilt only while a gradient is active, so a solid colour chosen through setColor
		// survives re-measuring; the new gradient is centred on the square.
		if (mColorWheelPaint.getShader() != null) {
			mColorWheelPaint.setShader(new SweepGradient(min / 2f, min / 2f, mColors, null));
		}
		mColorWheelPaintCentre.setStrokeWidth(circleStrokeWidth + 5);
		mDefaultWheelPaint.setStrokeWidth(circleStrokeWidth - Textscale(2, min));

		// The shadow radius scales with size as well: 10 at min=500.
		mDefaultWheelPaint.setShadowLayer(Textscale(10, min),0,0,Color.rgb(127, 127, 127));//设置阴影

	}
	
	/**
	 * Each frame scales the target by the interpolated fraction: stepnumber=30, stepnumbermax=100
	 * and fraction 0.5 give mPercent 15.0, a sweep of 54 degrees and stepnumbernow 15. The last
	 * frame uses the full values instead; its sweep uses integer division, so 1 of 7 gives 51
	 * degrees rather than 51.43. postInvalidate schedules onDraw to show the new angle.
	 */
	public class BarAnimation extends Animation {
		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			super.applyTransformation(interpolatedTime, t);
			if (interpolatedTime < 1.0f) {
				// Rounds the percentage to one decimal by formatting and parsing it back, e.g.
				// 33.333 becomes 33.3.
				mPercent = Float.parseFloat(fnum.format((stepnumber*interpolatedTime*100)/stepnumbermax));
	            mSweepAnglePer = ((stepnumber*interpolatedTime*360))/stepnumbermax;
				stepnumbernow = (int) (interpolatedTime*stepnumber)	;
			} else {
				mPercent = Float.parseFloat(fnum.format((stepnumber*100.0f)/stepnumbermax));
	            mSweepAnglePer = (stepnumber*360)/stepnumbermax;
				stepnumbernow = stepnumber;
			}
			postInvalidate();
		}
	}

	/**
	 * Scales a design value from a 500px reference to the actual size: Textscale(40, 1000) is 80.
	 * The division is done in float, so small bases are not truncated.
	 */
	public float Textscale(float base, float size) {
		return (float) ((base / 500) * size);// 以标准宽度500为基准设置下调整每个像素应该占多大
	}

	/**
	 * Replaces both the maximum and the target and restarts the animation from zero; times is the
	 * full duration in milliseconds.
	 */
	public void update(int stepnumbermax,int stepnumber,int times) {
		this.stepnumbermax = stepnumbermax;
		this.stepnumber = stepnumber;
		anim.setDuration(times);//显示完整的时间
		startAnimation(anim);
	}
	
	/**
	 * Keeps the current maximum; calling again mid-animation restarts from zero rather than from
	 * the angle already shown.
	 */
	public void update(int  stepnumber,int times) {
		this.stepnumber = stepnumber;
		anim.setDuration(times);//显示完整的时间
		startAnimation(anim);
	}
	
	/**
	 * Removing the shader lets the plain colour take effect, and onMeasure leaves it alone because
	 * its shader check fails; a later setShaderColor brings a gradient back.
	 */
	public void setColor(int r,int g,int b) {
		mColorWheelPaint.setShader(null);
		mColorWheelPaint.setColor(android.graphics.Color.rgb(r, g, b));
	}
	
	/**
	 * The centre comes from the measured size, which is 0 before the first measure; the next
	 * onMeasure rebuilds the gradient from mColors around the real centre in any case.
	 */
	public void setShaderColor(int [] colors) {
		//颜色数组,设置渐变效果
		this.mColors = colors;
		SweepGradient sweepGradient = new SweepGradient(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f, this.mColors, null);	
		
		if(mColorWheelPaint == null){
			mColorWheelPaint = new Paint();
		}
		
		mColorWheelPaint.setShader(sweepGradient);
	}
	
	/**
	 * Scales the duration by the fill fraction in integer math: times=2000, stepnumber=30,
	 * stepnumbermax=100 gives 600 ms. Any later update call overwrites this duration with its own
	 * times.
	 */
	public void setAnimationTime(int times) {
		anim.setDuration(times*stepnumber/stepnumbermax);
	}
	
	/**
	 * Only the centre band paint changes; the background track keeps the colour it got in init. No
	 * redraw is requested, so the change appears on the next draw.
	 */
	public void setBgColors(int color) {//圆环之中的颜色
		this.mBgColors = color;
		
		if(mColorWheelPaintCentre == null){
			mColorWheelPaintCentre = new Paint();
		}
		
		mColorWheelPaintCentre.setColor(mBgColors);
	}
	
	/**
	 * Affects only later percentage and angle calculations; it starts no animation.
	 */
	public void setMaxstepnumber(int maxstepnumber) {
		//设置一个基准,以便更好算出百分比
		this.stepnumbermax = maxstepnumber;
	}
}
