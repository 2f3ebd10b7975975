/*
 * Shows the ANOVA table of anova1, with one row each for between groups, within groups and total.
 * Any figure that is not finite is drawn as an empty cell by f.
 */
package syvolia;

import java.awt.Graphics;
import java.awt.Panel;

/** The ANOVA table of the groups held by anova1. */
public class result extends Panel{
    anova anova1 = new anova();

    /** Empties anova1's groups, so the next edit is computed from the panels' new values only. */
    public void clear(){
        for( int group = 0; group < 3; group++ )
            anova1.setData( new double[0], group );
        repaint();
    }

    public void paint(Graphics g){
        // The within and total rows are shorter because MS, F and p belong only to the rows that
        // have them.
        String[][] table = {
            { "Source", "df", "SS", "MS", "F", "p" },
            { "Between groups", f( anova1.get_dfBetween(), "%.0f" ), f( anova1.get_SSBetween(), "%.3f" ),
              f( anova1.get_MSBetween(), "%.3f" ), f( anova1.get_F(), "%.3f" ), f( anova1.get_P(), "%.4f" ) },
            { "Within groups", f( anova1.get_dfWithin(), "%.0f" ), f( anova1.get_SSWithin(), "%.3f" ),
              f( anova1.get_MSWithin(), "%.3f" ) },
            { "Total", f( anova1.get_dfTotal(), "%.0f" ), f( anova1.get_SSTotal(), "%.3f" ) }
        };
        for( int row = 0; row < table.length; row++ )
            for( int col = 0; col < table[row].length; col++ )
                g.drawString( table[row][col], col == 0 ? 30 : 80 + 80 * col, 30 + 25 * row );
    }

    /** A figure in the given format, or nothing when the values cannot give it. */
    static String f(double value, String format){
        // Both NaN and infinities come out as an empty string.
        return Double.isFinite( value ) ? String.format( format, value ) : "";
    }
}
