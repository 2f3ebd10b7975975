/*
 * Holds one shared setting: the light gray background colour for the windows.
 */
package RVLS;

import java.awt.Color;

/** Settings shared by the windows. */
public class parameters{
    public static Color getBackGroundColor(){
        return Color.lightGray;
    }
}
