// Stand-in for the Eclipse workbench, the host program.
package org.eclipse.ui;

public final class PlatformUI {
  public static IWorkbench getWorkbench() {
    return () -> href -> System.out.println("help: " + href);
  }
}
