/*
 * Turns a dial image as the user drags around its center. On the first layout it shrinks itself to
 * a square, decodes the front and back bitmaps, scales them to the view and draws the starting
 * angle. Each touch angle becomes a shortest-way delta, which is divided by angleScale and added
 * to currentAngle. That value is then clamped to minAngle..maxAngle or wrapped into 0..360, pulled
 * to snapAngle inside its window, drawn rotated into a view-sized buffer and reported to the
 * listener. rotateTo and animateTo drive the same path from code, and the back bitmap is shown
 * while a limited-mode touch is down.
 */
package com.maven.display;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * ShuttleView display element: a rotating jog-shuttle ImageView.
 */
public class JogShuttleImageView extends ImageView {
	public static final String TAG = "SSH_JogShuttle_2012.04.03-1632";

	public JogShuttleImageView(Context context) {
		super(context);
	}

	public JogShuttleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public JogShuttleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	boolean limited = true; // If true, rotation limited from minAngle to maxAngle.
							// If false - rotation indefinite.
	public void setLimited(boolean isLimited) { limited = isLimited; }
	/**
	 * Lets initialize do its setup once, although onLayout calls it on every layout pass.
	 */
	boolean initialized = false;

	/**
	 * Read from getWidth and getHeight in initialize, then both set to the smaller side by
	 * setupLayout.
	 */
	int viewWidth = 0;
	int viewHeight = 0;
	int maxSize = 0;
	
	int centerX = 0;
	int centerY = 0;
	
	/**
	 * View-sized bitmap that each rotation clears, redraws and sets as the image; rotateTo does
	 * nothing while it is still null, that is before initialize.
	 */
	Bitmap rotatedBuffer = null;
	Bitmap frontBitmap = null;
	Bitmap backBitmap = null;
	
	boolean scaleX = true;
	boolean scaleY = true;	
	
	int frontResId = 0;
	int backResId = 0;
	
	int frontWidth = 0;
	int frontHeight = 0;
	int backWidth = 0;
	int backHeight = 0; 
	
	/**
	 * Both factors come from the front bitmap's size and are applied to the back bitmap too, so a
	 * back bitmap of another size is stretched by the front's ratios.
	 */
	float scaleFactorX = 0.0f;
	float scaleFactorY = 0.0f;
	
	Matrix tempMatrix = new Matrix();
	
	Bitmap scaledFront = null;
	Bitmap scaledBack = null;
	
	Matrix scaleMatrix = new Matrix();
	
	boolean useBack = false;	
	boolean reverse = false;
	int backgroundResId = 0;
	int padding = 0;

	/**
	 * currentAngle is the logical dial angle after scaling and clamping (wrapping when unlimited);
	 * lastTouchAngle is the raw input that the next delta is measured from.
	 */
	float currentAngle = 0;
	float lastTouchAngle = 0;
	
	/**
	 * Set by animateTo after it calls rotateTo, so a target requested before initialize is
	 * replayed there by updateAngle.
	 */
	boolean animating = false;
	float animTarget = 0;

	/**
	 * Divisor for touch deltas: with 2, a 20-degree finger move turns currentAngle by 10.
	 */
	float angleScale = 1;

	/**
	 * Bounds that currentAngle is clamped to when limited; setAngleRange only accepts positive
	 * values.
	 */
	float minAngle = 10;
	float maxAngle = 350;
	
	/**
	 * Added to the angle before drawing; in unlimited mode it is also subtracted from touch angles
	 * so they share the dial's frame.
	 */
	float baseRotation = -180;
	
	/**
	 * Half-width of the window around snapAngle in which the drawn and reported angle jumps to
	 * snapAngle; zero turns snapping off, since isInRange rejects equal ends.
	 */
	float snapOffset = 0;
	float snapAngle = 180;
	
	float unusedAngle = 0;
	
	float lastSnapAngle = 0;
	
	/**
	 * Set while the finger is within a quarter of the view width of the center; the first move
	 * back outside only redraws and clears it.
	 */
	boolean pendingSnap = false;
	private boolean debugEnabled = false;	
	
	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	
	Canvas canvas = new Canvas();
	
	Matrix rotateMatrix = new Matrix();
	
