/*
 * Immutable value that describes a text run by its start, its end and its direction, with equality
 * based on all three fields.
 */
package text;

import util.DeviceIds;

public final class BidiRun {
   public final int start;
   public final int end;
   public final boolean isRtl;

   public BidiRun(int start, int end, boolean isRtl) {
      this.start = start;
      this.end = end;
      this.isRtl = isRtl;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BidiRun)) {
         return false;
      } else {
         BidiRun rhs = (BidiRun)other;
         // Fields are compared in order start, end, direction, and the first difference returns
         // false.
         if (this.start != rhs.start) {
            return false;
         } else if (this.end != rhs.end) {
            return false;
         } else {
            return this.isRtl == rhs.isRtl;
         }
      }
   }

   @Override
   public final int hashCode() {
      int start = this.start;
      int end = this.end;
      // For example, start 2, end 5 and RTL give (2*31+5)*31+1 = 2078. Equal runs always produce
      // the same hash.
      return (start * 31 + end) * 31 + (this.isRtl ? 1 : 0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      int start = this.start;
      builder.append("BidiRun(start=" + start + ", end=" + this.end + ", isRtl=");
      // DeviceIds.appendBoolean is handed the flag and ')' to finish the text.
      return DeviceIds.appendBoolean(builder, this.isRtl, ')');
   }
}
