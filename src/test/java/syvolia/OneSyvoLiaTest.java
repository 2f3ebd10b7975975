/*
 * Drives the window through dispatched AWT events and checks the panels, the diagram and the ANOVA
 * figures against hand-worked numbers.
 */
package syvolia;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import org.junit.Test;

/** Each job of the window, driven through the events the program's own listeners receive. */
public class OneSyvoLiaTest{
    static final double E = 1e-9;

    /**
     * Choice.select fires no ItemEvent, so one is dispatched to reach the window's item listener.
     */
    static void choose(OneSyvoLia f, int index){
        f.choice1.select( index );
        f.choice1.dispatchEvent( new ItemEvent( f.choice1, ItemEvent.ITEM_STATE_CHANGED, f.choice1.getItem( index ), ItemEvent.SELECTED ) );
    }

    /**
     * This is a single click at x 25 and the given y, with no modifiers.
     */
    static void mouse(Component c, int id, int y){
        c.dispatchEvent( new MouseEvent( c, id, 0, 0, 25, y, 1, false ) );
    }

    static void assertBlank(OneSyvoLia f){
        assertEquals( 0, f.dataPanel1.getData().length + f.dataPanel2.getData().length + f.dataPanel3.getData().length );
        assertFalse( f.diagram1.dispDiag );
        assertTrue( Double.isNaN( f.result1.anova1.get_SSTotal() ) );
        assertTrue( Double.isNaN( f.result1.anova1.get_dfTotal() ) );
    }

    @Test public void startShowsSampleSet1AndClosingDisposesTheWindow(){
        OneSyvoLia.main( new String[0] );
        OneSyvoLia f = null;
        // main returns nothing, so the showing window is found among all frames.
        for( Frame frame : Frame.getFrames() )
            if( frame instanceof OneSyvoLia && frame.isShowing() )
                f = (OneSyvoLia)frame;
        assertEquals( "One-way Anova Analyses", f.getTitle() );
        assertArrayEquals( new double[]{ 4,5,6,7 }, f.dataPanel2.getData(), E );
        assertTrue( f.diagram1.dispDiag );
        anova a = f.result1.anova1;
        assertEquals( 72, a.get_SSBetween(), E );
        assertEquals( 15, a.get_SSWithin(), E );
        assertEquals( 87, f.diagram1.SSTotal, E );
        assertEquals( 72.0 / 87, f.diagram1.proportion, E );
        assertArrayEquals( new double[]{ 2, 9, 11 }, new double[]{ a.get_dfBetween(), a.get_dfWithin(), a.get_dfTotal() }, E );
        // MSBetween is 72/2 = 36 and MSWithin is 15/9, so F is 36·9/15 = 21.6.
        assertEquals( 21.6, a.get_F(), E );
        assertEquals( 0.0004, a.get_P(), 0.00005 );
        f.dispatchEvent( new WindowEvent( f, WindowEvent.WINDOW_CLOSING ) );
        assertFalse( f.isDisplayable() );
    }

    @Test public void choosingASetShowsItAndItsResults(){
        OneSyvoLia f = new OneSyvoLia();
        choose( f, 1 );
        assertArrayEquals( new double[]{ 13,14,15 }, f.dataPanel3.getData(), E );
        // F of 109 with SSWithin 6 means MSWithin is 1, so MSBetween is 218/2 = 109 and dfWithin
        // is 6.
        assertEquals( 218, f.result1.anova1.get_SSBetween(), 1e-6 );
        assertEquals( 6, f.result1.anova1.get_SSWithin(), 1e-6 );
        assertEquals( 109, f.result1.anova1.get_F(), 1e-6 );
        assertEquals( 218.0 / 224, f.diagram1.proportion, 1e-6 );
        // Equal group means give SSBetween 0, which makes F 0 and P exactly 1.
        choose( f, 5 );
        assertEquals( 0, f.result1.anova1.get_SSBetween(), E );
        assertEquals( 0, f.result1.anova1.get_F(), E );
        assertEquals( 1, f.result1.anova1.get_P(), E );
    }

    @Test public void blankDatasetEmptiesPanelsDiagramAndTable(){
        OneSyvoLia f = new OneSyvoLia();
        choose( f, 6 );
        assertBlank( f );
    }

    @Test public void clearAllEmptiesEverythingAndSelectsBlankDataset(){
        OneSyvoLia f = new OneSyvoLia();
        f.buttonClear.dispatchEvent( new ActionEvent( f.buttonClear, ActionEvent.ACTION_PERFORMED, "Clear All" ) );
        assertBlank( f );
        assertEquals( "Blank dataset", f.choice1.getSelectedItem() );
    }

    @Test public void aClickAfterAClearAddsOneValueWithoutError(){
        OneSyvoLia f = new OneSyvoLia();
        choose( f, 6 );
        // On a 220 px panel over 0..10, y 110 maps to about 4.98, which is within 0.05 of 5.
        mouse( f.dataPanel1, MouseEvent.MOUSE_PRESSED, 110 );
        assertEquals( 5, f.dataPanel1.getData()[0], 0.05 );
        // A single value gives zero sums and zero df, so F is 0/0, yet the diagram is still shown.
        assertEquals( 0, f.result1.anova1.get_SSTotal(), E );
        assertTrue( Double.isNaN( f.result1.anova1.get_F() ) );
        assertTrue( f.diagram1.dispDiag );
    }

    @Test public void draggingAMarkerMovesItsValueInsideTheScaleOnly(){
        OneSyvoLia f = new OneSyvoLia();
        mouse( f.dataPanel1, MouseEvent.MOUSE_PRESSED, 197 );   // the marker of 1 on 0..10, 220 px high
        // A drag above the top clamps the value to the max of 10.
        mouse( f.dataPanel1, MouseEvent.MOUSE_DRAGGED, -50 );
        assertArrayEquals( new double[]{ 10,2,3,4 }, f.dataPanel1.getData(), E );
        assertEquals( 31.5, f.result1.anova1.get_SSBetween(), E );
        // {10,2,3,4} has mean 4.75 and an SS of 38.75, and the other two groups add 5 each, giving
        // 48.75.
        assertEquals( 48.75, f.result1.anova1.get_SSWithin(), E );
        // Choosing the set again restores 1, so editing a panel leaves the stored set unchanged.
        choose( f, 0 );
        assertArrayEquals( new double[]{ 1,2,3,4 }, f.dataPanel1.getData(), E );
        assertEquals( 72, f.result1.anova1.get_SSBetween(), E );
    }

    @Test public void figuresTheValuesCannotGiveAreNotShownAndBlankGroupsAreLeftOut(){
        anova a = new anova();
        // Group 1 stays empty, so k is 2 and n is 3, giving 1 and 1 df. All values equal 5, so the
        // SS is 0, and both the proportion and F are 0/0.
        a.setData( new double[]{ 5,5 }, 0 );
        a.setData( new double[]{ 5 }, 2 );
        assertEquals( 0, a.get_SSTotal(), E );
        assertEquals( 1, a.get_dfBetween(), E );
        assertEquals( 1, a.get_dfWithin(), E );
        assertTrue( Double.isNaN( a.get_Proportion() ) );
        assertTrue( Double.isNaN( a.get_F() ) );
        assertTrue( Double.isNaN( a.get_P() ) );
        assertEquals( "", result.f( a.get_F(), "%.3f" ) );
    }
}
