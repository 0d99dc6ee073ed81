/*
 * Holds one value that a subclass reads from a section header entry.
 */
package elf.parser;

public abstract class SingleEntry {
  public long value;
}
