/*
 * Checks that a typed AnnotationDrawingStrategy registered on an AnnotationPainter gets the
 * annotation and a non-null GC when that annotation is painted. It also checks that the strategy
 * is not called for the clearing pass done on deactivation. The test builds a viewer whose painter
 * maps the "box" type to the strategy, adds one annotation, then pumps SWT events until the
 * strategy has recorded it.
 */
package edu.pdx.cs.multiview.util.editor;

import static org.junit.Assert.*;

import org.eclipse.jface.text.*;
import org.eclipse.jface.text.source.*;
import org.eclipse.swt.*;
import org.eclipse.swt.custom.*;
import org.eclipse.swt.graphics.*;
import org.eclipse.swt.widgets.*;
import org.junit.*;

public class AnnotationDrawingStrategyTest {
  /**
   * Set from inside the strategy during painting; the test polls it to learn that a draw happened.
   */
  private Annotation drawn;

  @Test
  public void typedDrawGetsTheAnnotationWithAGcButNotTheClearing() {
    Shell shell = new Shell();
    SourceViewer viewer = new SourceViewer(shell, null, SWT.NONE);
    viewer.getControl().setSize(200, 100);
    AnnotationPainter painter = new AnnotationPainter(viewer, null);
    painter.addDrawingStrategy("box", new AnnotationDrawingStrategy<Annotation>() {
      public void draw(Annotation annotation, Color color, GC gc, StyledText textWidget, int offset, int length) {
        assertNotNull(gc);
        drawn = annotation;
      }
    });
    // The first "box" is the annotation type and the second is the strategy id registered above,
    // so annotations of type "box" reach that strategy.
    painter.addAnnotationType("box", "box");
    painter.setAnnotationTypeColor("box", shell.getDisplay().getSystemColor(SWT.COLOR_RED));
    viewer.addPainter(painter);
    AnnotationModel model = new AnnotationModel();
    viewer.setDocument(new Document("boxed text"), model);
    shell.open();

    Annotation annotation = new Annotation("box", false, null);
    model.addAnnotation(annotation, new Position(0, 5));
    // Painting arrives through queued events, so the loop dispatches them for up to 5000 ms until
    // the strategy has run.
    long deadline = System.currentTimeMillis() + 5000;
    while (drawn == null && System.currentTimeMillis() < deadline)
      shell.getDisplay().readAndDispatch();
    assertSame(annotation, drawn);
    // Reset so that any draw made while deactivate(true) clears the annotations would show up as
    // non-null.
    drawn = null;
    painter.deactivate(true);
    assertNull(drawn);
  }
}
