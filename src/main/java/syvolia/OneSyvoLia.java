/*
 * Lets the user enter three groups of numbers and shows one-way analysis of variance results for
 * them. The constructor lays out three data panels, a dataset chooser, a clear button, a diagram
 * and a result panel, then registers the frame with each panel so that panel changes come back
 * through dataChanged. dataChanged copies the reporting panel's data into the result panel's
 * anova1 object by group index and then calls updateResult, which passes the total sum of squares
 * and a proportion to the diagram and repaints. Choosing a sample set refills all three panels, so
 * a flag and counter hold back the update until the third panel has reported.
 */
package syvolia;

import RVLS.closeableFrame;
import RVLS.dataPanel;
import RVLS.notified;
import RVLS.parameters;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Implements notified so the data panels can call dataChanged on this frame with their id.
 */
public class OneSyvoLia extends closeableFrame implements notified{
    Label label5;
    Choice choice1;
    Label label4;
    diagram diagram1;
    Button buttonClear;
    Label label3;
    Label label2;
    Label label1;
    /**
     * Each panel's id, set in the constructor to 0, 1 or 2, selects which group slot of anova1 its
     * data fills.
     */
    dataPanel dataPanel3;
    dataPanel dataPanel2;
    dataPanel dataPanel1;
    result result1;

    /**
     * The layout is null (absolute positioning), so every component needs explicit bounds; the
     * window is left hidden and main shows it.
     */
    public OneSyvoLia(){
        setLayout(null);
        setVisible(false);
        this.setSize(600, 490);
        this.setFont(new Font("Times", Font.PLAIN, 12));
        this.setBackground(parameters.getBackGroundColor());
        label5 = new Label("Choose dataset:");
        label5.setBounds(364, 23, 100, 17);
        add(label5);
        choice1 = new Choice();
        choice1.setBounds(364, 43, 130, 23);
        choice1.setBackground(Color.white);
        choice1.addItem("Sample set 1");
        choice1.addItem("Sample set 2");
        choice1.addItem("Sample set 3");
        choice1.addItem("Sample set 4");
        choice1.addItem("Sample set 5");
        choice1.addItem("Sample set 6");
        choice1.addItem("Blank dataset");
        add(choice1);
        label4 = new Label("Click and drag inside blue areas below to enter or modify data.");
        label4.setBounds(11, 32, 320, 20);
        label4.setFont(new Font("Serif", Font.PLAIN, 12));
        add(label4);
        diagram1 = new diagram();
        diagram1.setBounds(364, 68, 200, 215);
        diagram1.setBackground(new Color(-657931));
        add(diagram1);
        buttonClear = new Button();
        buttonClear.setLabel("Clear All");
        buttonClear.setBounds(501, 40, 70, 23);
        buttonClear.setBackground(Color.white);
        add(buttonClear);
        label3 = new Label("Group 3", Label.CENTER);
        label3.setBounds(225, 290, 50, 18);
        add(label3);
        label2 = new Label("Group 2", Label.CENTER);
        label2.setBounds(130, 290, 50, 18);
        add(label2);
        label1 = new Label("Group 1", Label.CENTER);
        label1.setBounds(35, 290, 50, 18);
        add(label1);
        dataPanel3 = new dataPanel();
        dataPanel3.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        dataPanel3.setBounds(225, 65, 50, 220);
        dataPanel3.setBackground(new Color(-12191233));
        add(dataPanel3);
        dataPanel2 = new dataPanel();
        dataPanel2.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        dataPanel2.setBounds(130, 65, 50, 220);
        dataPanel2.setBackground(new Color(-12191233));
        add(dataPanel2);
        dataPanel1 = new dataPanel();
        dataPanel1.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        dataPanel1.setBounds(28, 67, 50, 220);
        dataPanel1.setBackground(new Color(-12191233));
        add(dataPanel1);
        result1 = new result();
        result1.setLayout(null);
        result1.setBounds(0, 320, 600, 150);
        result1.setFont(new Font("Times", Font.PLAIN, 12));
        add(result1);

        // These ids must match the case labels in dataChanged; an id outside 0 to 2 only prints a
        // message, leaves the anova data as it was, and still runs updateResult when no reset is
        // pending.
        dataPanel1.setId(0);
        dataPanel2.setId(1);
        dataPanel3.setId(2);

        // Panel callbacks arrive at dataChanged carrying the id set above.
        dataPanel1.setInform(this);
        dataPanel2.setInform(this);
        dataPanel3.setInform(this);

        // Loads the default groups, which are sample set 1, on a 0 to 10 scale; d1 to d3 are
        // already filled here because Java runs field initializers before the constructor body,
        // even though they are declared further down.
        dataPanel1.setData(d1,d1.length, 0.0, 10.0);
        dataPanel2.setData(d2, d2.length,0.0,10.0);
        dataPanel3.setData(d3, d3.length,0.0,10.0);
        // Means are drawn because one-way analysis of variance compares group means; medians are
        // switched off.
        dataPanel1.setDrawMean(true);
        dataPanel1.setDrawMedian(false);
        dataPanel2.setDrawMean(true);
        dataPanel2.setDrawMedian(false);
        dataPanel3.setDrawMean(true);
        dataPanel3.setDrawMedian(false);

        SymAction lSymAction = new SymAction();
        buttonClear.addActionListener(lSymAction);
        SymItem lSymItem = new SymItem();
        choice1.addItemListener(lSymItem);


        this.setTitle("One-way Anova Analyses");
    }

