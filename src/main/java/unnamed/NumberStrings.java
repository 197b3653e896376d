/*
 * One static check that scans the text with two indices, start and end, without building a number.
 * It trims characters up to space from both ends and skips one sign. It then reads either a hex
 * mantissa after 0x, or a decimal mantissa, NaN or Infinity, followed by an optional exponent and
 * f or d suffix. True means the whole trimmed text was used up in that shape.
 */
package unnamed;

public abstract class NumberStrings extends BaseParser {
   // Checks whether the text has the shape of a decimal or hex floating-point literal, NaN or Infinity
   public static final boolean isFloatingPointString(String text) {
      int end = text.length() - 1;
      int start;
      // Any character at or below space, control characters included, counts as blank; empty or
      // all-blank text leaves start past end and returns false.
      for (start = 0; start <= end && text.charAt(start) <= ' '; start++) {
      }

      if (start <= end) {
         for (; end > start && text.charAt(end) <= ' '; end--) {
         }

         if (text.charAt(start) == '+' || text.charAt(start) == '-') {
            start++;
         }

         if (start <= end) {
            boolean hex;
            if (text.charAt(start) == '0') {
               int next = start + 1;
               if (next > end) {
                  // A lone 0 is accepted at once.
                  return true;
               }

               if ((text.charAt(next) | 0x20) == 120) {
                  start += 2;
                  int index;
                  for (index = start; index <= end; index++) {
                     char current = text.charAt(index);
                     // Subtracting 48 and masking to 16 bits turns characters below 0 into large
                     // values, so one unsigned compare tests 0 to 9; OR with 0x20 folds A to F
                     // onto a to f for the second test.
                     if ((current - 48 & 0xffff) >= 10 && ((current | 0x20) - 97 & 0xffff) >= 6) {
                        break;
                     }
                  }

                  boolean hasIntegerDigits = start != index;
                  if (index <= end) {
                     boolean hasFractionDigits;
                     if (text.charAt(index) == '.') {
                        index++;
                        int fractionEnd;
                        for (fractionEnd = index; fractionEnd <= end; fractionEnd++) {
                           char current = text.charAt(fractionEnd);
                           if ((current - 48 & 0xffff) >= 10 && ((current | 0x20) - 97 & 0xffff) >= 6) {
                              break;
                           }
                        }

                        hasFractionDigits = index != fractionEnd;
                        index = fractionEnd;
                     } else {
                        hasFractionDigits = false;
                     }

                     // At least one hex digit is needed on one side of the point, so 0x. fails.
                     if (hasIntegerDigits || hasFractionDigits) {
                        start = index;
                     } else {
                        start = -1;
                     }
                  } else {
                     start = -1;
                  }

                  // A hex mantissa must be followed by an exponent, so 0x1 fails here while 0x1p3
                  // goes on.
                  if (start == -1 || start > end) {
                     return false;
                  }

                  hex = true;
               } else {
                  hex = false;
               }
            } else {
               hex = false;
            }

            if (!hex) {
               int index;
               for (index = start; index <= end && (text.charAt(index) - 48 & 0xffff) < 10; index++) {
               }

               boolean hasIntegerDigits = start != index;
               if (index > end) {
                  start = index;
               } else {
                  boolean hasFractionDigits;
                  if (text.charAt(index) == '.') {
                     index++;
                     for (start = index; start <= end && (text.charAt(start) - 48 & 0xffff) < 10; start++) {
                     }

                     hasFractionDigits = index != start;
                  } else {
                     start = index;
                     hasFractionDigits = false;
                  }

                  if (!hasIntegerDigits && !hasFractionDigits) {
                     String special;
                     // With no digits, only exactly three remaining characters can be NaN and
                     // exactly eight Infinity; a match moves start past end so the text is
                     // accepted.
                     if (end == start + 2) {
                        special = "NaN";
                     } else if (end == start + 7) {
                        special = "Infinity";
                     } else {
                        special = null;
                     }

                     if (special == null || StringUtils.regionMatches(text, special, start, false) != start) {
                        start = -1;
                     } else {
                        start = end + 1;
                     }
                  }
               }

               if (start == -1) {
                  return false;
               }

               if (start > end) {
                  return true;
               }
            }

            int next = start + 1;
            int marker = text.charAt(start) | 0x20;
            // The exponent marker is p for hex and e for decimal; without one, only a single final
            // f or d may follow, so 1.5f passes and 1.5fx fails.
            if (marker != (hex ? 112 : 101)) {
               if (hex || marker != 102 && marker != 100 || next <= end) {
                  return false;
               }
            } else {
               if (next > end) {
                  return false;
               }

               // A sign after the marker must still be followed by something, so 1e+ fails.
               if (text.charAt(next) == '+' || text.charAt(next) == '-') {
                  next = start + 2;
                  if (next > end) {
                     return false;
                  }
               }

               for (; next <= end && (text.charAt(next) - 48 & 0xffff) < 10; next++) {
               }

               // After the exponent digits, only one f or d may remain; -1.5e3 ends before this
               // and returns true, and 1e3d is also accepted.
               if (next <= end) {
                  if (next != end) {
                     return false;
                  }

                  int suffix = text.charAt(next) | 0x20;
                  if (suffix != 102 && suffix != 100) {
                     return false;
                  }
               }
            }

            return true;
         }
      }

      return false;
   }
}
