/*
 * Declares a no-argument callback for an item selection, so no event data is passed.
 */
package edu.pdx.cs.multiview.swt.pieMenu;

public interface SelectionListener {
  public void itemSelected();
}
