/*
 * A confirmation message dialog that adds a clickable help link below its message. openConfirm
 * builds it with OK and Cancel buttons, and the inherited dialog machinery calls createCustomArea
 * to place the link text. Activating the link calls open, which moves to the display thread and
 * asks the workbench help system to show the linked page.
 */
package edu.pdx.cs.multiview.extractmethodannotations;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormText;

public class DialogWithLink extends MessageDialog {
  public DialogWithLink(Shell parentShell, String dialogTitle,
      Image dialogTitleImage, String dialogMessage, int dialogImageType,
      String[] dialogButtonLabels, int defaultIndex) {
    super(parentShell, dialogTitle, dialogTitleImage, dialogMessage,
        dialogImageType, dialogButtonLabels, defaultIndex);
  }

  public static boolean openConfirm(Shell parent, String title, String message) {
    MessageDialog dialog = new DialogWithLink(parent, title, null, message,
        CONFIRM,
        new String[] { IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL },
        0);
    // OK is button index 0, so true means OK was chosen; any other result, such as Cancel at index
    // 1, gives false.
    return dialog.open() == 0;
  }

  protected Control createCustomArea(Composite parent) {
    FormText text = new FormText(parent, SWT.NONE);
    try {
      final URL helpResource = new URL(
          "http://help.example/refactoring/folding");
      // The flags turn off tag parsing and turn on URL detection, so the plain URL in the text
      // becomes the hyperlink that the listener below reacts to.
      text.setText("More information: " + helpResource.toExternalForm(), false, true);
      text.addHyperlinkListener(new HyperlinkAdapter() {
        public void linkActivated(HyperlinkEvent e) {
          open(helpResource, Display.getCurrent(), "BANANAS!");
        }
      });
      parent.setFocus();
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
    return text;
  }

  public static void open(final URL url, Display display,
      final String dialogTitle) {
    // syncExec runs the Runnable on the display's UI thread and blocks the caller until it
    // finishes.
    display.syncExec(new Runnable() {
      public void run() {
        internalOpen(url, dialogTitle);
      }
    });
  }

  private static void internalOpen(final URL url, final String title) {
    BusyIndicator.showWhile(null, new Runnable() {
      public void run() {
        IWorkbench workbench = PlatformUI.getWorkbench();
        // The query parameter is appended to the URL's external form before it is handed to the
        // help system.
        workbench.getHelpSystem().displayHelpResource(url.toExternalForm() + "?noframes=true");
      }
    });
  }

}
