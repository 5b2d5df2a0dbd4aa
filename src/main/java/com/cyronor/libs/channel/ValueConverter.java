/*
 * A Function1 whose behaviour is picked by an int. Variants 0 and 1 lowercase a nullable string,
 * and 2 to 4 format a byte as two hex digits. Any other value passes a ContextElement through only
 * when it is a KeptElement, otherwise null.
 */
package com.cyronor.libs.channel;

import com.cyronor.libs.coroutines.ContextElement;
import com.cyronor.libs.coroutines.KeptElement;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class ValueConverter implements Function1 {
  /**
   * Any value outside 0 to 4 selects the default branch.
   */
  public final int variant;

  public ValueConverter(int variant) {
    this.variant = variant;
  }

  @Override
  public final Object invoke(Object o) {
    switch (variant) {
      case 0:
        {
          // Lowercase a nullable string; null becomes "".
          String value = (String) o;
          return (value != null ? value : "").toLowerCase(Locale.ROOT);
        }
      case 1:
        {
          String value = (String) o;
          return (value != null ? value : "").toLowerCase(Locale.ROOT);
        }
      case 2:
        // Two lowercase hex digits for one byte.
        return String.format("%02x", ((Byte) o).byteValue() & 0xff);
      case 3:
        return String.format("%02x", ((Byte) o).byteValue() & 0xff);
      case 4:
        return String.format("%02x", ((Byte) o).byteValue() & 0xff);
      default:
        {
          // A null input gives null, because instanceof is false; an input of another type throws
          // ClassCastException at the cast.
          ContextElement element = (ContextElement) o;
          return element instanceof KeptElement ? element : null;
        }
    }
  }
}