	/**
	 * Last angle handed to applyRelativeRotation, before baseRotation is added; down, up and
	 * cancel redraw it to switch between the front and back bitmaps.
	 */
	float lastRotation = 0;
	
	/**
	 * Called for every non-silent rotation without a null check, so it must be set before the
	 * first layout or any touch that rotates.
	 */
	OnAngleListener angleListener = null;	
	
	private void logDebug(String debugMessage) {
		if(debugEnabled)
			Log.i(TAG, debugMessage);
	}
	
	private void logError(String debugMessage) {
		if(debugEnabled)
			Log.e(TAG, debugMessage);
	}	

	/**
	 * Calls onAngleChanged listener, when changing angle.	  
	 */
	private void applyRotation(float angle, int mode) {
		// Silent rotates without notifying; animate notifies with touched false and keeps the raw
		// angle as currentAngle; instant clamps, snaps and notifies with touched true.
		final boolean notifyTouched = mode != MODE_SILENT;
		final boolean touched = mode != MODE_ANIMATE;

		// Example: lastTouchAngle 350 and angle 10 give a delta of +20 rather than -340.
		float delta = shortestDelta( angle, lastTouchAngle );
		
		delta = delta / angleScale;
		
		currentAngle += delta;

		if(limited) { // clamp to the allowed range
			if (currentAngle < minAngle)
				currentAngle = minAngle;
			else if (currentAngle > maxAngle)
				currentAngle = maxAngle;
		} else { // wrap into 0..360, where the snap window lies
			// Example: -5 becomes (-5 % 360 + 360) % 360 = 355; the second modulo brings positive
			// values back under 360.
			currentAngle = (currentAngle % 360 + 360) % 360;
		}		
		// Kept raw, before scaling, so the next delta is measured between finger positions.
		lastTouchAngle = angle;

		logDebug("real:" + currentAngle);
		
		float magnetAngle = applyMagnet( currentAngle );
		
		// Animated rotations draw and keep the raw target, while touched ones draw the possibly
		// snapped angle.
		if( !touched ) {
			currentAngle = angle;
		} else {
			angle = magnetAngle;
		}
		
		applyRelativeRotation( angle );
		
		if( notifyTouched ) {
			angleListener.onAngleChanged( angle, touched );
		}
	} 
	
	/**
	 * Returns the counterclockwise angle of (x, y) around (xc, yc) in 0..360, with 0 to the right:
	 * a point straight above the center gives atan2(positive, 0) = 90, and negative atan2 results
	 * are shifted up by 360.
	 */
	private float angleOf( float x, float y, float xc, float yc ) {
		// screen y grows downwards, so the vertical part is taken from the center
		float temp = (float)(( Math.atan2( subtract( yc, y ), difference( x, xc ) ) ) * 180 / Math.PI);
		if(temp < 0) {
			temp += 360;
		}
		return temp ;
	}
	
	/**
	 * Makes the view square on its smaller side; the new layout parameters are posted to the
	 * message queue, so they are applied after the current layout call returns.
	 */
	private void setupLayout() {
		if( viewWidth > viewHeight ) {
			layoutParams = new LinearLayout.LayoutParams( viewHeight, viewHeight );
			viewWidth = viewHeight;
		} else {
			layoutParams = new LinearLayout.LayoutParams( viewWidth, viewWidth );
			viewHeight = viewWidth;
		}
		
		post(new ViewLayoutUpdater(this));

	}
	
	LinearLayout.LayoutParams layoutParams = null;
	
	/**
	 * Inclusive test that mousePos lies between f1 and f2 taken in either order; equal ends always
	 * give false.
	 */
	private boolean isInRange( float f1, float f2, float digit, float mousePos ) {
		boolean res = false;
		if( f1 == f2 ) {
			return false;
		} else {
			float temp1 = f1 < f2 ? f1 : f2;
			float temp2 = f1 > f2 ? f1 : f2; 
			f1 = temp1;
			f2 = temp2;
			
			res = mousePos <= f2 && mousePos >= f1;
		}

		return res;
	}
	
	private float difference( float x, float xc ) {
		return x - xc;
	}
	
	private float subtract( float y, float yc ) {
		return y - yc;
	}
	
