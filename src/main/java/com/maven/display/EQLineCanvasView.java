/*
 * Draws a nine-band equalizer curve that the user can edit by touch. It keeps one integer level
 * per band in pointValues. On each draw, computePoints turns those levels into pixel points,
 * HermiteSpline.drawSpline draws the curve through them, and frequency and dB labels are added
 * unless preview mode is on. onDraw relies on the paint that initialize creates on the first
 * layout. Outside preview mode, each touch down or move maps x to a band and y to a level, stores
 * the level, redraws, and sends the whole array to the listener.
 */
package com.maven.display;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class EQLineCanvasView extends View {
	OnValuesChangedListener listener = null;
	public final static int MIN_LEVEL = -12;
	public final static int MAX_LEVEL = 12;
	private final static String[] FREQUENCY_LABELS = {"60", "125", "250", "500", "1k", "2k", "4k", "8k", "16kHz"};

	/**
	 * Counts the slots from -12 to +12 with zero included, so 12 + 1 + 12 = 25.
	 */
	public static final int LEVEL_COUNT = Math.abs(MIN_LEVEL) + 1 + Math.abs(MAX_LEVEL);
	public static final int BAND_COUNT = FREQUENCY_LABELS.length;
	/**
	 * Text size scales with view height against this value: a 537 px view gets 18.5 px text, and a
	 * 1074 px view gets 37 px.
	 */
	private final float referenceHeight = 537f;

	private int viewWidth = 0;
	private int viewHeight = 0;
	private int[] pointValues = new int[BAND_COUNT];
	private Point[] points = new Point[BAND_COUNT];
	private Paint paint;
	private float lineWidth = 1.5f;
	private int lineColor = Color.BLACK;
	private int decibelTextColor = Color.WHITE;
	private int hertzTextColor = Color.WHITE;

	/**
	 * These are fractions of the view width or height. bandAt, drawLabels and drawValues repeat
	 * some of them as literals, and 0.97297130 there equals rightEdgeRatio minus marginLeftRatio,
	 * so the copies must change together.
	 */
	private final float marginLeftRatio = 0.01597777f;
	private final float rightEdgeRatio = 0.98894910f;
	private final float topRatio = 0.02048400f;
	private final float centerRatio = 0.43202900f;
	private final float plotHeightRatio = 0.82172700f;
	private final float labelYRatio = 0.88786790f;
	private final float decibelLabelYRatio = 0.95344510f;
	private int backgroundResId = -1;
	private boolean previewMode = false;
	public boolean initialized = false;
	private boolean controlPannelMode = true;
	private final boolean unusedFlag = false;

	private boolean touchActive = false;
	private float touchX = -50f;
	private float touchY = -50f;
	/**
	 * Static, so every instance shares them; only non-preview computePoints sets them, to the
	 * pixel y of the +12 and -12 levels.
	 */
	public static float maxY = 0f;
	public static float minY = 0f;

	public EQLineCanvasView(Context context) {
		super(context);
	}

	public EQLineCanvasView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EQLineCanvasView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Splits the span from the left margin to the right edge into nine equal segments and returns
	 * the first segment whose right boundary lies past x. With width 1000, the margin is 15.98 and
	 * the segment is 108.11, so x = 200 is band 1. Any x past the edge gives band 8.
	 */
	private int bandAt(float x) {
		float marginLeft = viewWidth * 0.01597777f;
		float segmentWidth = (viewWidth * 0.98894910f - marginLeft) / BAND_COUNT;
		int index = BAND_COUNT - 1;
		for (int i = 0; i < BAND_COUNT; i++) {
			if (x < marginLeft + segmentWidth * (i + 1)) {
				index = i;
				break;
			}
		}
		if (index < 0) index = 0;
		if (index >= BAND_COUNT) index = BAND_COUNT - 1;

		return index;
	}

	private void initialize() {
		if (initialized) return;

		// Width and height are read once here, so bandAt and levelAt keep using the first layout
		// size, while the draw methods read the current size.
		paint = new Paint(Paint.FAKE_BOLD_TEXT_FLAG);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.BUTT);
		paint.setTextAlign(Align.CENTER);
		paint.setTextSize(18.5f * (getHeight() / referenceHeight));

		for (int i = 0; i < BAND_COUNT; i++) {
			// The x given here is a placeholder that computePoints overwrites before any drawing.
			points[i] = new Point((i + 1), 0f);
		}

		viewWidth = getWidth();
		viewHeight = getHeight();
		setClickable(true);
		initialized = true;
	}

	/**
	 * Records the touch position for drawTouchPoint, then stores the clamped level for the touched
	 * band.
	 */
	private void handleTouch(float x, float y) {
		touchX = x;
		touchY = y;

		int band = bandAt(x);
		int level = levelAt(y);
		Log.d("TTTT", "Touch x:" + x + ",y:" + y);
		Log.d("TTTT", "TouchedBand : " + band);
		Log.d("TTTT", "TouchedLevel : " + level);

		setPointY(level, band);
		invalidate();
	}

	private void drawLabels(Canvas canvas, Paint paint) {
		Style oldStyle = paint.getStyle();
		int oldColor = paint.getColor();
		paint.setStyle(Style.FILL);

		paint.setColor(hertzTextColor);

		float marginLeft = getWidth() * 0.01597777f;
		float y = getHeight() * 0.88786790f;
		float segment = (getWidth() * 0.97297130f / BAND_COUNT);

		for (int i = 0; i < BAND_COUNT; i++) {
			String text = "" + FREQUENCY_LABELS[i];

			// Each label spans the middle 80% of its band segment.
			float labelStart = i * segment + marginLeft + segment * 0.2f / 2f;

			Path path = new Path();

			path.moveTo(labelStart, y);
			path.lineTo(labelStart + 0.8f * segment, y);

			canvas.drawTextOnPath(text, path, 0, 0, paint);
		}

		paint.setStyle(oldStyle);
		paint.setColor(oldColor);
	}

	private void drawTouchPoint(Canvas canvas, Paint paint, boolean touchActive) {
		if (!touchActive) return;
		int color = paint.getColor();
		float width = paint.getStrokeWidth();

		paint.setStrokeWidth(5f);
		paint.setColor(Color.RED);
		canvas.drawPoint(touchX, touchY, paint);

		paint.setStrokeWidth(width);
		paint.setColor(color);
	}

	private void drawValues(Canvas canvas, Paint paint, int[] values) {
		Style oldStyle = paint.getStyle();
		int oldColor = paint.getColor();
		paint.setStyle(Style.FILL);

		paint.setColor(decibelTextColor);

		float marginLeft = getWidth() * 0.01597777f;
		float y = getHeight() * 0.95344510f;
		float segment = getWidth() * 0.97297130f / BAND_COUNT;

		for (int i = 0; i < BAND_COUNT; i++) {
			float start = i * segment + marginLeft + segment * 0.2f / 2f;
			String text = "" + values[i];

			// Only positive levels get a plus sign, and the last band gets a unit suffix, so
			// values look like "+3", "0", "-4" and "+3dB".
			if (values[i] > 0) {
				text = "+" + text;
			}

			if (i == BAND_COUNT - 1) {
				text = text + "dB";
			}

			Path path = new Path();
			path.moveTo(start, y);
			path.lineTo(start + 0.8f * segment, y);

			canvas.drawTextOnPath(text, path, 0, 0, paint);
		}

		paint.setStyle(oldStyle);
		paint.setColor(oldColor);
	}

	/**
	 * The int cast truncates toward zero. With height 537, TOP is 11.0 and a slot is 17.65, so y =
	 * 100 gives 12 - 5 = 7 and y = 537 gives -17, clamped to -12.
	 */
	private int levelAt(float y) {
		float TOP = viewHeight * topRatio;
		float PLOT_HEIGHT = viewHeight * plotHeightRatio;
		float slotHeight = PLOT_HEIGHT / LEVEL_COUNT;

		int val = ((int) ((y - TOP) / slotHeight * -1) + MAX_LEVEL);

		if (val > MAX_LEVEL) val = MAX_LEVEL;
		else if (val < MIN_LEVEL) val = MIN_LEVEL;

		return val;
	}

	/**
	 * The first and last points sit on the edges and the middle ones sit at segment centres. With
	 * width 1000 outside preview, point 1 lands at x = 15.98 + 108.11 + 54.06 = 178.15.
	 */
	private void computePoints() {
		float width = getWidth();
		float height = getHeight();

		float segmentWidth = width / BAND_COUNT;
		float segmentHeight = height / LEVEL_COUNT;

		float startX;
		float endX;
		float spreadX;
		float spreadY;

		// Both preview layouts keep the zero level at half height; only the full layout moves it.
		float centerY = height / 2f;

		if (previewMode) {
			if (controlPannelMode) {
				startX = width * 0.050038f;
				endX = width * 0.962962f;
				spreadX = (endX - startX) / BAND_COUNT;

				spreadY = (height - height * 0.30434f) / LEVEL_COUNT;
			} else {
				startX = width * 0.012111f;
				endX = width * 0.989888f;
				spreadX = (endX - startX) / BAND_COUNT;

				spreadY = (height * 0.95f) / LEVEL_COUNT;
			}
		} else {
			startX = width * marginLeftRatio;
			endX = width * rightEdgeRatio;
			spreadX = (endX - startX) / BAND_COUNT;

			// Dividing by the 24 gaps puts +12 and -12 a full plot height apart. At height 537,
			// spreadY is 18.39 and centre is 232.0, so +12 lands at y 11.3 and -12 at 452.7.
			spreadY = (height * plotHeightRatio) / (LEVEL_COUNT - 1);

			centerY = (height * centerRatio);

            maxY = (spreadY * MAX_LEVEL * -1) + centerY;
            minY = (spreadY * MIN_LEVEL * -1) + centerY;

			Log.d("TTTT", "max:" + maxY + ",min:" + minY);
		}

		for (int i = 0; i < BAND_COUNT; i++) {
			int level = pointValues[i];

			if (i == 0) {
				points[i].setX(startX);
			} else if (i == BAND_COUNT - 1) {
                points[i].setX(endX);
			} else {
                points[i].setX(startX + (spreadX * i) + (spreadX / 2f));
			}

			float y = (centerY) + (spreadY * level * -1);
			// The 2 px floor applies only in preview mode; in the full view the y value is used as
			// computed.
			if (previewMode) {
				if (y <= 2f) {    // Keep the point at least 2px below the top edge.
                    points[i].setY(2f);
				} else {
                    points[i].setY(y);
				}
			} else {
                points[i].setY(y);
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		computePoints();
		paint.setStrokeWidth(lineWidth);
		paint.setColor(lineColor);

		// The default of -1 means no background is applied.
		if (backgroundResId > 0) {
			setBackgroundResource(backgroundResId);
		}

		// The points are copied into double arrays for the spline call.
		double[] x = new double[BAND_COUNT];
		double[] y = new double[BAND_COUNT];

		for (int i = 0; i < BAND_COUNT; i++) {
			x[i] = points[i].x;
			y[i] = points[i].y;
		}

		HermiteSpline.drawSpline(x, y, canvas, paint, touchActive, previewMode);

		if (!previewMode) {
			drawLabels(canvas, paint);
			drawValues(canvas, paint, pointValues);
		}
		// Drawn last so the red marker sits above the curve and labels.
		drawTouchPoint(canvas, paint, touchActive);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		initialize();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Preview mode ignores touches. The listener gets the live pointValues array itself, once
		// for every down or move event.
		if (!previewMode) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
				handleTouch(event.getX(), event.getY());

				if (listener != null) {
					listener.onValuesChanged(pointValues, pointValues.length);
				} else {
					Log.e("TTTT", "onEqApplyValuesListener is null");
				}
			}
		}
		// initialize made the view clickable, so the base class consumes the gesture and move
		// events keep arriving.
		return super.onTouchEvent(event);
	}

    public void setControlPannelModeOn(boolean b) {
        controlPannelMode = b;
    }

    public void setLineColor(int color) {
		lineColor = color;
	}

	public void setLineWidth(float width) {
		lineWidth = width;
	}

    public void setOnEqApplyValueListener(OnValuesChangedListener listener) {
        this.listener = listener;
    }

    public void setOriginalBackground(int resourceId) {
        backgroundResId = resourceId;
    }

	/**
	 * Neither argument is checked: band must be 0 to 8, and level is stored unclamped. The view is
	 * not redrawn, so the caller must invalidate.
	 */
	public void setPointY(int level, int band) {
        pointValues[band] = level;
	}

	/**
	 * Copies y.length entries from the start. A longer array overflows pointValues, and a shorter
	 * one leaves the later bands unchanged.
	 */
	public void setPointY(int[] y) {
		for (int i = 0; i < y.length; i++) {
            pointValues[i] = y[i];
		}
	}

    public void setScreenPreView(boolean b) {
        previewMode = b;
    }

    public void setTextDecibelColor(int color) {
        decibelTextColor = color;
    }

    public void setTextHertzcolor(int color) {
        hertzTextColor = color;
    }
}
