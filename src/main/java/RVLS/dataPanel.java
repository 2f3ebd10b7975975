/*
 * Shows one group's values as markers on a vertical scale from min to max, and lets the mouse add,
 * pick and move them. Every change goes through changed(), which repaints and reports this panel's
 * id to inform. inform must be set before the first edit or setData, because changed() calls it
 * without a check. min and max set both the drawing scale and the bounds that dragged values are
 * held within.
 */
package RVLS;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;

/**
 * One group's values on a vertical scale, min at the bottom and max at the top. Pressing on empty
 * space adds a value, pressing on a marker picks it, and dragging moves the picked value.
 */
public class dataPanel extends Panel{
    double[] data = new double[0];
    double min = 0.0, max = 10.0;
    boolean drawMean, drawMedian;
    int id, picked = -1;
    notified inform;

    public dataPanel(){
        MouseAdapter mouse = new MouseAdapter(){
            public void mousePressed(MouseEvent event){
                // A press picks the last marker whose centre is within 3 pixels. If there is none,
                // a new value is appended and placed by running the drag handler at the press
                // point.
                picked = -1;
                for( int i = 0; i < data.length; i++ )
                    if( Math.abs( toY( data[i] ) - event.getY() ) <= 3 )
                        picked = i;
                if( picked < 0 ){
                    data = Arrays.copyOf( data, data.length + 1 );
                    picked = data.length - 1;
                    mouseDragged( event );
                }
            }
            public void mouseDragged(MouseEvent event){
                if( picked < 0 )
                    return;
                // This is the inverse of toY: y 0 gives max and y height−1 gives min. For example,
                // on 0..10 at 220 px, y 110 gives 10 − 110·10/219 ≈ 4.98, which the next line then
                // holds inside min..max.
                double value = max - event.getY() * (max - min) / (getSize().height - 1);
                data[picked] = Math.max( min, Math.min( max, value ) );
                changed();
            }
        };
        addMouseListener( mouse );
        addMouseMotionListener( mouse );
    }

    int toY(double value){
        // The value max maps to 0 and min maps to height−1. For example, 1 on 0..10 at 220 px
        // gives round(9·219/10) = round(197.1) = 197.
        return (int)Math.round( (max - value) * (getSize().height - 1) / (max - min) );
    }

    void changed(){
        repaint();
        inform.dataChanged( id );
    }

    public void paint(Graphics g){
        int w = getSize().width;
        g.setColor( Color.white );
        for( double value : data )
            g.fillOval( w / 2 - 3, toY( value ) - 3, 7, 7 );
        // The mean and median lines need at least one value, since average() on an empty stream
        // has no value to get.
        if( data.length == 0 )
            return;
        if( drawMean ){
            int y = toY( Arrays.stream( data ).average().getAsDouble() );
            g.setColor( Color.red );
            g.drawLine( 0, y, w, y );
        }
        if( drawMedian ){
            double[] sorted = data.clone();
            Arrays.sort( sorted );
            int m = sorted.length / 2;
            // With an odd count the median is the middle value; with an even count it is the
            // average of the two middle values. For {1,2,3,4}, m is 2, so the line sits at (2+3)/2
            // = 2.5.
            int y = toY( sorted.length % 2 == 1 ? sorted[m] : (sorted[m - 1] + sorted[m]) / 2 );
            g.setColor( Color.yellow );
            g.drawLine( 0, y, w, y );
        }
    }

    public void setId(int id){
        this.id = id;
    }

    public void setInform(notified inform){
        this.inform = inform;
    }

    /** Copies the first n values of d, so later edits leave the caller's array alone. */
    public void setData(double[] d, int n, double min, double max){
        data = Arrays.copyOf( d, n );
        this.min = min;
        this.max = max;
        changed();
    }

    public double[] getData(){
        return data.clone();
    }

    /**
     * Unlike setData, this only repaints, so inform is not told of the emptied values.
     */
    public void clear(){
        data = new double[0];
        repaint();
    }

    public void setDrawMean(boolean drawMean){
        this.drawMean = drawMean;
    }

    public void setDrawMedian(boolean drawMedian){
        this.drawMedian = drawMedian;
    }
}
