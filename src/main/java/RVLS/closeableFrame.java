/*
 * A Frame whose constructor adds a window listener, so the window is disposed when the user closes
 * it.
 */
package RVLS;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** A frame that disposes itself when its window is closed. */
public class closeableFrame extends Frame{
    public closeableFrame(){
        addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent event){
                dispose();
            }
        });
    }
}