	private float distance( float x, float y, float xc, float yc ) {
		double c = Math.sqrt( Math.pow( Math.abs( difference( x, xc ) ), 2 ) + Math.pow( Math.abs( subtract( y, yc ) ), 2 ) );
		
		logDebug("distance c:" + c + ",w/4:" + ( viewWidth / 4 ) );

		return (float)c;
		
	}
	
	private void applyRelativeRotation( float angle ) {
		lastRotation = angle;
		
		rotateImage(  baseRotation + angle );
		
		logDebug("Relative Rotate : " + angle );
	}
	
	/**
	 * The bitmap turns 360 - rotateAngle; with baseRotation -180 an angle a becomes 540 - a, that
	 * is 180 - a, so a larger angle turns the picture counterclockwise, as angleOf measures.
	 */
	private void rotateImage( float rotateAngle ) {
		drawRotated( 360 - rotateAngle );
		setImageBitmap( rotatedBuffer );
	}
	
	/**
	 * Draws the current thumb bitmap rotated into rotatedBuffer.
	 */
	private void drawRotated( float angle ) {
		
		long curTime = System.currentTimeMillis();
		
		logDebug("time1:" + (System.currentTimeMillis() - curTime ));
		logDebug("action lastImageSetRotate:" + lastRotation);
		// Clearing to transparent first keeps the previous frame from showing around the rotated
		// bitmap's corners.
		rotatedBuffer.eraseColor(0x00000000);
		logDebug("time2:" + (System.currentTimeMillis() - curTime ));
		canvas.setBitmap( rotatedBuffer );
		
		paint.setFilterBitmap(true);
        paint.setDither(true);
		logDebug("time3:" + (System.currentTimeMillis() - curTime ));

		
		rotateMatrix.reset();

		// Rotates about the view center, which is the square's center after setupLayout.
		rotateMatrix.postRotate( angle, viewWidth / 2, viewHeight / 2);
		logDebug("time4:" + (System.currentTimeMillis() - curTime ));

	
		// useBack is set on ACTION_DOWN in limited mode and cleared on ACTION_UP or ACTION_CANCEL.
		if( useBack ) {
			canvas.drawBitmap( scaledBack, rotateMatrix, paint);
		} else {
			canvas.drawBitmap( scaledFront, rotateMatrix, paint);
		}
		
		logDebug("time5:" + (System.currentTimeMillis() - curTime ));

	}	
	
	// picks the shorter way round the circle: the 'mirrored' delta or the legacy one
	private float shortestDelta( float angle, float last ) {
	
		// Example: last 10 and angle 350 differ by +340, so the mirror is negated to -20 and
		// returned.
		float mirror = 360 - Math.abs( angle - last );
		
		if( angle - last > 0 ) {
			mirror = mirror * -1;
		}
	
		
		logDebug("mirror:" + mirror + ",legacy:" + (angle - last));
		
		// On a tie the direct difference wins, so an exact half turn keeps its own sign.
		if( Math.abs( mirror ) < Math.abs( angle - last ) ) {
			logDebug("mirror:" + mirror);
			return mirror;
		} else {
			logDebug("legacy:" + (angle - last));
			return angle-last;
		}
		
	}	
	
	/**
	 * Returns snapAngle when currentAngle lies in the snap window, otherwise currentAngle
	 * unchanged.
	 */
	private float applyMagnet( float rotation ) {
		
		logDebug("magnet");
		if( isInSnapRange( snapAngle, currentAngle ) ) {
			return snapAngle;
		}
		
		return currentAngle;
	}
	
	/**
	 * Example: snapAngle 180 with offset 10 tests 170..190; snapAngle 355 gives left 365, wrapped
	 * to 5, so 0..5 and 345..360 are tested.
	 */
	private boolean isInSnapRange( float angle, float rotation ) {
		float left = angle + snapOffset;
		boolean leftMirror = false;
		float right = angle - snapOffset;
		boolean rightMirror = false;
		boolean result = false;
		
		if( left > 360 ) {
			left = left % 360;
			leftMirror = true;
		}

		if( right < 0 ) {
			right = right += 360;
			rightMirror = true;
		}
		
		if( !leftMirror && !rightMirror ) {
		
			result |= isInRange( left, right, angle, rotation );

		} else {
			
			result |= isInRange( left, 0, angle, rotation );
			result |= isInRange( 360, right, angle, rotation );
			
		}
		

		return result;
	}
	
