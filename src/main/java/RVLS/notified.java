/*
 * The callback through which a dataPanel reports that its values changed, giving its id.
 */
package RVLS;

/** Told by a dataPanel whenever its values change. */
public interface notified{
    void dataChanged(int id);
}
