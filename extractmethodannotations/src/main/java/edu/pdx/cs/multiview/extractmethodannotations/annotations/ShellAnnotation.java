/*
 * Base for an annotation that shows a borderless tool window over a text widget, visible only
 * while the annotated offset lies in the widget's client area. openShell registers the annotation
 * as the widget's paint listener and creates the shell once, with subclasses filling it through
 * setContents. Each repaint then runs handleEvent to show or hide the shell. Deleting the
 * annotation disposes the shell and detaches the listener.
 */
package edu.pdx.cs.multiview.extractmethodannotations.annotations;

import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

public abstract class ShellAnnotation extends Annotation implements Listener{
	private IAnnotationModel model;
	protected Shell shell;
	private StyledText textWidget;
	
	public ShellAnnotation(final IAnnotationModel model) {		
		
		this.model = model;
		
	}
	
	public abstract void setContents(Shell shell);

	public void openShell(StyledText widget, Point openLocation){
		// Detaching from the previous widget first means only one widget's repaints drive this
		// shell.
		if(textWidget!=null)
			textWidget.removeListener(SWT.Paint, this);
		textWidget = widget;
		textWidget.addListener(SWT.Paint, this);
		
		// Later calls reuse the existing shell and only move it.
		if(shell==null){
			shell = new Shell(widget.getShell(), SWT.NO_TRIM | SWT.TOOL);
			setContents(shell);
		}
		
		shell.setLocation(openLocation);
		showShell();
	}
	
	protected void showShell(){
		shell.setVisible(true);
	}
	protected void hideShell() {
		shell.setVisible(false);
	}
	
	@Override
	public void markDeleted(boolean deleted) {
		super.markDeleted(deleted);
		if(deleted){
			dispose();
		}
	}
	
	protected void dispose() {
		if(shell!=null)
			shell.dispose();
		// Clearing the field lets a later openShell build a fresh shell.
		shell=null;
		if(textWidget!=null)
			textWidget.removeListener(SWT.Paint, this);
	}
	
	// on repaint, show the shell only while the annotated offset is within the visible area
	public void handleEvent(Event event) {
		Point location = textWidget.getLocationAtOffset(model.getPosition(this).getOffset());
		if(textWidget.getClientArea().contains(location)) {
			showShell();
		}else {
			hideShell();
		}
		
	}
}