    public static void main(String[] args){
        new OneSyvoLia().setVisible(true);
    }

    /**
     * Default groups with means 2.5, 5.5 and 8.5, each 3 apart; the chooser reloads these same
     * field arrays for sample set 1.
     */
    double[] d1 = {1,2,3,4};
    double[] d2 = {4,5,6,7};
    double[] d3 = {7,8,9,10};
    /**
     * if_Reset is true while a sample set is being loaded; resetIndex counts the panel callbacks
     * seen during that load.
     */
    boolean if_Reset= false;
    int resetIndex=0;


    /**
     * Example: choosing sample set 2 sets if_Reset, and as each of the three panels reports,
     * resetIndex goes 1, 2, 3; only at 3 does updateResult run and both fields return to false and
     * 0.
     */
    public void dataChanged(int id){
        switch( id ){
            case 0:
                result1.anova1.setData( dataPanel1.getData(), 0 );
                break;
            case 1:
                result1.anova1.setData( dataPanel2.getData(), 1 );
                break;
            case 2:
                result1.anova1.setData( dataPanel3.getData(), 2 );
                break;
            default:
                System.out.println("Problems with DataPanel, id="+id);
        }
        // during a reset, update only once all three panels have reported
        if( if_Reset ){
            resetIndex++;
            if(resetIndex==3){
                updateResult();
                if_Reset = false;
                resetIndex = 0;
            }
        }else{
            // A single panel edit outside a reset updates the display straight away.
            updateResult();
        }
    }

    /**
     * Reads its totals from anova1, so it must run after the setData call in dataChanged;
     * setDispDiag(true) shows the diagram again after a clear has hidden it.
     */
    public void updateResult(){
       diagram1.setSSTotal( result1.anova1.get_SSTotal() );
       diagram1.setProportion( result1.anova1.get_Proportion() );
       diagram1.setDispDiag(true);
       diagram1.repaint();
       result1.repaint();
    }


    /**
     * Handles Clear All by emptying every panel, hiding the diagram and clearing the results.
     */
    class SymAction implements ActionListener{
        public void actionPerformed(ActionEvent event) {
            Object object = event.getSource();
            if (object == buttonClear) {
                dataPanel1.clear();
                dataPanel2.clear();
                dataPanel3.clear();
                diagram1.setDispDiag( false );
                diagram1.repaint();
                result1.clear();
                // Keeps the chooser in step with the cleared panels; AWT's Choice.select does not
                // fire an item event, so choice1_ItemStateChanged does not run a second time.
                choice1.select(6);   // Blank dataset
            }
        }
    }

    /**
     * Forwards selection changes on choice1 to choice1_ItemStateChanged.
     */
    class SymItem implements ItemListener{
        public void itemStateChanged(ItemEvent event){
            Object object = event.getSource();
            if (object == choice1)
                choice1_ItemStateChanged(event);
        }
    }

