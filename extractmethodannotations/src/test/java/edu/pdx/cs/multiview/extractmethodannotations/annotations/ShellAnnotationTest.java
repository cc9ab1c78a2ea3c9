/*
 * Checks the life of a ShellAnnotation. Across two openShell calls on different widgets,
 * setContents runs once and the shell sits at the given location. On paint, the shell hides while
 * its offset is scrolled out of view and shows again once it is back. markDeleted(true) disposes
 * the shell. Paints sent afterward to both widgets check that no leftover listener touches the
 * disposed shell.
 */
package edu.pdx.cs.multiview.extractmethodannotations.annotations;

import static org.junit.Assert.*;

import org.eclipse.jface.text.*;
import org.eclipse.jface.text.source.*;
import org.eclipse.swt.*;
import org.eclipse.swt.custom.*;
import org.eclipse.swt.graphics.*;
import org.eclipse.swt.widgets.*;
import org.junit.*;

public class ShellAnnotationTest {
  /**
   * Counts setContents calls so the test can see whether the second openShell rebuilt the
   * contents.
   */
  private int contentsSet;

  @Test
  public void shellShowsWhileItsOffsetIsInViewUntilDeleted() {
    AnnotationModel model = new AnnotationModel();
    ShellAnnotation annotation = new ShellAnnotation(model) {
      public void setContents(Shell shell) {
        contentsSet++;
      }
    };
    Shell parent = new Shell();
    StyledText other = new StyledText(parent, SWT.NONE);
    StyledText text = new StyledText(parent, SWT.NONE);
    text.setText("line\n".repeat(50));
    text.setSize(200, 100);
    model.addAnnotation(annotation, new Position(0, 4));
    Point location = new Point(30, 40);
    annotation.openShell(other, location);
    annotation.openShell(text, location);
    Shell shell = annotation.shell;
    assertEquals(1, contentsSet);
    assertEquals(location, shell.getLocation());

    // With five-character lines, top index 20 scrolls offset 0 out of view; the Paint event is
    // sent by hand because no event loop runs here.
    text.setTopIndex(20);
    text.notifyListeners(SWT.Paint, new Event());
    assertFalse(shell.isVisible());
    text.setTopIndex(0);
    text.notifyListeners(SWT.Paint, new Event());
    assertTrue(shell.isVisible());

    annotation.markDeleted(true);
    assertTrue(shell.isDisposed());
    // a widget still listening would fail on the disposed shell
    other.notifyListeners(SWT.Paint, new Event());
    text.notifyListeners(SWT.Paint, new Event());
    // Frees both text widgets together with their parent.
    parent.dispose();
  }
}
