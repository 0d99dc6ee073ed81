/*
 * Holds four long values that a subclass takes from one program header table entry.
 */
package elf.parser;

public abstract class QuadEntry {
  public long first;
  public long second;
  public long third;
  public long fourth;
}
