/*
 * Checks that DialogWithLink.openConfirm returns true when OK is pressed and false on Cancel. It
 * also checks that a Enter key press on the focused control prints one help request while the
 * dialog is still open. openConfirm blocks until the dialog closes, so each key press and button
 * press is queued with asyncExec and runs once the dialog is up. System.out is swapped for a
 * buffer so that the printed help line can be compared.
 */
package edu.pdx.cs.multiview.extractmethodannotations;

import static org.junit.Assert.*;

import java.io.*;

import org.eclipse.jface.dialogs.*;
import org.eclipse.swt.*;
import org.eclipse.swt.widgets.*;
import org.junit.*;

public class DialogWithLinkTest {
  private final Display display = Display.getDefault();

  @Test
  public void okConfirmsAndEnterOnTheLinkAsksForTheHelpPageWithTheDialogOpen() {
    display.asyncExec(() -> press(IDialogConstants.OK_LABEL));
    assertTrue(DialogWithLink.openConfirm(null, "Confirm", "Extract?"));

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    System.setOut(new PrintStream(out, true));
    display.asyncExec(() -> {
      Event enter = new Event();
      enter.character = SWT.CR;
      display.getFocusControl().notifyListeners(SWT.KeyDown, enter);
      // Cancel is pressed in the same runnable, after Enter, so the help request has to be made
      // while the dialog is still open.
      press(IDialogConstants.CANCEL_LABEL);
    });
    assertFalse(DialogWithLink.openConfirm(null, "Confirm", "Extract?"));
    System.setOut(stdout);
    assertEquals("help: http://help.example/refactoring/folding?noframes=true", out.toString().trim());
  }

  /**
   * Finds the dialog's buttons as the siblings of the first shell's default button and sends
   * Selection to the one whose text matches; every sibling must be a Button for the cast, and an
   * unmatched label does nothing.
   */
  private void press(String label) {
    for (Control button : display.getShells()[0].getDefaultButton().getParent().getChildren())
      if (((Button) button).getText().equals(label)) {
        button.notifyListeners(SWT.Selection, new Event());
        return;
      }
  }
}
