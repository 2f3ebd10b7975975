/*
 * Draws the total sum of squares as text and as a gray disc, with a red wedge for the share
 * between groups, but only while dispDiag is set. The three setters just store values, so a caller
 * must repaint to show them.
 */
package syvolia;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/** A pie splitting the total sum of squares into the part between groups and the part within. */
public class diagram extends Canvas{
    double SSTotal, proportion;
    boolean dispDiag;

    public void setSSTotal(double SSTotal){
        this.SSTotal = SSTotal;
    }

    public void setProportion(double proportion){
        this.proportion = proportion;
    }

    public void setDispDiag(boolean dispDiag){
        this.dispDiag = dispDiag;
    }

    public void paint(Graphics g){
        if( !dispDiag )
            return;
        g.setColor( Color.black );
        // result.f leaves the text empty when the total is NaN.
        g.drawString( result.f( SSTotal, "SS total = %.3f" ), 10, 20 );
        g.setColor( Color.darkGray );
        g.fillOval( 40, 35, 120, 120 );
        // When the share cannot be computed, only the title and the gray disc are drawn.
        if( !Double.isFinite( proportion ) )
            return;
        g.drawString( String.format( "Within groups: %.1f%%", 100 * (1 - proportion) ), 10, 200 );
        g.setColor( Color.red );
        // The arc starts at 90 degrees and a negative extent runs clockwise. For example, a share
        // of 72/87 ≈ 0.828 gives −298 degrees.
        g.fillArc( 40, 35, 120, 120, 90, (int)Math.round( -360 * proportion ) );
        g.drawString( String.format( "Between groups: %.1f%%", 100 * proportion ), 10, 180 );
    }
}
