// Stand-in for the Eclipse workbench, the host program.
package org.eclipse.ui;

import org.eclipse.ui.help.IWorkbenchHelpSystem;

public interface IWorkbench {
  public IWorkbenchHelpSystem getHelpSystem();
}
