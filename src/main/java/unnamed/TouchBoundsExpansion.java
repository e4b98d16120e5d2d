/*
 * Value type with no fields, describing a fixed touch-bounds expansion of 10 start, 40 top, 10 end
 * and 40 bottom that depends on layout direction. Every instance equals every other and has the
 * same hash and text.
 */
package unnamed;

public final class TouchBoundsExpansion {

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      return other instanceof TouchBoundsExpansion && Dimensions.equal(10.0F, 10.0F) && Dimensions.equal(40.0F, 40.0F) && Dimensions.equal(10.0F, 10.0F) && Dimensions.equal(40.0F, 40.0F);
   }

   @Override
   public final int hashCode() {
      // The hash folds start, top, end and bottom in that order with multiplier 31, then adds the
      // hash of true.
      int hash = Hashing.combine(40.0F, Hashing.combine(10.0F, Hashing.combine(40.0F, Float.hashCode(10.0F) * 31, 31), 31), 31);
      return Boolean.hashCode(true) + hash;
   }

   @Override
   public final String toString() {
      String start = Dimensions.format(10.0F);
      String top = Dimensions.format(40.0F);
      String end = Dimensions.format(10.0F);
      String bottom = Dimensions.format(40.0F);
      return new StringBuilder("DpTouchBoundsExpansion(start=").append(start).append(", top=").append(top).append(", end=").append(end).append(", bottom=")
            .append(bottom).append(", isLayoutDirectionAware=true)").toString();
   }
}
