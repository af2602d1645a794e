/*
 * Holds a measured box whose width and height come from clamping the two halves of the packed
 * position into the packed constraints. Subclasses implement place.
 */
package layout.scale;

import com.moloco.sdk.internal.publisher.u1021_2;

import kotlin.jvm.functions.Function1;

public abstract class LayoutBox {
    public int height;
    public long position = u1021_2.ች(0, 0);
    public long constraints = LayoutDefaults.DEFAULT_PADDING;
    public int width;

    /**
     * The high half is passed to clamp with the minimum and maximum width, and the low half with
     * the minimum and maximum height.
     */
    public final void updateSize() {
        // position packs two ints: the high 32 bits and the low 32 bits
        this.width = util.NetDiskView.clamp((int) (this.position >> 32), constraint.ConstraintValues.minWidth(this.constraints), constraint.ConstraintValues.maxWidth(this.constraints));
        this.height = util.NetDiskView.clamp((int) (this.position & 4294967295L), constraint.ConstraintValues.minHeight(this.constraints), constraint.ConstraintValues.maxHeight(this.constraints));
    }

    public int getPositionX() {
        return (int) (this.position >> 32);
    }

    public abstract void place(long j, float f, Function1 function1);

    public final void setConstraints(long value) {
        if (this.constraints != value) {
            this.constraints = value;
            updateSize();
        }
    }

    /**
     * Halves the difference between each stored dimension and the matching half of position, using
     * integer division. For example, width 101 and a high half of 60 give 20.
     */
    public final long getCenter() {
        return com.facebook.applinks.u127d_2.ệ((this.width - ((int) (this.position >> 32))) / 2, (this.height - ((int) (this.position & 4294967295L))) / 2);
    }
}
