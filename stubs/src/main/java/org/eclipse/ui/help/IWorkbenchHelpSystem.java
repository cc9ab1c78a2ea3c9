// Stand-in for the Eclipse workbench, the host program.
package org.eclipse.ui.help;

public interface IWorkbenchHelpSystem {
  public void displayHelpResource(String href);
}
