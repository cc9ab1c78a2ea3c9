/*
 * Adapts the annotation painter's drawing callback so subclasses draw one annotation type: a call
 * with a graphics context goes to the abstract typed draw, and a call without one only repaints
 * the range.
 */
package edu.pdx.cs.multiview.util.editor;

import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.AnnotationPainter.IDrawingStrategy;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;

public abstract class AnnotationDrawingStrategy<AnnType extends Annotation> implements IDrawingStrategy {

    @Override
    public final void draw(Annotation annotation, GC gc, StyledText textWidget, int offset, int length, Color color) {
        if (gc != null) {
            // The cast is unchecked through erasure, so a wrong annotation type fails inside the
            // subclass's override rather than here.
            draw((AnnType) annotation, color, gc, textWidget, offset, length);
        } else {
            // no GC: the annotation is being cleared, so repaint the range
            textWidget.redrawRange(offset, length, true);
        }
    }

    /**
     * Called only with a non-null gc, and with color moved to second place.
     */
    public abstract void draw(AnnType annotation, Color color, GC gc, StyledText textWidget, int offset, int length);
}
