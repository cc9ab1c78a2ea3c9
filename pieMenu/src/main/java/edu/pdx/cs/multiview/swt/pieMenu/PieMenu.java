/*
 * Keeps a tree of labelled menu nodes, each with its own child items and selection listeners;
 * nothing here draws them. add creates a child and returns it so that callers can attach
 * listeners. The builder constructor passes the new menu to build so that its items are filled in
 * during construction.
 */
package edu.pdx.cs.multiview.swt.pieMenu;

import java.util.ArrayList;
import java.util.List;

public class PieMenu implements IPieMenu {
  private final String text;
  /**
   * getItems returns this list itself, so changes callers make to it change the menu.
   */
  private final List<PieMenu> items = new ArrayList<>();
  private final List<SelectionListener> listeners = new ArrayList<>();

  public PieMenu(String text) {
    this.text = text;
  }

  public PieMenu(String text, IPieMenuBuilder builder) {
    this(text);
    builder.build(this);
  }

  public PieMenu add(String itemText) {
    PieMenu item = new PieMenu(itemText);
    items.add(item);
    return item;
  }

  public List<PieMenu> getItems() {
    return items;
  }

  public String getText() {
    return text;
  }

  public boolean isEmpty() {
    return items.isEmpty();
  }

  /**
   * Listeners run in the order they were added, and one added twice runs twice.
   */
  public void fireSelectionEvent() {
    for (SelectionListener listener : listeners)
      listener.itemSelected();
  }

  public void addSelectionListener(SelectionListener listener) {
    listeners.add(listener);
  }

  public void removeSelectionListener(SelectionListener listener) {
    listeners.remove(listener);
  }
}
