/*
 * Declares a single build callback that receives a PieMenu instance.
 */
package edu.pdx.cs.multiview.swt.pieMenu;

public interface IPieMenuBuilder {
  public void  build(PieMenu pieMenu);
}
