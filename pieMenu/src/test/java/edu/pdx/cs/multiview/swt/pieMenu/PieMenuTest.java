/*
 * Checks that the builder constructor adds items and that a child with no items is empty. It also
 * checks that firing an item runs its listeners in the order added, skipping a listener removed
 * before the firing.
 */
package edu.pdx.cs.multiview.swt.pieMenu;

import static org.junit.Assert.*;

import org.junit.*;

public class PieMenuTest {
  private String heard = "";

  @Test
  public void firingAnItemCallsEachOfItsListenersOnce() {
    // The same instance is added and later removed, since removal matches by equals and a lambda
    // compares by identity.
    SelectionListener removed = () -> heard += "removed ";
    PieMenu menu = new PieMenu("Edit", built -> {
      built.add("Cut").addSelectionListener(() -> heard += "cut ");
      PieMenu copy = built.add("Copy");
      copy.addSelectionListener(() -> heard += "a ");
      copy.addSelectionListener(removed);
      copy.addSelectionListener(() -> heard += "b ");
      copy.removeSelectionListener(removed);
    });
    assertFalse(menu.isEmpty());
    assertTrue(menu.getItems().get(1).isEmpty());
    menu.getItems().get(1).fireSelectionEvent();
    assertEquals("a b ", heard);
  }
}