    void choice1_ItemStateChanged(ItemEvent event){
        // Indices follow the addItem order in the constructor; index 6 is "Blank dataset".
        // Sets 1 to 6 refill all three panels, so the results update once the last has reported.
        if_Reset = choice1.getSelectedIndex() < 6;
        if( choice1.getSelectedIndex() == 0 ){
            dataPanel1.setData( d1, d1.length, 0.0, 10.0 );
            dataPanel2.setData( d2, d2.length, 0.0, 10.0 );
            dataPanel3.setData( d3, d3.length, 0.0, 10.0 );
        }
        else if( choice1.getSelectedIndex() == 1 ){
            // These local arrays shadow the fields d1 to d3, so the sample set 1 defaults stay
            // unchanged; this set has group means 2, 9 and 14 on a 0 to 15 scale.
            double[] d1 = { 1,2,3 };
            double[] d2 = { 8,9,10 };
            double[] d3 = { 13,14,15 };
            dataPanel1.setData( d1, d1.length, 0.0, 15.0 );
            dataPanel2.setData( d2, d2.length, 0.0, 15.0 );
            dataPanel3.setData( d3, d3.length, 0.0, 15.0 );
        }
        else if( choice1.getSelectedIndex() == 2){
                    // Five points per group with means 3, 8 and 13.
                    double[] d1 = { 1,2,3,4,5 };
                    double[] d2 = { 6,7,8,9,10 };
                    double[] d3 = { 11,12,13,14,15 };
                    dataPanel1.setData( d1, d1.length, 0.0, 15.0 );
                    dataPanel2.setData( d2, d2.length, 0.0, 15.0 );
                    dataPanel3.setData( d3, d3.length, 0.0, 15.0 );
        }
        else if( choice1.getSelectedIndex() == 3){
                    // Same group means as the previous set, 3, 8 and 13, but with nine points per
                    // group in steps of 0.5.
                    double[] d1 = { 1,1.5,2,2.5,3,3.5,4,4.5,5 };
                    double[] d2 = { 6,6.5,7,7.5,8,8.5,9,9.5,10 };
                    double[] d3 = { 11,11.5,12,12.5,13,13.5,14,14.5,15 };
                    dataPanel1.setData( d1, d1.length, 0.0, 15.0 );
                    dataPanel2.setData( d2, d2.length, 0.0, 15.0 );
                    dataPanel3.setData( d3, d3.length, 0.0, 15.0 );
        }
        else if( choice1.getSelectedIndex() == 4){
                    // Sixteen points per group in steps of about one third, with means near 3.5,
                    // 8.5 and 12.5; group 3 starts at 10, so it overlaps group 2's range from 10
                    // to 11.
                    double[] d1 = { 1.,1.333,1.667,2.,2.333,2.667,3,3.333,3.667,4,4.333,4.667,5,5.333,5.667,6 };
                    double[] d2 = { 6,6.333,6.667,7,7.333,7.667,8,8.333,8.667,9,9.333,9.667,10,10.333,10.667,11 };
                    double[] d3 = { 10.,10.333,10.667,11.,11.333,11.667,12,12.333,12.667,13,13.333,13.667,14,14.333,14.667,15 };
                    dataPanel1.setData( d1, d1.length, 0.0, 15.0 );
                    dataPanel2.setData( d2, d2.length, 0.0, 15.0 );
                    dataPanel3.setData( d3, d3.length, 0.0, 15.0 );
        }
        else if( choice1.getSelectedIndex() == 5){
                    // Three identical groups, each with mean 8, so the group means do not differ
                    // at all.
                    double[] d1 = { 1,3,5,7,9,11,13,15 };
                    double[] d2 = { 1,3,5,7,9,11,13,15 };
                    double[] d3 = { 1,3,5,7,9,11,13,15 };
                    dataPanel1.setData( d1, d1.length, 0.0, 15.0 );
                    dataPanel2.setData( d2, d2.length, 0.0, 15.0 );
                    dataPanel3.setData( d3, d3.length, 0.0, 15.0 );
        }
        else if( choice1.getSelectedIndex() == 6){
                    // The same steps as Clear All; if_Reset was set false above, so no callback
                    // counting is pending.
                    dataPanel1.clear();
                    dataPanel2.clear();
                    dataPanel3.clear();
                    diagram1.setDispDiag( false );
                    diagram1.repaint();
                    result1.clear();
        }
    }

}
