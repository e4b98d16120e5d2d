package unnamed;

/**
 * Fixed touch bounds expansion of 10 at start and end and 40 at top and bottom, layout direction
 * aware.
 */
public final class TouchBoundsExpansion {

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      // Every instance is equal to every other since all values are constants.
      return other instanceof TouchBoundsExpansion && wz.c(10.0F, 10.0F) && wz.c(40.0F, 40.0F) && wz.c(10.0F, 10.0F) && wz.c(40.0F, 40.0F);
   }

   @Override
   public final int hashCode() {
      // Combines the four values with multiplier 31, then adds the hash of the direction flag.
      int hash = ya1.a(40.0F, ya1.a(10.0F, ya1.a(40.0F, Float.hashCode(10.0F) * 31, 31), 31), 31);
      return Boolean.hashCode(true) + hash;
   }

   @Override
   public final String toString() {
      String start = wz.d(10.0F);
      String top = wz.d(40.0F);
      String end = wz.d(10.0F);
      String bottom = wz.d(40.0F);
      return ya1.p("DpTouchBoundsExpansion(start=", start, ", top=", top, ", end=").append(end).append(", bottom=")
            .append(bottom).append(", isLayoutDirectionAware=true)").toString();
   }
}
