/*
 * Declares a pie menu item's text, an emptiness check, and operations to add, remove and fire
 * selection listeners.
 */
package edu.pdx.cs.multiview.swt.pieMenu;

public interface IPieMenu {
  public String getText();
  public boolean isEmpty();
  public void fireSelectionEvent();
  public void addSelectionListener(SelectionListener listener);
  public void removeSelectionListener(SelectionListener listener);
}