	private void initialize() {
		if(!initialized) {
			logDebug("init()");
			viewWidth = getWidth();
			viewHeight = getHeight();
			
			maxSize = Math.max( viewWidth, viewHeight );
			
			setupLayout();
			
			centerX = viewWidth / 2;
			centerY = viewHeight / 2;
			
			setScaleType( ScaleType.FIT_CENTER );
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPurgeable = true;
			options.inDither = true;
			options.inJustDecodeBounds = false;
			
			int picScale = (int)Math.round( Math.log( maxSize / (double)Math.max(options.outHeight, options.outWidth)) / Math.log( 0.5 ) );
			picScale = (int)Math.pow( 2, picScale );
			
			options.inSampleSize = picScale;
			
			logDebug("inSampleSize:" + picScale);
			
			frontBitmap = BitmapFactory.decodeResource(getResources(), frontResId, options);
			
			frontWidth = frontBitmap.getWidth();
			frontHeight = frontBitmap.getHeight();
			
			backBitmap = BitmapFactory.decodeResource(getResources(), backResId, options);
			
			backWidth = backBitmap.getWidth();
			backHeight = backBitmap.getHeight();
			
			scaleFactorX = (float)viewWidth / frontWidth;
			scaleFactorY = (float)viewHeight / frontHeight;
			
			
			Bitmap.Config bitmapConfig = frontBitmap.getConfig();
			
			if(bitmapConfig == null) {
				bitmapConfig = Bitmap.Config.ARGB_8888;
			}			

			rotatedBuffer = Bitmap.createBitmap( viewWidth, viewHeight, bitmapConfig );
			
			scaleMatrix.reset();
			
			// An axis is stretched to the view only when its flag is set; otherwise it keeps the
			// decoded size.
			if( scaleX && scaleY ) {			
				scaleMatrix.postScale( scaleFactorX, scaleFactorY );
			} else {
				if( scaleY ) {
					scaleMatrix.postScale( 1, scaleFactorY );
				} else {
					if( scaleX ) {
						scaleMatrix.postScale( scaleFactorX, 1 );
					} else {
						scaleMatrix.postScale( 1, 1 );
					}
				}
			}
			
			scaledFront = Bitmap.createBitmap( frontBitmap, 0, 0, frontWidth, frontHeight, scaleMatrix, true );
			scaledBack= Bitmap.createBitmap( backBitmap, 0, 0, backWidth, backHeight, scaleMatrix, true );			
			
			// Any exception from a bad background id is logged and swallowed, so setup still
			// finishes.
			try { 
				setBackgroundResource( backgroundResId );
			} catch(Exception e) {
				logError("Invalid iTouchBackgroundOriginal Id");
			} 			

			// Draws the starting angle, which also calls the listener.
			updateAngle();


			logDebug("Init() width:" + viewWidth + ",height:" + viewHeight + ",widthCorrect:" + centerX + ",heightCorrect:" + centerY );

			// Set only after every step above has run, so an exception there lets the next layout
			// try again.
			initialized = true;
		} else {
			logDebug("already init()");
		}
	}		
	
	/**
	 * Without an animation, lastTouchAngle is still 0, so the delta is minAngle * angleScale /
	 * angleScale: with the defaults currentAngle becomes 10, provided that product is at most 180.
	 */
	private void updateAngle() {
		if(animating) {
			applyRotation( animTarget, MODE_ANIMATE );
		} else {
				applyRotation( minAngle * angleScale, MODE_INSTANT );
		}
		
	}

	
	
	/**
	 * animated rotate to new position
	 */
	public void animateTo( float angle ) {
		// rotateTo runs first and is skipped before initialize; animating and animTarget then let
		// initialize apply the target.
		rotateTo( angle, MODE_ANIMATE );
		animating = true;
		animTarget = angle;
	}
	
	static public final int MODE_ANIMATE = 1;
	static public final int MODE_INSTANT = 0;
	static public final int MODE_SILENT = -1;
	
