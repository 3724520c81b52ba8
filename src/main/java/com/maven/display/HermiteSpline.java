package com.maven.display;

import android.graphics.Canvas;
import android.graphics.Paint;

public class HermiteSpline {
	
	
	/**
	 * Shared by all calls; drawSpline resets them to the first point.
	 */
	public static double lastX=0.0;
	public static double lastY=0.0;
	/**
	 * About 4.5e-5. Segment slopes at or below it count as flat.
	 */
	public static double epsilon = Math.pow(Math.E,-10.0);

	
	/**
	 * Cubic Hermite basis on t in 0..1: 1 at t=0, 0 at t=1.
	 */
	public static double hermiteStart(double t){
		return 2 * t * t * t - 3 * t * t + 1;
		}
	
	public static double hermiteTangentStart(double t){
		return (1 - t) * t * (1 - t);
		}
	public static double hermiteEnd(double t){
		return t * t * (3 - 2 * t);
		}
	public static double hermiteTangentEnd(double t){
		return t * t * (t - 1);
		}

	
	/**
	 * Needs at least two points and strictly increasing xs; equal neighbouring xs divide by zero.
	 * Always returns true.
	 */
	public static boolean drawSpline(double[] xs, double[] ys, Canvas canvas, Paint linePaint, boolean drawPoints, boolean unlimited) {
	    lastX=xs[0];
	    lastY=ys[0];
		int n = xs.length;
	    double[] tangents = new double[n];
	        tangents[0] = ((ys[1] - ys[0])/(xs[1] - xs[0]));
	        tangents[n - 1] = ((ys[n - 1] - ys[n - 2])/(xs[n - 1]- xs[n - 2]));	        
	    
	    for (int i = 1; i < n - 1; i++) { //init(Catmull-Rom)
	            tangents[i] = (ys[i] - ys[i - 1])/(2 * (xs[i] - xs[i - 1])) + (ys[i + 1] - ys[i])/(2 * (xs[i + 1] - xs[i]));
	    }
	    // Keeps each segment monotone. Flat segments get zero tangents, a tangent against the
	    // segment's slope becomes zero, and when ak²+bk² exceeds 9 both are scaled back to radius 3.
	    for (int i = 0; i < n - 1; i++) { //modification
	            double dk = (ys[i + 1] - ys[i])/(xs[i + 1] - xs[i]);
	            if (Math.abs(dk) <= epsilon) {
	                    tangents[i] = tangents[i+1] = 0;
		    } else {
	                    double ak = tangents[i]/ dk;
	                    double bk = tangents[i + 1]/ dk;
	                    if (ak < 0) tangents[i] = ak = 0;
	                    if (bk < 0) tangents[i + 1] = bk = 0;
	                    double sk = ak * ak + bk * bk;
	                    if (sk > 9) {
	                            double tk = 3/ Math.sqrt(sk);
	                            tangents[i] = tk * ak * dk;
	                            tangents[i + 1] = tk * bk * dk;
	                    }	            
	            }
	    }
	    
	    for (int i = 0; i < n - 1; i++){
	    	// x is truncated to int. Each segment is drawn as 50 steps of 2% of its width, and
	    	// segments whose truncated ends coincide are skipped. The line to the last point follows.
	    	int ax=(int)(xs[i]);
	    	int bx=(int)(xs[i+1]);
	    	double ay=ys[i];
	    	double by=(ys[i+1]);
	    	double Tdx=(bx-ax);
	    	double inc=(bx-ax)*0.02; 	    	
	    	
	    	for(double t=ax;t<bx;t+=inc){	    		
	    		//Линия не опускается ниже значения uminY, сделано потому, что почему-то хермит может "заглючить"(скачек)ниже возможно определено значение у точек канвы
	    		double ty=hermiteStart((double)((t-ax)/Tdx))*ay+tangents[i]*Tdx*hermiteTangentStart((double)((t-ax)/Tdx))+hermiteEnd((double)((t-ax)/Tdx))*by+tangents[i+1]*Tdx*hermiteTangentEnd((double)((t-ax)/Tdx));	    		
	    		// ty is held between maxY and minY, with maxY as the smaller number.
	    		if (unlimited == false ) {
	    		if(EQLineCanvasView.maxY>ty) ty=EQLineCanvasView.maxY;
	    		if(EQLineCanvasView.minY<ty) ty=EQLineCanvasView.minY; }
		    		canvas.drawLine((float)lastX, (float)lastY, (float)t ,(float)ty, linePaint);
		    		lastX=(double)t;
			    	lastY=(double)ty;
		    	}		    
	    } 
	    canvas.drawLine((float)lastX, (float)lastY, (int)xs[n - 1], (float)ys[n - 1], linePaint);
	    
		
	    if(drawPoints){ //draw the points in red
	    	// Points are drawn red, then the caller's colour is restored.
	    	int i = linePaint.getColor();
	    	linePaint.setColor(0xFFFF0000);
	    	for(int k = 0; k<n; k++){
	    		canvas.drawPoint((float)xs[k],(float)ys[k],linePaint);
	    	}
	    	linePaint.setColor(i);
	    }
	    
	    return true;
}
}
