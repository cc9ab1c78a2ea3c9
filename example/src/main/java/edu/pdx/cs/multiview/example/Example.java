/*
 * Runs a demo window that puts several of the program's pieces together. A SourceViewer's painter
 * draws a red rectangle around one annotated range, and a ShellAnnotation opens a floating note
 * beside the third line. A button opens the DialogWithLink confirm and prints its answer. A
 * context menu is built from PieMenu items, with each SWT item forwarding its selection to the
 * matching PieMenu. The SWT event loop then runs until the shell is disposed.
 */
package edu.pdx.cs.multiview.example;

import org.eclipse.jface.text.*;
import org.eclipse.jface.text.source.*;
import org.eclipse.swt.*;
import org.eclipse.swt.custom.*;
import org.eclipse.swt.graphics.*;
import org.eclipse.swt.layout.*;
import org.eclipse.swt.widgets.*;

import edu.pdx.cs.multiview.extractmethodannotations.*;
import edu.pdx.cs.multiview.extractmethodannotations.annotations.*;
import edu.pdx.cs.multiview.swt.pieMenu.*;
import edu.pdx.cs.multiview.util.editor.*;

public class Example {
  public static void main(String[] args) {
    Display display = new Display();
    Shell shell = new Shell(display);
    shell.setLayout(new GridLayout());
    AnnotationModel model = new AnnotationModel();
    SourceViewer viewer = new SourceViewer(shell, null, SWT.V_SCROLL);
    viewer.getControl().setLayoutData(new GridData(300, 200));
    StyledText text = viewer.getTextWidget();

    AnnotationPainter painter = new AnnotationPainter(viewer, null);
    painter.addDrawingStrategy("box", new AnnotationDrawingStrategy<Annotation>() {
      public void draw(Annotation annotation, Color color, GC gc, StyledText textWidget, int offset, int length) {
        gc.setForeground(color);
        // getTextBounds takes an inclusive end offset, so the last character is offset + length -
        // 1; for Position(2, 4) that covers offsets 2 to 5, the word "line".
        gc.drawRectangle(textWidget.getTextBounds(offset, offset + length - 1));
      }
    });
    painter.addAnnotationType("box", "box");
    painter.setAnnotationTypeColor("box", display.getSystemColor(SWT.COLOR_RED));
    viewer.addPainter(painter);
    // Each line is 15 characters including the newline, so the 40 lines give the V_SCROLL viewer
    // enough text to scroll in its 300 by 200 area.
    viewer.setDocument(new Document("a line of text\n".repeat(40)), model);
    model.addAnnotation(new Annotation("box", false, null), new Position(2, 4));

    ShellAnnotation note = new ShellAnnotation(model) {
      public void setContents(Shell noteShell) {
        noteShell.setLayout(new FillLayout());
        new Label(noteShell, SWT.NONE).setText("a note on line 3");
        noteShell.pack();
      }
    };
    // Offset 30 is 2 * 15, the first character of the third line, which is what the note's label
    // refers to.
    model.addAnnotation(note, new Position(30, 1));

    Button confirm = new Button(shell, SWT.PUSH);
    confirm.setText("Confirm...");
    confirm.addListener(SWT.Selection, e -> System.out.println(
        "confirmed: " + DialogWithLink.openConfirm(shell, "Confirm", "Extract this method?")));

    // The builder runs inside the constructor, so the items already exist when getItems is read
    // below.
    PieMenu pieMenu = new PieMenu("Edit", built -> {
      for (String item : new String[] { "Cut", "Copy", "Paste" })
        built.add(item).addSelectionListener(() -> System.out.println("chosen: " + item));
    });
    Menu menu = new Menu(text);
    // PieMenu holds only text, child items and listeners, so each child is shown as a plain SWT
    // push item whose selection calls fireSelectionEvent and so the listeners added in the
    // builder.
    for (PieMenu item : pieMenu.getItems()) {
      MenuItem menuItem = new MenuItem(menu, SWT.PUSH);
      menuItem.setText(item.getText());
      menuItem.addListener(SWT.Selection, e -> item.fireSelectionEvent());
    }
    text.setMenu(menu);

    shell.pack();
    shell.open();
    // Done after pack and open so that the widget has its final layout; toDisplay turns the
    // widget-relative location of offset 30 into screen coordinates for the note.
    note.openShell(text, text.toDisplay(text.getLocationAtOffset(30)));
    while (!shell.isDisposed())
      if (!display.readAndDispatch())
        display.sleep();
  }
}