	/**
	 * Change rotation range
	 */
	public void setAngleRange( float startRotate, float endRotate ) {
		// Zero or negative values are logged and leave the old bound in place.
		if( startRotate > 0 ) {
			minAngle = startRotate;
		} else {
			logError("Error startRotate Value, 0 <= startRotate <=360");
		}
		
		if( endRotate > 0 ) {
			maxAngle = endRotate;
		} else {
			logError("Error endRotate Value, 0 <= endRotate <=360");
		}
	}
	
	/**
	 * Instant mode takes angle as relative: lastTouchAngle 40 and angle 30 give applyRotation(70),
	 * a delta of 30 and a move of 30 / angleScale. Other modes pass the angle as absolute.
	 */
	public void rotateTo( float angle, int mode ) {
		if(rotatedBuffer != null) {
			if( mode == MODE_INSTANT ) {
				applyRotation( angle + lastTouchAngle, mode );
			} else {
				applyRotation( angle, mode );
			}
		}
	}
	
	/**
	 * Sets thumb images, scaling, background, padding and direction.
	 */
	public void configure( int frontThumbResId, int backThumbResId, boolean scaleX, boolean scaleY, int backgroundResId, int padding, boolean flipReverse  ) {
		// Only stores the values; initialize reads them once, so call this before the first
		// layout.
		this.frontResId = frontThumbResId;
		this.backResId = backThumbResId;
		
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		
		this.backgroundResId = backgroundResId;
		
		this.padding = padding;
		
		this.reverse = flipReverse;
	}
	
	public void setAngleScale( float scale) {
		angleScale = scale;
	}
	
	public void setSnapAngle( float snapAngle, float snapOffset ) {
		this.snapAngle = snapAngle;
		this.snapOffset = snapOffset;
	}
	
	public void setDebugEnabled( boolean debug ) {
		debugEnabled = debug;
	}
	
	public void setBaseRotation( float baseRotation ) {
		this.baseRotation = baseRotation;
	}

	//on show component, size determined
	@Override
	protected void onLayout (boolean changed, int left, int top, int right, int bottom) {
		// Sizes are known here, so the first layout sets the view up and later calls return at
		// once.
		super.onLayout(changed, left, top, right, bottom);
		initialize();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Down, move and up return true, so the view keeps receiving the gesture.
		boolean result = true;
		
		int action = event.getAction();

		float currentX = event.getX();
		float currentY = event.getY();
		
		distance( centerX, centerY, currentX, currentY );

		// In limited mode, touching down redraws the current angle with the back bitmap and makes
		// the touch point the reference for the first move.
		if(action == MotionEvent.ACTION_DOWN){
			if(limited) { 
				float angle = angleOf( currentX, currentY, centerX, centerY );

				useBack = true;
				
				logDebug("action rotate:" + angle);
				applyRelativeRotation( lastRotation );
				
				lastTouchAngle = angle;
			} else {
				// A new gesture measures its first move from where it touched down.
				lastTouchAngle = angleOf( currentX, currentY, centerX, centerY ) - baseRotation;
			}
		} else {
			// Up also rotates, so the point where the finger lifts counts as a last move.
			if( action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP ) {
				
				float angle = angleOf( currentX, currentY, centerX, centerY );
				
				if( !limited ) {
					angle -= baseRotation;
				}
				
				if( action == MotionEvent.ACTION_UP ) {					
					useBack = false;				
				}
				// Near the center a touch only redraws the current angle, which after up brings
				// back the front bitmap. lastTouchAngle stays as it was before, so the first
				// turning move is measured from there.
				if( distance( centerX, centerY, currentX, currentY ) < viewWidth / 4 ) {	
					
					applyRelativeRotation( lastRotation  );
					
					pendingSnap = true;	
					
				} else {
										
					if( pendingSnap ) {
						applyRelativeRotation( lastRotation );
						lastSnapAngle = lastRotation;
						pendingSnap = false;
					} else {
						applyRotation( angle, MODE_INSTANT );
						lastSnapAngle = angle;
					}					
				}
				
								
			} else {
				// Actions other than down, move and up go to ImageView; a cancel also ends the gesture.
				if( action == MotionEvent.ACTION_CANCEL ) {
					useBack = false;
					applyRelativeRotation( lastRotation );
				}
				result = super.onTouchEvent(event);
			}
		}
		return result;
	}	
	
	public void setOnAngleListener( OnAngleListener angleListener ) {
		this.angleListener = angleListener;
	}

	
}
